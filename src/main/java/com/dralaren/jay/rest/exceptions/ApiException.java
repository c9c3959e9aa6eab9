/*
 * Unchecked exception carrying a server error code and message; the message is stored in errorMsg
 * rather than handed to the superclass, so read it through getErrorMsg.
 */
package com.dralaren.jay.rest.exceptions;

/**
 * Desc   :  错误处理类
 */

public class ApiException extends RuntimeException {

    private int errorCode;

    private String errorMsg;

    public ApiException(int errorCode,String errorMsg){
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
