/*
 * Draws the Doraemon decoration from the widget's style and feature: padding around the figure, a
 * bubble in the bubble colour and round radius, the same colour as accent, and the feature's text
 * as HTML in the font colour and font type, at the style's Doraemon size in sp. The figure is the
 * only view given a click intent, and any tap just redraws the widget, so the text is read again
 * from the feature.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.image;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.WidgetRemoteViews;

/**
 * The Doraemon decoration: the figure, kept in by the style's padding, saying the feature's text
 * in a bubble, in the style's Doraemon text size.
 */
public class DoraemonView extends WidgetRemoteViews {

    public DoraemonView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_image_doraemon);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        setPaddingDp(R.id.doraemon_image, style.getDoraemonPadding());
        setBubbleStyle(style.getBubbleColor(), style.getRoundRadius());
        setAccentColor(style.getBubbleColor());
        setTextColorFromHex(R.id.doraemon_text, style.getFontColor());
        setHtmlText(R.id.doraemon_text, firstNonEmpty(widget.getWidgetFeature().getChatContent(), "(自定义文本)"), style.getFontType());
        setTextViewTextSize(R.id.doraemon_text, TypedValue.COMPLEX_UNIT_SP, style.getDoraemonFontSize());
        setClickIntent(R.id.doraemon_image, new Intent());
    }

    @Override
    public void onClickAction(int viewId, Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
