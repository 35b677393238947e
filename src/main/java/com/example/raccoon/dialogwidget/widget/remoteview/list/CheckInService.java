/*
 * Serves the check-in list: each bind of the service gets a new CheckInDataLoader made from the
 * intent it was bound with, and that loader supplies the rows.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.CheckInDataLoader;

/**
 * Gives each bind its own CheckInDataLoader, built from the binding intent.
 */
public class CheckInService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new CheckInDataLoader(intent);
    }
}
