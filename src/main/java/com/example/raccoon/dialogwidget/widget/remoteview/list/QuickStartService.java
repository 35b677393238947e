/*
 * Serves the quick-start grid: each bind of the service gets a new QuickStartDataLoader made from
 * the binding intent, and that loader supplies the shortcuts.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.QuickStartDataLoader;

/**
 * Gives each bind its own QuickStartDataLoader, built from the binding intent.
 */
public class QuickStartService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new QuickStartDataLoader(intent);
    }
}
