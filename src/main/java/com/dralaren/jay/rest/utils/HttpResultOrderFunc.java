/*
 * Rx map step for order responses that works like the generic result check, except that code 2
 * with data present becomes an OrderRepeatException carrying the existing order's id.
 */
package com.dralaren.jay.rest.utils;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.entities.OrderDetails;
import com.dralaren.jay.rest.exceptions.ApiException;
import com.dralaren.jay.rest.exceptions.LoginInvalidException;
import com.dralaren.jay.rest.exceptions.OrderRepeatException;

import rx.functions.Func1;

public class HttpResultOrderFunc implements Func1<JsonEntity<OrderDetails>, OrderDetails> {

    @Override
    public OrderDetails call(JsonEntity<OrderDetails> entity) {
        return extractOrder(entity);
    }

    public OrderDetails extractOrder(JsonEntity<OrderDetails> entity) {
        // The special codes are checked before the nonzero test; otherwise code 2 would always end
        // up as a plain ApiException.
        if (entity.getCode() == LoginInvalidException.LOGIN_INVALID_CODE) {
            throw new LoginInvalidException(entity.getMsg());
        } else if(entity.getCode() == 2 && entity.getData() != null){
            throw new OrderRepeatException(entity.getData().getOrderId());
        }
        if (entity.getCode() != 0) {
            throw new ApiException(entity.getCode(), entity.getMsg());
        }
        return entity.getData();
    }
}
