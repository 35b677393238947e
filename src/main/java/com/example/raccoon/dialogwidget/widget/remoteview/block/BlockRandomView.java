/*
 * Shows a random number, drawn anew on every redraw, together with the range it came from.
 * updateContent reads the two bounds from the feature, asks RandomRange for a number and writes
 * both texts. Taps and updates only redraw, and the redraw is what draws the new number.
 * RandomRange holds one Random that every tile shares.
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

import java.util.Random;

import unnamed.WidgetRemoteViews;

/**
 * The BLOCK_RANDOM widget: a random number between the feature's randomStart and randomEnd, both
 * included, on a square tile, with the range under it. Every drawing, and so every tap, draws a
 * new number.
 */
public class BlockRandomView extends WidgetRemoteViews {

    public BlockRandomView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_block_random);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        setStyleBackground();

        int start = feature.getRandomStart();
        int end = feature.getRandomEnd();
        setTextViewText(R.id.block_random_number, String.valueOf(RandomRange.nextBetween(start, end)));
        // The range is shown as saved, so bounds typed high first read "9 ~ 2" while the number
        // still falls between 2 and 9.
        setTextViewText(R.id.block_random_range, start + " ~ " + end);
        // Only the range text follows the font size.
        setTextViewTextSize(R.id.block_random_range, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
        setColorOrDefault(R.id.block_random_number, style.getFontColor(), "#FFFFFF");
        setColorOrDefault(R.id.block_random_range, style.getFontColor(), "#FFFFFF");
        setClickIntent(R.id.block_random_root, new Intent());
    }

    /**
     * A tap draws a new number.
     */
    @Override
    public void onClickAction(int id, Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    /**
     * The drawing rule, apart from the view so that it runs without one.
     */
    public static class RandomRange {
        public static final Random random = new Random();

        /**
         * A number from the smaller to the larger bound, both included. The editor saves the
         * bounds as typed, so they may come in either order; (5, 5) always gives 5.
         */
        public static int nextBetween(int start, int end) {
            // The arithmetic is done in long because the span reaches 2^32 for the full int range,
            // which would overflow an int.
            long low = Math.min(start, end);
            long span = Math.max(start, end) - low + 1;
            // nextDouble lies in [0, 1), so the offset always stays below the span. With (3, 1):
            // low is 1 and span is 3, and a draw of 0.7 gives 2.1, cut to 2, so the result is 3.
            return (int) (low + (long) (random.nextDouble() * span));
        }
    }
}
