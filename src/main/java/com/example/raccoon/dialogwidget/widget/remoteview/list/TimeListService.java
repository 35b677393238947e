/*
 * Supplies the time list's rows: each bind gets a new TimeListDataLoader built from the binding
 * intent, and onUnbind defers to the base class.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.TimeListDataLoader;

public class TimeListService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new TimeListDataLoader(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
