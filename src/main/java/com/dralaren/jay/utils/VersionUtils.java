/*
 * Compares dotted version strings segment by segment, using the leading digits of each segment.
 */
package com.dralaren.jay.utils;

/**
 * 版本号比较
 */
public class VersionUtils {

    /**
     * 按段比较 "1.2.10" 这样的版本号, 每段按数字比较, 缺少的段按 0 计.
     *
     * @return 大于 0: version1 较新; 0: 相同; 小于 0: version2 较新
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] parts2 = version2 == null ? new String[0] : version2.trim().split("\\.");
        // The loop runs to the longer length, so "1.2" and "1.2.0" compare equal, while "1.2.10"
        // beats "1.2.9" because 10 > 9 as numbers.
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            int diff = Long.compare(partValue(parts1, i), partValue(parts2, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * 取一段开头的数字, 如 "3-beta" 取 3; 没有数字时为 0
     */
    private static long partValue(String[] parts, int index) {
        // A null version has no segments and a blank one has a single empty segment, and both
        // count as 0.
        if (index >= parts.length) {
            return 0;
        }
        // 去掉第一个非数字字符及其后的内容
        String digits = parts[index].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
