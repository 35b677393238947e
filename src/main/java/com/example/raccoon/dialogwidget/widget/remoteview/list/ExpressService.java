/*
 * Serves the parcel list: each bind of the service gets a new ExpressRemoteViewsFactory made from
 * the binding intent, and that factory supplies the rows.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.ExpressRemoteViewsFactory;

/**
 * Gives each bind its own ExpressRemoteViewsFactory, built from the binding intent.
 */
public class ExpressService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ExpressRemoteViewsFactory(intent);
    }
}
