package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.RSSDataLoader;

/**
 * Gives each bind its own RSSDataLoader, built from the binding intent.
 */
public class RSSService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new RSSDataLoader(intent);
    }
}
