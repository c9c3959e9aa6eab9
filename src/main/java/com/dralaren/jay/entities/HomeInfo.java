/*
 * Bundles two Ad lists, adlist and list, with a totalNum count.
 */
package com.dralaren.jay.entities;

import java.util.List;

public class HomeInfo {

    private int totalNum;
    private List<Ad> adlist;
    private List<Ad> list;

    /**
     * Returns adlist, spelled in lower case, which is a field apart from list.
     */
    public List<Ad> getAdList() {
        return adlist;
    }

    public List<Ad> getList() {
        return list;
    }

    public int getTotalNum() {
        return totalNum;
    }

}
