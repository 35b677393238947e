package com.example.raccoon.dialogwidget.widget.service.widget;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.GetAccessibilityActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.List;

/**
 * Opens the pay-code or scan screen of another app: DrawboardActivity starts it with one of the
 * OPEN_..._ACTION actions, it launches that app, then taps the app's entries one after another as
 * they appear on screen. It works only while the user has enabled it as an accessibility service.
 */
public class WeChatQRService extends AccessibilityService {

    /**
     * True while the system has this accessibility service connected.
     */
    public static boolean connected;

    /**
     * The app being driven and the texts (or content descriptions) still to tap, in order; null
     * when no action is pending.
     */
    public String targetPkg;
    public String[] steps;
    public int step;

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        connected = true;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        connected = false;
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getAction() == null) {
            return START_NOT_STICKY;
        }
        String pkg;
        String[] taps;
        switch (intent.getAction()) {
            case "OPEN_WECHAT_QR_ACTION":
                pkg = "com.tencent.mm";
                taps = new String[]{"更多功能按钮", "收付款"};
                break;
            case "OPEN_ALI_QR_ACTION":
                pkg = "com.eg.android.AlipayGphone";
                taps = new String[]{"收付款"};
                break;
            case "OPEN_QQ_SCAN_ACTION":
                pkg = "com.tencent.mobileqq";
                taps = new String[]{"快捷入口", "扫一扫"};
                break;
            case "OPEN_QQ_QR_ACTION":
                pkg = "com.tencent.mobileqq";
                taps = new String[]{"快捷入口", "收付款"};
                break;
            case "OPEN_YUN_SCAN_ACTION":
                pkg = "com.unionpay";
                taps = new String[]{"扫一扫"};
                break;
            case "OPEN_YUN_QR_ACTION":
                pkg = "com.unionpay";
                taps = new String[]{"付款码"};
                break;
            default:
                return START_NOT_STICKY;
        }
        // Without the accessibility grant no screen can be read, so the user is asked for it.
        if (!connected) {
            GetAccessibilityActivity.launch();
            return START_NOT_STICKY;
        }
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(pkg);
        if (launchIntent == null) {
            FrameWorkWidget.showToast("无法启动，可能未安装相关程序");
            return START_NOT_STICKY;
        }
        targetPkg = pkg;
        steps = taps;
        step = 0;
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        App.context.startActivity(launchIntent);
        return START_NOT_STICKY;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (steps == null || event.getPackageName() == null || !targetPkg.equals(event.getPackageName().toString())) {
            return;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return;
        }
        List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText(steps[step]);
        for (AccessibilityNodeInfo node : nodes) {
            // The text often sits in a label inside the clickable row or button.
            AccessibilityNodeInfo clickable = node;
            while (clickable != null && !clickable.isClickable()) {
                clickable = clickable.getParent();
            }
            if (clickable != null && clickable.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                step++;
                if (step == steps.length) {
                    steps = null;
                    targetPkg = null;
                }
                return;
            }
        }
    }

    @Override
    public void onInterrupt() {
        steps = null;
        targetPkg = null;
    }
}
