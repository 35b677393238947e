/*
 * Hosts the sign-in dialog. initView creates a BindPhoneDialog whose callback routes its actions
 * to the static helpers here, and registers for SMSSDK events. Requesting a code calls SMSSDK and
 * saves the phone number in shared preferences, which later prefills the phone field. SMSSDK
 * results reach smsEventHandler, which forwards them as messages to handler so the dialog is
 * updated there. Login and registration run through a BackgroundTask with LoginTask as its
 * callback; closing the dialog finishes the activity, and onDestroy unregisters from SMSSDK and
 * drops pending messages.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.utils.MD5Utils;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.BackgroundTask;
import unnamed.BindPhoneDialog;
import unnamed.ImageCache;
import unnamed.ImageLoader;
import unnamed.LinkClickSpan;
import unnamed.LoginTask;
import unnamed.SmsCodeTask;
import unnamed.StoragePaths;
import unnamed.StringTable;
import unnamed.WeChatAuthListener;

public class LoginActivity extends AppBaseActivity {

    public BindPhoneDialog loginHelper;


    public static void launch() {
        Intent intent = new Intent(App.context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    @Override
    public int getToolbarId() {
        return R.id.toolBar;
    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {

    }

    /**
     * Brings SMS results to the thread that created the activity before the dialog is touched.
     * what 0 means success: the dialog shows the code row and a message is shown. Any other value
     * shows msg.obj as an error in the dialog.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0) {
                loginHelper.showCodeSent();
                showMessage(StringTable.decodeString(121));
            } else {
                loginHelper.dialog.showError(msg.obj.toString());
            }
        }
    };

    /**
     * Only event 2 is handled. Result -1 becomes message 0 (success), and any other result becomes
     * message 1 carrying the SDK's data object as the error.
     */
    public EventHandler smsEventHandler = new EventHandler(){
        @Override
        public void afterEvent(int event, int result, Object data) {

            if (event == 2) {
                if(result == -1) {
                    handler.sendEmptyMessage(0);
                } else {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = data;
                    handler.sendMessage(message);
                }
            }
        }
    };

    @Override
    public void initView() {
        // loginHelper is assigned before the SMS handler is registered, so handleMessage never
        // finds it null.
        loginHelper = new BindPhoneDialog(this, new BindPhoneDialog.Callback() {
            @Override
            public void onWxLogin(BindPhoneDialog dialog) {
                wxLogin(LoginActivity.this);
            }

            @Override
            public void onSubmit(BindPhoneDialog dialog, String phone, String code, String pwd) {
                submitRegister(LoginActivity.this, phone, code, pwd);
            }

            @Override
            public void onGetCode(BindPhoneDialog dialog, String region, String phone) {
                // The number is saved when a code is requested, not on submit. onBindViews reads
                // it back to prefill the phone field.
                SMSSDK.getVerificationCode(region, phone);
                SharedPreferences preferences = getSharedPreferences(StoragePaths.settingName, MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(StoragePaths.phoneName, phone);
                editor.apply();
            }

            @Override
            public void onError(String error) {
                showMessage(error);
            }

            @Override
            public void onBindViews(EditText editText, TextView textView) {
                // Falls back to a table string when no number has been saved yet.
                String phone = App.context.getSharedPreferences(StoragePaths.settingName, MODE_PRIVATE).
                        getString(StoragePaths.phoneName, StringTable.decodeString(124)
                        );
                editText.setText(phone);

                String html = StringTable.decodeString(125);
                SpannableStringBuilder builder = null;

                // Each URLSpan is swapped for a LinkClickSpan with the same URL and range, so taps
                // go through LinkClickSpan. If the text is empty or fromHtml returns another
                // Spanned type, the fallback below shows the raw string without links.
                if (!TextUtils.isEmpty(html)) {
                    Spanned spanned = Html.fromHtml(html);
                    if (spanned instanceof SpannableStringBuilder) {
                        builder = (SpannableStringBuilder) spanned;
                        Object[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
                        if (spans != null && spans.length != 0) {
                            for (Object span : spans) {
                                // Start and end are read before removeSpan, because a removed span
                                // no longer has a position (getSpanStart returns -1).
                                int start = builder.getSpanStart(span);
                                int end = builder.getSpanEnd(span);
                                if (span instanceof URLSpan) {
                                    String url = ((URLSpan) span).getURL();
                                    builder.removeSpan(span);
                                    builder.setSpan(new LinkClickSpan(LoginActivity.this, url), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                }

                if(builder == null) {
                    builder = new SpannableStringBuilder(html);
                }
                textView.setText(builder);
                // LinkMovementMethod is what makes the clickable spans respond to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        SMSSDK.registerEventHandler(smsEventHandler); //注册短信回调
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops SMSSDK from calling into this activity after destroy. Clearing
        // pending messages keeps handleMessage from touching the dialog afterwards.
        SMSSDK.unregisterEventHandler(smsEventHandler);
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Downloads the image only when no file exists in the head directory under the MD5 of the URL.
     * It then writes the image as JPEG at quality 80 and puts it in the memory cache. An existing
     * file returns without loading anything, and a null or empty URL returns at once. Network and
     * decode errors are printed and swallowed. Because execute blocks, this must not be called on
     * the main thread.
     */
    public static void cacheImage(LoginActivity activity, final String urlStr) {
        if(TextUtils.isEmpty(urlStr))
            return;
        String fileName = MD5Utils.encryptionMD5(urlStr.getBytes());
        File file = new File(StoragePaths.headDir, fileName);
        Bitmap bitmap = null;
        if(!file.exists()) {
            OkHttpClient client = new OkHttpClient().newBuilder().build();

            Request request = new Request.Builder()
                    .url(urlStr)
                    .get()
                    .build();
            try (Response response = client.newCall(request).execute()) {
                bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                ImageLoader.saveBitmap(bitmap, new File(StoragePaths.headDir,
                        fileName), Bitmap.CompressFormat.JPEG,
                        80);
                ImageCache.cacheBitmap(urlStr, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * LoginTask is set as the task's callback first and then started with that task, so its
     * results come back through the task.
     */
    public static void submitRegister(LoginActivity activity, final String phone, final String code, final String pwd) {
        BackgroundTask task = ImageLoader.createTask(activity);
        LoginTask loginTask = new LoginTask(activity, phone, code, pwd);
        task.taskCallback = loginTask;
        loginTask.runTask(task);
    }

    /**
     * The result comes back through a WeChatAuthListener bound to this activity.
     */
    public static void wxLogin(LoginActivity activity) {
        WXEntryActivity.login(activity, new WeChatAuthListener(activity));
    }

    /**
     * Follows the same pattern as submitRegister, with SmsCodeTask as the callback.
     */
    public static void requestSmsCode(LoginActivity activity, String phone) {
        BackgroundTask task = ImageLoader.createTask(activity);
        SmsCodeTask smsCodeTask = new SmsCodeTask(activity, phone);
        task.taskCallback = smsCodeTask;
        smsCodeTask.runTask(task);
    }

    @Override
    public void onBtnClick(View view) {

    }


}
