/*
 * Hashes request text with MD5 through Okio's ByteString.
 */
package com.dralaren.jay.rest.utils;

import java.io.UnsupportedEncodingException;

import okio.ByteString;

/**
 * 请求参数工具
 */
public class RequestParamsUtils {

    /**
     * 按 charset 编码后取 MD5，返回 32 位小写十六进制串（密码以此形式发给服务端）。
     */
    public static String encryptMd5(String text, String charset) {
        try {
            return ByteString.of(text.getBytes(charset)).md5().hex();
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name is rethrown unchecked. A null text fails earlier, at
            // getBytes, with a NullPointerException.
            throw new IllegalStateException(e);
        }
    }
}
