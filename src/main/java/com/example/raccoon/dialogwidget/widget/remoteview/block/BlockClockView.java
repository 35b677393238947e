/*
 * Draws a clock tile whose time and date are set as formats rather than fixed strings, with an
 * optional lunar line worked out once per drawing. The constructor starts KeepService.
 * updateContent sets the text, sizes, colours and lunar line. A tap carries the chosen package in
 * its intent to onClickAction, which hands it to openChosenApp, and updates only redraw.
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
import com.example.raccoon.dialogwidget.widget.service.widget.KeepService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Calendar;

import unnamed.LunarDate;
import unnamed.WidgetRemoteViews;

/**
 * The BLOCK_CLOCK widget: a clock in the style's clock format ("HH:mm" when unset) over the date,
 * and today's lunar date when showLunar is 1, on a square tile. A tap opens the app chosen in the
 * editor.
 */
public class BlockClockView extends WidgetRemoteViews {

    public BlockClockView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_block_clock);
        // KeepService redraws every widget when the date changes, so the lunar date moves on.
        KeepService.updateKeepService();
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        setStyleBackground();

        // firstNonEmpty falls back to "HH:mm" when the style has no clock format, so the time view
        // never gets an empty pattern.
        setTextFormat(R.id.block_clock_time, firstNonEmpty(style.getClockFormat(), "HH:mm"));
        setTextFormat(R.id.block_clock_date, "MM月dd日 EEEE");
        // The time follows the clock font size, while the date and lunar lines share the ordinary
        // font size.
        setTextViewTextSize(R.id.block_clock_time, TypedValue.COMPLEX_UNIT_SP, style.getClockFontSize());
        setTextViewTextSize(R.id.block_clock_date, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
        setTextViewTextSize(R.id.block_clock_lunar, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());

        if (style.getShowLunar() == 1) {
            // The lunar text is worked out when the tile is drawn and stays until the next redraw.
            // Calendar months start at 0, hence the + 1: a March day gives MONTH 2 and is passed
            // as 3.
            Calendar today = Calendar.getInstance();
            setTextViewText(R.id.block_clock_lunar, LunarDate.fromSolar(today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)).getLunarText());
            setViewVisibility(R.id.block_clock_lunar, View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden line takes no room in the tile.
            setViewVisibility(R.id.block_clock_lunar, View.GONE);
        }

        setColorOrDefault(R.id.block_clock_time, style.getFontColor(), "#FFFFFF");
        setColorOrDefault(R.id.block_clock_date, style.getFontColor(), "#FFFFFF");
        setColorOrDefault(R.id.block_clock_lunar, style.getFontColor(), "#FFFFFF");
        // The package comes from the feature's weatherAppPkgName field and rides in the intent, so
        // onClickAction can read it without the feature.
        setClickIntent(R.id.block_clock_root, new Intent().putExtra("pkg", feature.getWeatherAppPkgName()));
    }

    /**
     * A tap opens the app set in the editor; with none set, a hint toast.
     */
    @Override
    public void onClickAction(int id, Intent intent) {
        openChosenApp(intent.getStringExtra("pkg"));
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
