/*
 * Rx map step that passes a JsonEntity through unchanged when its code is 0 and otherwise throws,
 * so the failure reaches the subscriber's onError instead of onNext.
 */
package com.dralaren.jay.rest.utils;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.rest.exceptions.ApiException;
import com.dralaren.jay.rest.exceptions.LoginInvalidException;

import rx.functions.Func1;

/**
 * Desc   : 结果判断
 */

public class HttpEmptyResultFunc implements Func1<JsonEntity, JsonEntity> {
    @Override
    public JsonEntity call(JsonEntity entity) {
        return checkResult(entity);
    }

    public JsonEntity checkResult(JsonEntity entity) {
        // Code -1 becomes LoginInvalidException; any other nonzero code, such as 500, becomes an
        // ApiException with that code and message.
        if (entity.getCode() != 0) {
            if (entity.getCode() == LoginInvalidException.LOGIN_INVALID_CODE) {
                throw new LoginInvalidException(entity.getMsg());
            }
            throw new ApiException(entity.getCode(), entity.getMsg());
        }
        return entity;
    }
}
