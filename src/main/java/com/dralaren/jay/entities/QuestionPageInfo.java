/*
 * Wraps one page of Question entries with a totalNum count held apart from the list.
 */
package com.dralaren.jay.entities;

import java.util.List;

public class QuestionPageInfo {

    private int totalNum;
    private List<Question> list;

    public int getTotalNum() {
        return totalNum;
    }

    public List<Question> getList() {
        return list;
    }

}
