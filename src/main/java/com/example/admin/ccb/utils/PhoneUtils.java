package com.example.admin.ccb.utils;

import android.content.Context;

public class PhoneUtils {

    /** A mainland China mobile number: 11 digits starting with 13 to 19. */
    public static boolean isPhone(Context context, String phone) {
        return phone.matches("^1[3-9]\\d{9}$");
    }
}
