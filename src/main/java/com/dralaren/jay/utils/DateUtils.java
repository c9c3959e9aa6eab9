/*
 * Formats a Date or an epoch millisecond value with a pattern in the China locale.
 */
package com.dralaren.jay.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    public static String format(Date date, String pattern) {
        // A new SimpleDateFormat is built per call because that class is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * @param millis 毫秒时间戳
     */
    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }
}
