/*
 * Formats remaining milliseconds as a countdown string.
 */
package com.dralaren.jay.utils;

import java.util.Locale;

/**
 * 倒计时显示
 */
public class TimeUtils {

    /**
     * 剩余毫秒数显示为 "HH:mm:ss", 超过一天时为 "d天HH:mm:ss"; 负数按 0 计
     */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long days = seconds / 86400;
        // For example, 90061000 ms is 90061 s, which is one day plus 3661 s, giving "1天01:01:01".
        // Any remainder under a second is dropped.
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }
}
