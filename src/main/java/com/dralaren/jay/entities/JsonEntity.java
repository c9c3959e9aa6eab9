/*
 * Generic, read-only response envelope: a status code, a message and a payload of type T.
 */
package com.dralaren.jay.entities;

/**
 * 接口返回的统一结构：code 为 0 表示成功，-1 表示登录失效，2 且 data 不为空表示订单已存在。
 */
public class JsonEntity<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
