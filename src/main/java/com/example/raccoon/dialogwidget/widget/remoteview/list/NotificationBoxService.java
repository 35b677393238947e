/*
 * Serves the notification list: each bind of the service gets a new NotificationBoxDataLoader made
 * from the binding intent, and that loader supplies the rows.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.NotificationBoxDataLoader;

/**
 * Gives each bind its own NotificationBoxDataLoader, built from the binding intent.
 */
public class NotificationBoxService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new NotificationBoxDataLoader(intent);
    }
}
