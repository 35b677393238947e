package com.example.raccoon.dialogwidget.widget.remoteview.text;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.WidgetRemoteViews;

/**
 * The bubble clock: the time in a chat bubble, in the style's clock format (HH:mm when none). A tap
 * opens the chosen app.
 */
public class ClockView extends WidgetRemoteViews {

    public ClockView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_text_clock);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        setStyleBackground();
        setAccentColor(style.getBubbleColor());
        setTextColorFromHex(R.id.clock_text, style.getFontColor());
        setTextFormat(R.id.clock_text, firstNonEmpty(style.getClockFormat(), "HH:mm"));
        setTextViewTextSize(R.id.clock_text, TypedValue.COMPLEX_UNIT_SP, style.getClockFontSize());
        setClickIntent(R.id.clock_text, new Intent());
    }

    @Override
    public void onClickAction(int viewId, Intent intent) {
        openChosenApp(widget.getWidgetFeature().getWeatherAppPkgName());
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
