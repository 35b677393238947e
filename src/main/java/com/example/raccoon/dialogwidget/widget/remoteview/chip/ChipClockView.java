/*
 * Reuses ChipTextView's chip frame through updateChip but skips its text, and draws the clock view
 * instead. The package for the tap is taken from the feature's weather-app package at draw time
 * and read back from the intent when tapped. Taps on any other view only redraw.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.chip;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * The clock chip: a clock in the chip's bubble, in the style's clock pattern ("MM/dd HH:mm" when
 * unset) and clock size. A tap on the bubble opens the app chosen in the editor.
 */
public class ChipClockView extends ChipTextView {

    public ChipClockView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_chip_clock);
    }

    @Override
    public void onClickAction(int id, Intent intent) {
        if (id == R.id.chip_bubble) {
            openChosenApp(intent.getStringExtra("pkg"));
        } else {
            FrameWorkWidget.refreshWidget(widget);
        }
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        updateChip();
        String format = style.getClockFormat();
        setTextFormat(R.id.chip_clock, TextUtils.isEmpty(format) ? "MM/dd HH:mm" : format);
        setTextColorFromHex(R.id.chip_clock, style.getFontColor());
        setTextViewTextSize(R.id.chip_clock, TypedValue.COMPLEX_UNIT_SP, style.getClockFontSize());
        // Set after updateChip, which gives the bubble an intent without the "pkg" extra; this
        // later intent carries it.
        setClickIntent(R.id.chip_bubble, new Intent().putExtra("pkg", widget.getWidgetFeature().getWeatherAppPkgName()));
    }
}
