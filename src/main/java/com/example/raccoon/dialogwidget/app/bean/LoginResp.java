/*
 * Gson target for the login reply; the nested DataBean carries the user's account, membership and
 * linked WeChat details, each filled from the JSON key of the same name.
 */
package com.example.raccoon.dialogwidget.app.bean;

/**
 * Login reply parsed by Gson: a result code (0 success, 9 signed out), a message and the user's
 * data.
 */
public class LoginResp {

    public int      code;
    public String   msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Static, so Gson can create it without an enclosing LoginResp.
     */
    public static class DataBean {
        public String userId;
        public String userPhone;
        public String userNick;
        /**
         * Boxed, so it can be null, like LoginInfo's column.
         */
        public Double vipCountDay;
        /**
         * Boxed: the server may leave it out, and then it stays null.
         */
        public Long   vipExpiryDate;
        /**
         * Primitive, unlike the two boxed fields above: a missing key leaves 0 rather than null.
         */
        public long   createTime;
        public String wxOpenId;
        public String wxUnionId;
        public String wxUserNick;
        public String wxHeadImgUrl;

        public long getCreateTime() {
            return createTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public Double getVipCountDay() {
            return vipCountDay;
        }

        public Long getVipExpiryDate() {
            return vipExpiryDate;
        }

        public String getWxHeadImgUrl() {
            return wxHeadImgUrl;
        }

        public String getWxOpenId() {
            return wxOpenId;
        }

        public String getWxUnionId() {
            return wxUnionId;
        }

        public String getWxUserNick() {
            return wxUserNick;
        }
    }
}
