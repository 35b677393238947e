/*
 * Supplies usage status rows: each bind gets a new UsageStatusDataLoader built from the binding
 * intent, and onUnbind defers to the base class.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.UsageStatusDataLoader;

public class UsageStatusService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new UsageStatusDataLoader(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
