/*
 * Draws the note card from the style's background, colour, font type, size and text gravity, with
 * "(便签内容)" while the feature's text is empty. Taps only redraw it.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.card;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.WidgetRemoteViews;

/**
 * The note card: the feature's text over the whole card, lined up by the style's text gravity.
 */
public class NoteView extends WidgetRemoteViews {

    public NoteView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_card_note);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        setStyleBackground();
        setTextColorFromHex(R.id.note_text, style.getFontColor());
        setHtmlText(R.id.note_text, firstNonEmpty(feature.getChatContent(), "(便签内容)"), style.getFontType());
        setTextViewTextSize(R.id.note_text, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
        // TOP is always OR-ed onto the style's text gravity, so the text starts at the top of the
        // card whatever horizontal gravity the style sets.
        setInt(R.id.note_text, "setGravity", style.getTextGravity() | Gravity.TOP);
        setClickIntent(R.id.note_root, new Intent());
    }

    @Override
    public void onClickAction(int viewId, Intent intent) {
        // Any tap on the card only redraws it; the view id and the intent are ignored.
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
