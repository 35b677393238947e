package com.example.raccoon.dialogwidget.widget.remoteview.text;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.WidgetRemoteViews;

/**
 * The TEXT widget: the feature's chatContent in a bubble. TimeView and WeatherView fill
 * chatContent and then draw it through this class.
 */
public class TextView extends WidgetRemoteViews {

    public TextView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_text_bubble);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        setStyleBackground();
        setAccentColor(style.getBubbleColor());
        setTextColorFromHex(R.id.attic_dial_push_time, style.getFontColor());
        setHtmlText(R.id.attic_dial_push_time, feature.getChatContent(), style.getFontType());
        setTextViewTextSize(R.id.attic_dial_push_time, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
        setClickIntent(R.id.attic_dial_push_time, new Intent());
    }

    /**
     * A tap draws the widget again.
     */
    @Override
    public void onClickAction(int id, Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onAction(int id, Intent intent) {
        editWidget(widget);
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
