/*
 * Caches the signed-in user's session as a single LitePal row. cache replaces every existing row
 * with one built from a token and a login response, get reads the first row back and clear removes
 * them all. getVipExpiry turns the stored expiry text back into a long.
 */
package com.example.raccoon.dialogwidget.widget.db;

import com.example.raccoon.dialogwidget.app.bean.LoginResp;

import org.litepal.LitePal;
import org.litepal.annotation.Encrypt;
import org.litepal.crud.LitePalSupport;

import unnamed.StringUtils;

public class LoginInfo extends LitePalSupport {

    public long   id;
    /**
     * LitePal encrypts fields marked this way with AES when saving and decrypts them when reading.
     */
    @Encrypt(algorithm = "AES")
    public String token;
    public String userId;
    public String userPhone;

    @Encrypt(algorithm = "AES")
    public String vipExpiryDate;
    public String userNick;
    /**
     * Boxed Double, so a value missing from the response stays null rather than 0.
     */
    public Double vipCountDay;
    public long   createTime;

    @Encrypt(algorithm = "AES")
    public String wxOpenId;
    @Encrypt(algorithm = "AES")
    public String wxUnionId;
    public String wxUserNick;
    public String wxHeadImgUrl;

    /**
     * cache builds a new object each time, so this records the time of that cache call, while
     * createTime is copied from the response.
     */
    public long updateTime = StringUtils.currentTime();


    /**
     * deleteAll runs before the response is read, so if getData throws or the save fails, no login
     * row is left. The expiry value becomes text through + "", and a null becomes the text null.
     */
    public static void cache(String token, LoginResp loginResp) {
        LitePal.deleteAll(LoginInfo.class);

        String vipExpiryDate = loginResp.getData().getVipExpiryDate() + "";
        LoginResp.DataBean dataBean = loginResp.getData();

        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setToken(token);
        loginInfo.setUserPhone(dataBean.getUserPhone());
        loginInfo.setUserId(dataBean.getUserId());
        loginInfo.setUserNick(dataBean.getUserNick());
        loginInfo.setVipCountDay(dataBean.getVipCountDay());
        loginInfo.setVipExpiryDate(vipExpiryDate);
        loginInfo.setCreateTime(dataBean.getCreateTime());

        loginInfo.setWxOpenId(dataBean.getWxOpenId());
        loginInfo.setWxUnionId(dataBean.getWxUnionId());
        loginInfo.setWxUserNick(dataBean.getWxUserNick());
        loginInfo.setWxHeadImgUrl(dataBean.getWxHeadImgUrl());

        loginInfo.save();
    }

    public static void clear() {
        LitePal.deleteAll(LoginInfo.class);
    }

    /**
     * Returns null when the table is empty, for example after clear.
     */
    public static LoginInfo get() {
        return LitePal.findFirst(LoginInfo.class);
    }


    public long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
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

    /**
     * Parses the stored text, so 12345 gives 12345; a null, the text null or any unparsable value
     * is caught, printed and gives 0.
     */
    public long getVipExpiry() {
        long result;
        try {
            result = Long.parseLong(getVipExpiryDate());
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    public String getVipExpiryDate() {
        return vipExpiryDate;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public String getWxHeadImgUrl() {
        return wxHeadImgUrl;
    }

    public String getWxUserNick() {
        return wxUserNick;
    }



    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setVipCountDay(Double vipCountDay) {
        this.vipCountDay = vipCountDay;
    }

    public void setVipExpiryDate(String vipExpiryDate) {
        this.vipExpiryDate = vipExpiryDate;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }

    public void setWxHeadImgUrl(String wxHeadImgUrl) {
        this.wxHeadImgUrl = wxHeadImgUrl;
    }

    public void setWxUserNick(String wxUserNick) {
        this.wxUserNick = wxUserNick;
    }



}
