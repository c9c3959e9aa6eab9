/*
 * Pairs a total count with a list of Message; having no setters, its fields can only be filled
 * reflectively.
 */
package com.dralaren.jay.entities.body;

import com.dralaren.jay.entities.Message;

import java.util.List;

public class MessageBody {
    private int totalNum;
    private List<Message> list;

    public int getTotalNum() {
        return totalNum;
    }

    public List<Message> getList() {
        return list;
    }
}
