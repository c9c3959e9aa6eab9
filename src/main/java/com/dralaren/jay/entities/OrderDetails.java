/*
 * Holds full details for one order: the same order fields as Order plus a testId, a ConcertBean
 * with concert picture, name, time, address and id, an AddressInfoBean with contact details, and
 * Order.SubInfoBean line items. OrderType names the int codes 0 to 2 for concert, concert
 * pre-order and test orders. Every field is read through a getter, and none has a setter.
 */
package com.dralaren.jay.entities;

import java.util.List;

public class OrderDetails {

    private String orderId;
    private String testId;
    private String orderTitle;
    private String orderNum;
    private int orderType;
    private int orderStatus;
    private float orderTotalMoney;
    private String createTime;
    private ConcertBean concert;
    private AddressInfoBean addressInfo;
    /**
     * Reuses Order.SubInfoBean, so a change to that class affects both Order and OrderDetails.
     */
    private List<Order.SubInfoBean> subInfo;

    public String getOrderId() {
        return orderId;
    }

    public String getTestId() {
        return testId;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public ConcertBean getConcert() {
        return concert;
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

    public AddressInfoBean getAddressInfo() {
        return addressInfo;
    }

    public List<Order.SubInfoBean> getSubInfo() {
        return subInfo;
    }

    /**
     * Keeps concert data as strings, time included, unlike the long time values in Concert.
     */
    public static class ConcertBean {

        private String pic;
        private String concertName;
        private String time;
        private String address;
        private String concertId;

        public String getPic() {
            return pic;
        }

        public String getConcertName() {
            return concertName;
        }

        public String getTime() {
            return time;
        }

        public String getAddress() {
            return address;
        }

        public String getConcertId() {
            return concertId;
        }


    }

    /**
     * Holds recipient name, address, phone and emailCode as strings, with no setters.
     */
    public static class AddressInfoBean {

        private String name;
        private String address;
        private String phone;
        private String emailCode;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmailCode() {
            return emailCode;
        }
    }

    /**
     * Plain int constants; getOrderType returns a raw int, and nothing in this class checks it
     * against these values.
     */
    public static class OrderType {
        public static final int CONCERT = 0;
        public static final int CONCERT_PRE_ORDER = 1;
        public static final int TEST = 2;
    }
}
