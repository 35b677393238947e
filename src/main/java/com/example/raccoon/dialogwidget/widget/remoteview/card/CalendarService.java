/*
 * Hands the calendar grid a CalendarDataLoader built from the adapter intent as its RemoteViews
 * factory.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.card;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.CalendarDataLoader;

public class CalendarService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new CalendarDataLoader(intent);
    }
}
