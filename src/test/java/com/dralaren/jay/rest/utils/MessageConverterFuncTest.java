/*
 * Checks that MessageConverterFunc parses the JSON string in content into a content bean only for
 * newsType above 2, leaving newsType 2 with null.
 */
package com.dralaren.jay.rest.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dralaren.jay.entities.body.MessageBody;
import com.google.gson.Gson;

import org.junit.Test;

public class MessageConverterFuncTest {

    @Test
    public void onlyNewsTypeAboveTwoIsParsed() {
        // The backslashes put escaped quotes into the outer JSON, so once Gson parses it, content
        // holds the plain inner JSON text.
        String content = "{\\\"concertId\\\":\\\"c1\\\",\\\"orderId\\\":\\\"o1\\\",\\\"module\\\":3}";
        MessageBody body = new Gson().fromJson("{\"totalNum\":2,\"list\":["
                + "{\"newsType\":2,\"content\":\"" + content + "\"},"
                + "{\"newsType\":3,\"content\":\"" + content + "\"}]}", MessageBody.class);

        new MessageConverterFunc().call(body);

        assertNull(body.getList().get(0).getContentBean());
        assertEquals("c1", body.getList().get(1).getContentBean().getConcertId());
        assertEquals(3, body.getList().get(1).getContentBean().getModule());
    }
}
