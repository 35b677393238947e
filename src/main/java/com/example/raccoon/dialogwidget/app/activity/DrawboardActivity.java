/*
 * Turns a request from one of the static starters into a single outgoing launch. It can open a
 * quick start item, open a package's launcher entry, or view a URL. Each starter sends an Intent
 * from App.context to this activity, and initView reads the extras back. initView then either
 * starts another activity or sends an action string to WeChatQRService. Launch failures are
 * caught, and most of them end in a FrameWorkWidget toast rather than a crash. The remaining
 * lifecycle hooks are empty, so all the work happens inside initView.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.service.widget.WeChatQRService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.QuickStartItem;

/**
 * Trampoline activity: the static starters put an int "type" extra (1, 2 or 3) that initView
 * switches on. It has no UI of its own and finishes once the request is dispatched.
 */
public class DrawboardActivity extends AppBaseActivity {


    /*
        打开指定App
     */
    public static void launchApp(String pkg) {
        Context context = App.context;
        // App.context is a plain Context rather than the calling Activity, so
        // FLAG_ACTIVITY_NEW_TASK is required for startActivity to succeed. Type 2 routes to the
        // package branch of initView.
        context.startActivity(new Intent(context, DrawboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("pkg", pkg).putExtra("type", 2));
    }

    /*
        打开指定URL
     */
    public static void openUrl(String url) {
        Context context = App.context;
        // The url is not checked here. Type 3 makes initView wrap it in an ACTION_VIEW intent, so
        // a bad value only shows up as the toast there.
        context.startActivity(
                new Intent(context, DrawboardActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("url", url)
                        .putExtra("type", 3));
    }

    /*
        启动快速启动项
     */
    public static void startQuickStartItem(QuickStartItem item) {
        Context context = App.context;
        // initView reads this item back with getParcelableExtra under the same key string, so the
        // two keys must stay identical.
        context.startActivity(
                new Intent(context, DrawboardActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("QUICK_START_ITEM_DATA", item)
                        .putExtra("type", 1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drawboard;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBtnClick(View v) {

    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    /*
        处理intent startActivity实现各种功能
     */
    @Override
    public void initView() {
        // The default of -1 matches no case, so an intent without a type goes straight to
        // finish().
        int intentType = getIntent().getIntExtra("type", -1);
        switch (intentType) {

            //快速启动项
            case 1:
                QuickStartItem item = getIntent().getParcelableExtra("QUICK_START_ITEM_DATA");
                // A missing or unreadable item skips the inner switch entirely, with no toast.
                if (item != null) {
                    Uri uri;
                    // item.type picks the route. Types 4, 16, 21, 22, 23 and 24 each send one
                    // action to WeChatQRService. Types 1 and 3 open fixed components in other
                    // packages. Any other value views item.uri.
                    switch (item.type) {
                        case 21:
                            // The service cases differ only in the action string, so adding a
                            // route of this kind needs only a new case and action.
                            Intent intent1 = new Intent(App.context, WeChatQRService.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.setAction("OPEN_QQ_SCAN_ACTION");
                            startService(intent1);
                            break;
                        case 4:
                            Intent intent = new Intent(App.context, WeChatQRService.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("OPEN_WECHAT_QR_ACTION");
                            startService(intent);
                            break;

                        case 1:
                            try {
                                // Uri.parse throws on a null item.uri, and startActivity throws
                                // when the fixed component is not installed. Both land in the
                                // catch and show the toast.
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.uri))
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .addCategory("android.intent.category.DEFAULT")
                                        .setComponent(new ComponentName("com.eg.android.AlipayGphone", "com.alipay.mobile.quinox.LauncherActivity.alias"));
                                startActivity(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                                FrameWorkWidget.showToast("无法启动，可能未安装相关程序");
                            }
                            break;
                        case 3:
                            try {
                                // This route targets a fixed launcher component with one boolean
                                // extra and no data URI. Its catch only prints the stack trace and
                                // shows no toast.
                                Intent intent3 = new Intent();
                                ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent3.setComponent(cop);
                                intent3.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent3.setAction("android.intent.action.VIEW");
                                startActivity(intent3);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;

                        case 16:
                            Intent intent2 = new Intent(App.context, WeChatQRService.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.setAction("OPEN_ALI_QR_ACTION");
                            startService(intent2);
                            break;
                        default:
                            // default sits in the middle of the switch, but Java matches cases by
                            // value, not position. Types 22, 23 and 24 still reach their own
                            // cases, and only unmatched types come here.
                            try {
                                uri = Uri.parse(item.uri);
                                startActivity(new Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            } catch (Exception e) {
                                e.printStackTrace();
                                FrameWorkWidget.showToast("无法启动，可能未安装相关程序");
                            }
                            break;
                        case 22:

                            Intent intent4 = new Intent(App.context, WeChatQRService.class);
                            intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent4.setAction("OPEN_QQ_QR_ACTION");
                            startService(intent4);
                            break;
                        case 23:
                            Intent intent5 = new Intent(App.context, WeChatQRService.class);
                            intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent5.setAction("OPEN_YUN_SCAN_ACTION");
                            startService(intent5);
                            break;
                        case 24:
                            // The name intent3 can be declared again here because the earlier
                            // intent3 is scoped to the try block of case 3.
                            Intent intent3 = new Intent(App.context, WeChatQRService.class);
                            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent3.setAction("OPEN_YUN_QR_ACTION");
                            startService(intent3);
                            break;

                    }
                }
                break;
            case 2:
                String pkg = getIntent().getStringExtra("pkg");
                try {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher entry. The next line then throws NullPointerException, which
                    // the catch turns into the toast.
                    Intent intent = App.context.getPackageManager().getLaunchIntentForPackage(pkg);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    FrameWorkWidget.showToast("无法启动，可能未安装相关APP");
                }
                break;
            case 3:
                String url = getIntent().getStringExtra("url");

                try {
                    // A missing url, or one no installed app opens, ends in the catch and shows the
                    // toast.
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    FrameWorkWidget.showToast("无法启动，可能未安装相关程序");
                }
                break;

        }
        // This runs after every branch, including unknown types and caught failures, so the
        // activity does not stay open.
        finish();
    }

}
