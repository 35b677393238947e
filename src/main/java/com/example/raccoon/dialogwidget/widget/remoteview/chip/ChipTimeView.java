/*
 * Builds the count chip's text on each update: the feature's target date goes through a helper
 * that returns a long, that long fills the feature's format pattern, and the result is saved on
 * the feature before the base chip draws it. Building the view calls KeepService.updateKeepService
 * every time, and a tap only redraws the widget, so the count is worked out again.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.chip;

import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.service.widget.KeepService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * The count-down/up chip: the feature's format pattern filled with the days to or since its
 * target date, saved as the chip's text.
 */
public class ChipTimeView extends ChipTextView {

    public ChipTimeView(Context context, AppWidget widget) {
        super(context, widget);
        KeepService.updateKeepService();
    }

    @Override
    public void onClickAction(int id, Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
        FrameWorkWidget.showToast("计时数据已刷新");
    }

    @Override
    public void updateContent() {
        WidgetFeature f = widget.getWidgetFeature();
        long diff = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illlllllllllllllllllll(f.getTimeTargetDate());
        String show;
        try {
            // As in TimeView: one long argument; a null or unfit pattern shows the error text.
            show = String.format(f.getTimeFormatText(), diff);
        } catch (Exception e) {
            e.printStackTrace();
            show = "(表达式有误,请重新填写)";
        }
        // The text is set and written back with update(getId()) before super.updateContent runs,
        // so that call finds the new value on the feature and the stored row holds it too.
        f.setChatContent(show);
        f.update(f.getId());
        super.updateContent();
    }
}
