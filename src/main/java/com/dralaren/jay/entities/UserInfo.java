/*
 * Mutable holder for the signed-in user's credentials and profile. Every field except phone has a
 * setter, so the profile can be updated locally after an edit. phone is only ever read.
 */
package com.dralaren.jay.entities;

/**
 * 登录用户的信息；userId 与 userToken 随每个请求作为公共参数发出。
 */
public class UserInfo {

    private String userId;
    private String userToken;
    private String phone;
    private String nickName;
    private String avatar;
    /**
     * 0 男，其他为女
     */
    private int sex;
    private String birthday;
    /**
     * These are region codes, not names. RestDataSource.changeUserInfo sends them under the same
     * keys, provinceCode and cityCode.
     */
    private String provinceCode;
    private String cityCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Any value other than 0 reads as female, so 1 and 2 mean the same thing to the field's own
     * convention.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
