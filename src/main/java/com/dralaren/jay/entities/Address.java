/*
 * Serializable shipping-address entity. The id, contact fields, region codes, detail address and
 * default flag are read-only here. Only the three region names have setters, so they can be filled
 * in after the object is built.
 */
package com.dralaren.jay.entities;

import java.io.Serializable;

/**
 * 收货地址。服务端只给出省市区的编码，名称由 AddressPresenter 从城市表查出后填入。
 */
public class Address implements Serializable {

    private String addressId;
    private String name;
    private String phone;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * 邮编
     */
    private String emailCode;
    /**
     * This is an int, but ChangeAddress sends the same flag to the server as the string "1" or
     * "0".
     */
    private int isDefault;

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public String getEmailCode() {
        return emailCode;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
