/*
 * Shows a count-style value for a widget: the widget's target date goes through a helper in
 * PayResultActivity, and the result is formatted with the user's format text. The text is saved as
 * the widget's chat content before the base TextView renders it. A single click refreshes the
 * widget and shows a toast; the other action opens the editor.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.text;

import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.service.widget.KeepService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class TimeView extends TextView {
    /**
     * Each construction also calls KeepService.updateKeepService(), even when no content is drawn.
     */
    public TimeView(Context context, AppWidget widget) {
        super(context, widget);
        KeepService.updateKeepService();
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onClickAction(int id, Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
        FrameWorkWidget.showToast("计时数据已刷新");
    }

    @Override
    public void onAction(int id, Intent intent) {
        editWidget(widget);
    }

    @Override
    public void updateContent() {
        WidgetFeature f = widget.getWidgetFeature();
        // The helper's long result is the only argument that the format text below receives.
        long diff = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illlllllllllllllllllll(f.getTimeTargetDate());
        String show;
        // If the format is bad or null, the exception is caught and an error message is shown
        // instead. For example, a diff of 12 with "%d天" gives "12天", while "%d %d" with the same
        // diff throws MissingFormatArgumentException.
        try {
            show = String.format(f.getTimeFormatText(), diff);
        } catch (Exception e) {
            e.printStackTrace();
            show = "(表达式有误,请重新填写)";
        }
        // The text is set and saved under the feature's id before super.updateContent() runs.
        f.setChatContent(show);
        f.update(f.getId());
        super.updateContent();
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
