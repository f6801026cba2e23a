package com.example.admin.ccb.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

/**
 * Limits input fields to what they take: a mobile number (11 digits) or an SMS code (6 digits).
 */
public class InputVerifyUtil {

    public static void setupMobileEt(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    public static void setupVerifyCodeEt(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }
}
