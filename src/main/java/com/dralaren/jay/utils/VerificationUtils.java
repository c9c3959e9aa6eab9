/*
 * Checks for a mainland mobile number: "13800000000" passes, while "12800000000" and any 12-digit
 * string fail.
 */
package com.dralaren.jay.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class VerificationUtils {

    /**
     * 中国大陆手机号: 1[3-9] 开头, 共 11 位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValidMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
