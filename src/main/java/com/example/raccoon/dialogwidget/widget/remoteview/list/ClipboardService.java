/*
 * Serves the clipboard list: each bind of the service gets a new ClipboardDataLoader made from the
 * binding intent, and that loader supplies the rows.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.ClipboardDataLoader;

/**
 * Gives each bind its own ClipboardDataLoader, built from the binding intent.
 */
public class ClipboardService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ClipboardDataLoader(intent);
    }
}
