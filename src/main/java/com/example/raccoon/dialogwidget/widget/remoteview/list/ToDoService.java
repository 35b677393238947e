package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.ToDoDataLoader;

public class ToDoService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ToDoDataLoader(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
