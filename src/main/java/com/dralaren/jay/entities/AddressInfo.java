/*
 * Wraps a list of Address entries together with totalNum, a count held apart from the list's own
 * size.
 */
package com.dralaren.jay.entities;

import java.util.List;

public class AddressInfo {

    private int totalNum;
    private List<Address> list;

    public List<Address> getList() {
        return list;
    }

    public int getTotalNum() {
        return totalNum;
    }

}
