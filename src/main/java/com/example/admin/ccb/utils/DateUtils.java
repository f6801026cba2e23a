/*
 * Formats a date with the given SimpleDateFormat pattern, in the default locale and time zone.
 */
package com.example.admin.ccb.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String DateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
