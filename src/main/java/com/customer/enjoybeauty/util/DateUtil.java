/*
 * Formats dates as yyyy-MM-dd, or as month, day and weekday for display, in the default locale;
 * each call makes its own formatter.
 */
package com.customer.enjoybeauty.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String formatDisplayDate(Date date) {
        return new SimpleDateFormat("M月d日 EEEE").format(date);
    }
}
