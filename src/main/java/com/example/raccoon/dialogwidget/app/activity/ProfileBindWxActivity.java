/*
 * WeChat binding helpers. fetchWxUserInfo starts a WxUserInfoTask for an open id. cacheAvatar
 * downloads a head image and stores it both in the head directory and in ImageCache. cacheAvatar
 * makes a blocking OkHttp call, so it has to run off the main thread.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.widget.utils.MD5Utils;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.BackgroundTask;
import unnamed.ImageCache;
import unnamed.ImageLoader;
import unnamed.StoragePaths;
import unnamed.WxUserInfoTask;

public abstract class ProfileBindWxActivity extends ProfilePayActivity {
    public static void fetchWxUserInfo(ProfileBindWxActivity activity, String openId) {
        BackgroundTask task = ImageLoader.createTask(activity);
        WxUserInfoTask userInfoTask = new WxUserInfoTask(activity, openId);
        task.taskCallback = userInfoTask;
        userInfoTask.runTask(task);
    }

    public static void cacheAvatar(ProfileBindWxActivity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The file name is the MD5 of the URL bytes, so a URL is downloaded only while no file for
        // it exists.
        String fileName = MD5Utils.encryptionMD5(url.getBytes());
        if (!new File(StoragePaths.headDir, fileName).exists()) {
            OkHttpClient client = new OkHttpClient().newBuilder().build();
            Request request = new Request.Builder().url(url).get().build();
            // try-with-resources closes the response. Any exception during download, decoding or
            // saving is only printed, so nothing is cached for that call.
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                ImageLoader.saveBitmap(bitmap, new File(StoragePaths.headDir, fileName), Bitmap.CompressFormat.JPEG, 80);
                ImageCache.cacheBitmap(url, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
