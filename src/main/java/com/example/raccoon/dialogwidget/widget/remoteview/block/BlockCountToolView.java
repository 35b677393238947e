/*
 * Keeps a counter in the widget's stored feature row and draws it on a tile with add, minus and
 * reset buttons. updateContent draws from the widget it was given. onClickAction reloads the row,
 * changes the count, saves it and redraws from that saved row. The order read, change, save,
 * refresh is what lets the next drawing show the new count.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.block;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.WidgetRemoteViews;

/**
 * The BLOCK_COUNT_TOOL widget: a counter (WidgetFeature.countNumber) under its title (the
 * feature's chatContent) on a square tile. countBtnShow 0 shows the count button only, 1 expands
 * it with the minus and reset buttons.
 */
public class BlockCountToolView extends WidgetRemoteViews {

    public BlockCountToolView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_block_count_tool);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        setStyleBackground();

        // An empty title falls back to the default counter label passed here.
        setTextOrDefault(R.id.block_count_title, feature.getChatContent(), "计数器");
        setTextViewText(R.id.block_count_number, String.valueOf(feature.getCountNumber()));
        // Only the title follows the font size; the number keeps the layout's size.
        setTextViewTextSize(R.id.block_count_title, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());

        // Any value other than 1 hides minus and reset, and nothing here ever hides the add
        // button.
        int expanded = feature.getCountBtnShow() == 1 ? View.VISIBLE : View.GONE;
        setViewVisibility(R.id.block_count_minus, expanded);
        setViewVisibility(R.id.block_count_reset, expanded);

        int[] textIds = {R.id.block_count_title, R.id.block_count_number, R.id.block_count_minus,
                R.id.block_count_add, R.id.block_count_reset};
        // The buttons are coloured together with the texts, so all five views share the font
        // colour.
        for (int textId : textIds) {
            setColorOrDefault(textId, style.getFontColor(), "#FFFFFF");
        }
        // Each button gets its own bare intent, and onClickAction tells them apart by the view id
        // alone.
        setClickIntent(R.id.block_count_add, new Intent());
        setClickIntent(R.id.block_count_minus, new Intent());
        setClickIntent(R.id.block_count_reset, new Intent());
    }

    /**
     * The buttons add one, take one or reset to 0. The count is read from the stored row, since
     * the widget in the tap's intent holds the count of the last drawing.
     */
    @Override
    public void onClickAction(int id, Intent intent) {
        AppWidget stored = AppWidget.findByAppWidgetId(widget.getAppWidgetId(), true);
        // With no stored row, nothing is changed or redrawn.
        if (stored == null) {
            return;
        }
        WidgetFeature feature = stored.getWidgetFeature();
        int count = feature.getCountNumber();
        if (id == R.id.block_count_add) {
            count++;
        } else if (id == R.id.block_count_minus) {
            // There is no lower bound: minus on 0 saves -1.
            count--;
        } else if (id == R.id.block_count_reset) {
            count = 0;
        } else {
            // Taps on any other view leave the row unchanged and skip the redraw.
            return;
        }
        feature.setCountNumber(count);
        // The count is saved before the refresh, so the redraw shows the new value: 4 plus one
        // shows 5.
        feature.update(feature.getId());
        FrameWorkWidget.refreshWidget(stored);
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
