/*
 * Unchecked exception thrown by the result funcs when a response code equals LOGIN_INVALID_CODE,
 * -1, keeping the server message in errorMsg.
 */
package com.dralaren.jay.rest.exceptions;

public class LoginInvalidException extends RuntimeException {

    public static final int LOGIN_INVALID_CODE = -1;

    private String errorMsg;

    public LoginInvalidException(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
