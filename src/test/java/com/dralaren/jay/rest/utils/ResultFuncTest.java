/*
 * Parses JsonEntity answers with Gson, feeds them to HttpResultFunc, HttpEmptyResultFunc and
 * HttpResultOrderFunc, and asserts either the returned object or the exception type and its
 * fields.
 */
package com.dralaren.jay.rest.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.entities.OrderDetails;
import com.dralaren.jay.entities.VersionInfo;
import com.dralaren.jay.rest.exceptions.ApiException;
import com.dralaren.jay.rest.exceptions.LoginInvalidException;
import com.dralaren.jay.rest.exceptions.OrderRepeatException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

/**
 * The answer codes as the result functions read them: 0 gives data, -1 a login error, 2 with an
 * order the existing order, any other code an ApiException.
 */
public class ResultFuncTest {

    private final Gson gson = new Gson();

    /**
     * The anonymous TypeToken keeps the generic type, so Gson builds data as OrderDetails.
     */
    private JsonEntity<OrderDetails> order(String json) {
        return gson.fromJson(json, new TypeToken<JsonEntity<OrderDetails>>() {}.getType());
    }

    @Test
    public void codeZeroGivesData() {
        JsonEntity<VersionInfo> entity = gson.fromJson("{\"code\":0,\"msg\":\"ok\",\"data\":{}}",
                new TypeToken<JsonEntity<VersionInfo>>() {}.getType());
        // assertSame demands the very data object, not an equal copy; HttpEmptyResultFunc must
        // return the entity itself.
        assertSame(entity.getData(), new HttpResultFunc<VersionInfo>().call(entity));
        // A raw JsonEntity with only code 0 shows that data need not be present.
        JsonEntity empty = gson.fromJson("{\"code\":0}", JsonEntity.class);
        assertSame(empty, new HttpEmptyResultFunc().call(empty));
    }

    @Test
    public void codeMinusOneIsLoginInvalid() {
        JsonEntity<OrderDetails> entity = order("{\"code\":-1,\"msg\":\"请登录\",\"data\":{\"orderId\":\"7\"}}");
        try {
            new HttpResultOrderFunc().call(entity);
            fail();
        } catch (LoginInvalidException e) {
            assertEquals("请登录", e.getErrorMsg());
        }
        // HttpEmptyResultFunc also maps -1 to the login error even though the entity carries data.
        try {
            new HttpEmptyResultFunc().call(entity);
            fail();
        } catch (LoginInvalidException expected) {
        }
    }

    @Test
    public void codeTwoWithOrderIsRepeat() {
        try {
            new HttpResultOrderFunc().call(order("{\"code\":2,\"msg\":\"订单已存在\",\"data\":{\"orderId\":\"o-9\"}}"));
            fail();
        } catch (OrderRepeatException e) {
            assertEquals("o-9", e.getOrderId());
        }
        try {
            // Code 2 without an order in data must still end in an ApiException that reports code
            // 2.
            new HttpResultOrderFunc().call(order("{\"code\":2,\"msg\":\"失败\"}"));
            fail();
        } catch (ApiException e) {
            assertEquals(2, e.getErrorCode());
        }
    }

    @Test
    public void otherCodeIsApiException() {
        try {
            // Data is present but ignored: a code other than 0, -1 and 2 throws and keeps both
            // code and msg.
            new HttpResultFunc<OrderDetails>().call(order("{\"code\":5,\"msg\":\"验证码错误\",\"data\":{\"orderId\":\"1\"}}"));
            fail();
        } catch (ApiException e) {
            assertEquals(5, e.getErrorCode());
            assertEquals("验证码错误", e.getErrorMsg());
        }
    }
}
