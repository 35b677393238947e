/*
 * Holds one user's account profile (phone, nickname, type, timestamps and membership figures) as a
 * Serializable value object. Fields are public and can be set directly, through the full
 * constructor or through setters; only the phone and nickname setters normalize input, by trimming
 * surrounding whitespace.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.io.Serializable;

/**
 * Every field, boxed or primitive, is part of the serialized form, so renaming or retyping one
 * changes that form.
 */
public class UserInfo implements Serializable {
    public String userPhone;               // 用户手机号

    public String userNick;                // 用户昵称

    /**
     * Boxed, so it stays null until set, while the long fields default to 0; unboxing a null value
     * throws.
     */
    public Integer userType;               // 用户类型

    public long createTime;                // 创建时间

    public long loginTime;                 // 登录时间

    public Double vipCountDay;             // 会员天数

    public long vipExpiryDate;             // 会员过期日期

    public UserInfo(){}

    /**
     * Stores values exactly as given, without the trimming the setters apply, so a padded phone or
     * nickname passed here is kept padded.
     */
    public UserInfo(String userPhone, String userNick, Integer userType, long createTime, long loginTime, Double vipCountDay, long vipExpiryDate) {
        this.userPhone = userPhone;
        this.userNick = userNick;
        this.userType = userType;
        this.createTime = createTime;
        this.loginTime = loginTime;
        this.vipCountDay = vipCountDay;
        this.vipExpiryDate = vipExpiryDate;
    }


    public long getCreateTime() {
        return this.createTime;
    }

    public long getLoginTime() {
        return this.loginTime;
    }

    public String getUserNick() {
        return this.userNick;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public Integer getUserType() {
        return this.userType;
    }

    public Double getVipCountDay() {
        return this.vipCountDay;
    }

    public long getVipExpiryDate() {
        return this.vipExpiryDate;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setUserNick(String userNick) {
        // Null stays null; otherwise leading and trailing whitespace is removed, so "  abc " is
        // stored as "abc".
        this.userNick = userNick == null ? null : userNick.trim();
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone == null ? null : userPhone.trim();
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setVipCountDay(Double vipCountDay) {
        this.vipCountDay = vipCountDay;
    }

    public void setVipExpiryDate(long vipExpiryDate) {
        this.vipExpiryDate = vipExpiryDate;
    }

    @Override
    public String toString() {
        // The hash shown is Object's identity hash because hashCode is not overridden, so two
        // instances with equal fields print different values.
        return UserInfo.class.getSimpleName() + " [Hash = " + hashCode() +
                ", userPhone=" + userPhone +
                ", userNick=" + userNick +
                ", userType=" + userType +
                ", createTime=" + createTime +
                ", loginTime=" + loginTime +
                ", vipCountDay=" + vipCountDay +
                ", vipExpiryDate=" + vipExpiryDate + "]";
    }

}
