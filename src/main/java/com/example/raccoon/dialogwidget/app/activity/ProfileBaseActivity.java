/*
 * Shared base for the profile screens. onCreate finds the profile views, and showLoginInfo then
 * fills them from the first stored LoginInfo row, so onCreate must run first. The phone and WeChat
 * rows get this activity as their click listener only when that binding is missing. The VIP line
 * shows one of four texts depending on the time left before expiry. For a permanent member it also
 * hides the VIP layouts and shows the renew button. loadProfile runs a ProfileLoadTask on a task
 * from ImageLoader.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.litepal.LitePal;

import unnamed.BackgroundTask;
import unnamed.ImageCache;
import unnamed.ImageLoader;
import unnamed.ProfileLoadTask;
import unnamed.StoragePaths;
import unnamed.StringUtils;

public abstract class ProfileBaseActivity extends AppBaseActivity {
    public ImageView avatarImage;
    public TextView phoneText;
    public TextView phoneHint;
    public TextView wxNickHint;
    public TextView vipExpiryText;
    public TextView createTimeText;
    public LinearLayout phoneLayout;
    public LinearLayout wxLayout;
    public LinearLayout vipLayout;
    public LinearLayout vipPermanentLayout;
    public AppCompatButton renewButton;

    /**
     * Attaches ProfileLoadTask as the task's callback before calling runTask.
     */
    public static void loadProfile(ProfileBaseActivity activity) {
        BackgroundTask task = ImageLoader.createTask(activity);
        ProfileLoadTask loadTask = new ProfileLoadTask(activity);
        task.taskCallback = loadTask;
        loadTask.runTask(task);
    }

    public void showLoginInfo() {
        LoginInfo loginInfo = LitePal.findFirst(LoginInfo.class);
        // With no stored login there is nothing to show, so the screen closes.
        if (loginInfo == null) {
            finish();
            return;
        }
        String userPhone = loginInfo.getUserPhone();
        if (!TextUtils.isEmpty(userPhone)) {
            // Masks the fourth through eighth digits: 13812345678 becomes 138*****678.
            userPhone = userPhone.substring(0, 3) + "*****" + userPhone.substring(8);
            phoneHint.setText(userPhone);
            phoneText.setText(userPhone);
            // Clearing the listener stops an already bound phone from reopening the bind dialog.
            phoneLayout.setOnClickListener(null);
        } else {
            phoneHint.setText("(点击绑定)");
            phoneLayout.setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(loginInfo.getWxOpenId())) {
            // With WeChat bound, phoneText is overwritten with the user nickname, even if a masked
            // phone was set above.
            phoneText.setText(loginInfo.getUserNick());
            wxNickHint.setText(loginInfo.getWxUserNick());
            wxLayout.setOnClickListener(null);
        } else {
            wxNickHint.setText("(点击绑定)");
            wxLayout.setOnClickListener(this);
        }
        String wxHeadImgUrl = loginInfo.getWxHeadImgUrl();
        if (!TextUtils.isEmpty(wxHeadImgUrl)) {
            // The bitmap is looked up by URL in the head directory, where cacheAvatar in
            // ProfileBindWxActivity writes its files.
            avatarImage.setImageBitmap(ImageCache.loadBitmapFromDir(StoragePaths.headDir, wxHeadImgUrl));
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        String vipEndTimeStr;
        createTimeText.setText(format.format(loginInfo.getCreateTime()));
        // ---------------------------- [VIP] ----------------------------
        long vipEndTime = loginInfo.getVipExpiry();
        long nowTime = StringUtils.currentTime();
        long diffTime = vipEndTime - nowTime;
        // Default state for ordinary and expired members; only the permanent branch changes it.
        vipLayout.setVisibility(View.VISIBLE);
        vipPermanentLayout.setVisibility(View.VISIBLE);
        renewButton.setVisibility(View.GONE);
        if (vipEndTime > nowTime) {
            // Within one day, the time left is shown in hours with one decimal: 90 minutes left
            // gives 5400000 / 3600000 = 1.5.
            if (diffTime <= 24 * 60 * 60 * 1000L) {
                vipEndTimeStr = String.format(Locale.getDefault(), "%.1f小时", diffTime / (float) (60 * 60 * 1000L));
            } else {
                // More than ten 365-day years left counts as permanent, which is 315360000000 ms.
                // The product stays within int until the final 1000L widens it to long.
                if (diffTime > (365 * 10 * 24 * 60 * 60 * 1000L)) {
                    vipLayout.setVisibility(View.GONE);
                    vipPermanentLayout.setVisibility(View.GONE);
                    renewButton.setVisibility(View.VISIBLE);
                    vipEndTimeStr = "👑永久会员";
                } else {
                    Date date = new Date(vipEndTime);
                    vipEndTimeStr = DateUtils.formatDateTime(this, date.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
                }
            }
        } else {
            // An expiry at or before now, including zero, counts as non-member.
            vipEndTimeStr = "非会员";
        }
        vipExpiryText.setText(vipEndTimeStr);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        avatarImage = findViewById(R.id.avatar_image);
        phoneText = findViewById(R.id.phone_text);
        phoneHint = findViewById(R.id.phone_hint);
        wxNickHint = findViewById(R.id.wx_nick_hint);
        vipExpiryText = findViewById(R.id.vip_expiry_text);
        createTimeText = findViewById(R.id.create_time_text);
        phoneLayout = findViewById(R.id.layout_phone);
        wxLayout = findViewById(R.id.layout_wx);
        renewButton = findViewById(R.id.bt_renew);
        // Only the renew button gets its listener here; the phone and WeChat rows are wired in
        // showLoginInfo.
        renewButton.setOnClickListener(this);
        vipLayout = findViewById(R.id.layout_vip);
        vipPermanentLayout = findViewById(R.id.layout_vip_permanent);
    }
}
