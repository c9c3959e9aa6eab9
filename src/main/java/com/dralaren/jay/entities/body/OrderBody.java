/*
 * Pairs totalNum with a list of Order; lacking setters, both fields can be set only reflectively.
 */
package com.dralaren.jay.entities.body;

import com.dralaren.jay.entities.Order;

import java.util.List;

public class OrderBody {
    private int totalNum;
    private List<Order> list;

    public int getTotalNum() {
        return totalNum;
    }

    public List<Order> getList() {
        return list;
    }
}
