/*
 * Keeps a counter in the feature's database row and shows it after the label in the chip text
 * inherited from ChipTextView. A tap reloads the row, changes the count by button id, saves it,
 * copies it into the widget's in-memory feature and redraws. The draw side only reads countNumber
 * and never saves.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.chip;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

/**
 * The counter chip: the feature's text ("计数" when empty) and its count (WidgetFeature.countNumber).
 * The "+1" button adds one; with the expanded buttons (countBtnShow 1) "-1" takes one and "重置"
 * sets it back to 0.
 */
public class ChipCountToolView extends ChipTextView {

    public ChipCountToolView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_chip_count);
    }

    @Override
    public void onClickAction(int id, Intent intent) {
        // The widget came in a parcel; the stored row holds the current count.
        WidgetFeature f = LitePal.find(WidgetFeature.class, widget.getWidgetFeature().getId());
        // Null when the row no longer exists; the tap is then dropped without a redraw.
        if (f == null) {
            return;
        }
        switch (id) {
            case R.id.chip_count_btn:
                f.setCountNumber(f.getCountNumber() + 1);
                break;
            case R.id.chip_minus_btn:
                // There is no lower bound: at 0, a tap on -1 stores -1.
                f.setCountNumber(f.getCountNumber() - 1);
                break;
            case R.id.chip_reset_btn:
                f.setCountNumber(0);
                break;
            default:
                FrameWorkWidget.refreshWidget(widget);
                return;
        }
        // The count is saved before the in-memory copy and the redraw.
        f.update(f.getId());
        // The widget's own feature is a separate object from f; without this copy, the redraw
        // would show the old count.
        widget.getWidgetFeature().setCountNumber(f.getCountNumber());
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature f = widget.getWidgetFeature();
        // The text is the label; the count is shown after it for this build only.
        String label = f.getChatContent();
        // For example, label "喝水" with count 3 draws "喝水 3", and an empty label draws "计数 3".
        f.setChatContent((TextUtils.isEmpty(label) ? "计数" : label) + " " + f.getCountNumber());
        super.updateContent();
        // Restoring the label keeps the count out of chatContent, so it isn't appended a second
        // time on the next draw.
        f.setChatContent(label);

        // countBtnShow 1 shows the -1 and reset buttons; any other value leaves only +1.
        int expanded = f.getCountBtnShow() == 1 ? View.VISIBLE : View.GONE;
        setViewVisibility(R.id.chip_minus_btn, expanded);
        setViewVisibility(R.id.chip_reset_btn, expanded);
        for (int id : new int[]{R.id.chip_count_btn, R.id.chip_minus_btn, R.id.chip_reset_btn}) {
            setTextColorFromHex(id, style.getFontColor());
            setClickIntent(id, new Intent());
        }
    }
}
