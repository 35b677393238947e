/*
 * Supplies the target list's rows: each bind gets a new TargetDataLoader built from the binding
 * intent, and onUnbind defers to the base class.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.TargetDataLoader;

public class TargetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new TargetDataLoader(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
