/*
 * Draws the feature's HTML text on one line over the style's background, in the style's colour,
 * font type and size, with "(跑马灯文本)" shown while the text is empty. Tap and tap update only
 * redraw.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.card;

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
 * The marquee card: the feature's text on one line, scrolling across the card.
 */
public class MarqueeView extends WidgetRemoteViews {

    public MarqueeView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_card_marquee);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        setStyleBackground();
        setTextColorFromHex(R.id.marquee_text, style.getFontColor());
        setHtmlText(R.id.marquee_text, firstNonEmpty(feature.getChatContent(), "(跑马灯文本)"), style.getFontType());
        setTextViewTextSize(R.id.marquee_text, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
        // The root carries an empty intent, and onClickAction ignores both the intent and the view
        // id.
        setClickIntent(R.id.marquee_root, new Intent());
    }

    /**
     * A tap draws the card again, which restarts the scrolling.
     */
    @Override
    public void onClickAction(int viewId, Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
