/*
 * Builds the calendar card's header (month title and seven weekday labels, coloured and sized from
 * the style) and binds the day grid to CalendarService, whose factory supplies the cells. The
 * title comes from the device clock at draw time, so every refreshWidget call rewrites it.
 * notifyDataChanged only asks the host to reload the grid's items.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.card;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

/**
 * The calendar card: this month's grid, one CalendarDayItem a day (CalendarService), with the
 * lunar day and a mark on days that have to-dos. A tap on a day of this month opens its to-dos.
 */
public class CalendarView extends WidgetRemoteViews {

    public CalendarView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_card_calendar);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        setStyleBackground();
        setTextColorFromHex(R.id.calendar_title, style.getFontColor());
        int[] weekIds = {R.id.calendar_week_0, R.id.calendar_week_1, R.id.calendar_week_2, R.id.calendar_week_3,
                R.id.calendar_week_4, R.id.calendar_week_5, R.id.calendar_week_6};
        // The editor's card size (WidgetStyle.cardSize): 1 draws the title and week days larger.
        int titleSize = style.getCardSize() == 1 ? 20 : 16;
        setTextViewTextSize(R.id.calendar_title, TypedValue.COMPLEX_UNIT_SP, titleSize);
        for (int id : weekIds) {
            setTextColorFromHex(id, style.getFontColor());
            setTextViewTextSize(id, TypedValue.COMPLEX_UNIT_SP, titleSize - 2);
        }
        // The month is read at draw time, so after a month ends the title stays on the old month
        // until something redraws the card.
        setTextViewText(R.id.calendar_title, new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(new Date()));
        setClickIntent(R.id.calendar_title, new Intent());
        setItemIntent(R.id.calendar_grid, new Intent());
        // The adapter intent names CalendarService, which builds the grid's factory from it.
        setRemoteAdapter(R.id.calendar_grid, new Intent(App.context, CalendarService.class));
    }

    @Override
    public void notifyDataChanged() {
        // Only the grid's view id is notified, so the host asks the factory for fresh items
        // without rebuilding the header.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.calendar_grid);
    }

    /**
     * A tap on the title draws the month again (the day may have changed).
     */
    @Override
    public void onClickAction(int viewId, Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType type) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
