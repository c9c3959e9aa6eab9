/*
 * Rx map step that fills in each message's ContentBean by parsing its content string as JSON, but
 * only for news types above HTML_WEB; the same body object is returned, modified in place.
 */
package com.dralaren.jay.rest.utils;

import com.dralaren.jay.entities.Message;
import com.dralaren.jay.entities.body.MessageBody;
import com.google.gson.Gson;

import rx.functions.Func1;

public class MessageConverterFunc implements Func1<MessageBody, MessageBody> {
    @Override
    public MessageBody call(MessageBody body) {
        return convertContent(body);
    }

    /**
     * 反序列化newsType大于2的消息内容
     */
    public MessageBody convertContent(MessageBody body) {
        // A null or empty list returns the body untouched.
        if (body.getList() != null && body.getList().size() > 0) {
            // Gson is created only once the first message needs parsing and is then reused for the
            // rest of the list.
            Gson gson = null;
            for(Message message:body.getList()){
                if(message.getNewsType()>Message.NewsType.HTML_WEB){
                    if(gson == null){
                        gson = new Gson();
                    }
                    // A malformed content string makes fromJson throw, which fails the whole body,
                    // not just this message.
                    Message.ContentBean bean = gson.fromJson(message.getContent(), Message.ContentBean.class);
                    message.setContentBean(bean);
                }
            }
        }
        return body;
    }
}
