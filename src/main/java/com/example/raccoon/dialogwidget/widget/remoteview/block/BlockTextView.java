/*
 * Draws the feature's text as HTML in the style's font type, under a bubble icon tinted to the
 * font colour. A tap on the text redraws the tile, and updates do the same.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.block;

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
 * The BLOCK_TEXT widget: the feature's chatContent on a square tile, under a chat-bubble mark in
 * the font colour.
 */
public class BlockTextView extends WidgetRemoteViews {

    public BlockTextView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_block_text);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        setStyleBackground();
        // The bubble gets the style's font colour directly, while the text below is given white as
        // its fallback.
        setImageTint(R.id.bubble, R.drawable.bubble_chat, style.getFontColor());
        setColorOrDefault(R.id.block_text_content, style.getFontColor(), "#FFFFFF");
        setHtmlText(R.id.block_text_content, feature.getChatContent(), style.getFontType());
        setTextViewTextSize(R.id.block_text_content, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
        // Only the text view takes taps, not the whole tile.
        setClickIntent(R.id.block_text_content, new Intent());
    }

    /**
     * A tap draws the widget again.
     */
    @Override
    public void onClickAction(int id, Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
