/*
 * Rx map step that unwraps the data of a JsonEntity<T>, turning any nonzero code into
 * LoginInvalidException for -1 or ApiException otherwise.
 */
package com.dralaren.jay.rest.utils;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.rest.exceptions.ApiException;
import com.dralaren.jay.rest.exceptions.LoginInvalidException;

import rx.functions.Func1;

public class HttpResultFunc<T> implements Func1<JsonEntity<T>, T> {
    @Override
    public T call(JsonEntity<T> entity) {
        return extractData(entity);
    }

    public T extractData(JsonEntity<T> entity) {
        if (entity.getCode() != 0) {
            if (entity.getCode() == LoginInvalidException.LOGIN_INVALID_CODE) {
                throw new LoginInvalidException(entity.getMsg());
            }else {
                throw new ApiException(entity.getCode(), entity.getMsg());
            }
        }
        // With code 0 the data is returned as is, so a code-0 response without data yields null.
        return entity.getData();
    }
}
