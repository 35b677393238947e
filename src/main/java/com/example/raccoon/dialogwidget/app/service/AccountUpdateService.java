/*
 * Refreshes the stored login session in the background: requestLogin starts this IntentService,
 * whose worker thread calls fetchLogin when a stored login exists and was not updated today.
 * fetchLogin performs a blocking authenticated request, parses the JSON reply and, on success,
 * replaces the stored LoginInfo record with the new token and user data. The same method is
 * reachable through the local binder or requestLoginVia, and because it blocks on the network it
 * must run off the main thread.
 */
package com.example.raccoon.dialogwidget.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.format.DateUtils;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.bean.LoginResp;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.litepal.LitePal;

import unnamed.ApiUrls;
import unnamed.AuthenticatedRequestBuilder;
import unnamed.Logger;

public class AccountUpdateService extends IntentService {
    public static LoginResp requestLoginVia(AccountUpdateService self){
        return self.fetchLogin();
    }

    public AccountUpdateService() {super("AccountUpdateService");}

    public static void requestLogin(){
        Intent intent = new Intent(App.context, AccountUpdateService.class);
        // onHandleIntent does not check this action, so any start intent triggers the same daily
        // check.
        intent.setAction("ACTION_AUTO_UPDATE");

        App.context.startService(intent);
    }

    public final LoginResp fetchLogin(){
        final OkHttpClient httpClient = new OkHttpClient();

        final Request vipRequest = new AuthenticatedRequestBuilder()
                .url(ApiUrls.loginUrl)
                .build();
        String resp;
        Response response = null;
        try {
            // Synchronous call; a network or read failure is printed and yields null, with nothing
            // stored.
            response = httpClient.newCall(vipRequest).execute();
            resp = response.body().string();
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }

        Logger.instance.log(resp);
        LoginResp result = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.fromJson(resp, LoginResp.class);
        if(result == null) { return null; }
        // Code 9 clears the stored login and returns the reply; any other non-zero code returns
        // the reply and leaves storage untouched.
        if(result.getCode() == 9) {
            LoginInfo.clear();
            return result;
        }
        if(result.getCode() != 0) { return result; }

        // 从 Set-Cookie 中取出 token
        String cookie = response.headers("Set-Cookie").get(0);
        // Keeps the text before the first semicolon and drops the prefix, so "token=abc; Path=/"
        // gives "abc".
        String token = cookie.substring(0, cookie.indexOf(";")).replace("token=", "");
        String vipExpiryDate = "" + result.getData().getVipExpiryDate();
        LoginResp.DataBean temp = result.getData();

        // Deleting every row first leaves this new record as the only stored login.
        LitePal.deleteAll(LoginInfo.class);
        LoginInfo temple = new LoginInfo();
        temple.setToken(token);
        temple.setUserPhone(temp.getUserPhone());
        temple.setUserId(temp.getUserId());
        temple.setUserNick(temp.getUserNick());
        temple.setVipCountDay(temp.getVipCountDay());
        temple.setVipExpiryDate(vipExpiryDate);
        temple.setCreateTime(temp.getCreateTime());
        temple.setWxOpenId(temp.getWxOpenId());
        temple.setWxUnionId(temp.getWxUnionId());
        temple.setWxUserNick(temp.getWxUserNick());
        temple.setWxHeadImgUrl(temp.getWxHeadImgUrl());
        temple.save();
        return result;
    }


    public class LocalBinder extends Binder {
        public AccountUpdateService getService() {
            return AccountUpdateService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        LoginInfo loginInfo = LoginInfo.get();
        // Without a stored login there is no session to refresh, so nothing is fetched.
        if(loginInfo == null){ return; }

        long time = loginInfo.getUpdateTime();
        if (!DateUtils.isToday(time)) {
            // 今天尚未更新过才重新获取登录信息
            fetchLogin();
        }
    }


    public interface Marker {}
}
