/*
 * Describes one order: id, title, number, int type and status, total money, creation time, and a
 * list of SubInfoBean line items. OrderDetails reuses SubInfoBean. It is the one class in these
 * files whose constructor sets its fields.
 */
package com.dralaren.jay.entities;

import java.util.List;

public class Order {

    private String orderId;
    private String orderTitle;
    private String orderNum;
    private int orderType;
    private int orderStatus;
    /**
     * Held apart from subInfo; nothing here sums the subMoney values into it.
     */
    private float orderTotalMoney;
    private String createTime;
    private List<SubInfoBean> subInfo;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public float getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<SubInfoBean> getSubInfo() {
        return subInfo;
    }

    public static class SubInfoBean {

        /**
         * Declaring this constructor takes away the default no-argument one; with no setters, it
         * is the only place in this code that sets the three fields.
         */
        public SubInfoBean(String subId, String subTitle, float subMoney) {
            this.subId = subId;
            this.subTitle = subTitle;
            this.subMoney = subMoney;
        }

        private String subId;
        private String subTitle;
        private float subMoney;

        public String getSubId() {
            return subId;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public float getSubMoney() {
            return subMoney;
        }
    }
}
