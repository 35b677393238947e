package com.example.raccoon.dialogwidget.widget.remoteview.other;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.FeatureGroupActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import unnamed.WidgetRemoteViews;

/**
 * The "未设置" widget: every new widget shows it until a type is chosen. A tap, single or double,
 * opens the type picker for this widget.
 */
public class ConfigView extends WidgetRemoteViews {

    public ConfigView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_other_config);
    }

    @Override
    public void updateContent() {
        setClickIntent(R.id.config_root, new Intent());
    }

    @Override
    public void onClickAction(int viewId, Intent intent) {
        FeatureGroupActivity.launch(widget, "SET_TYPE");
    }

    /**
     * The unset type has no editor pages, so the design gesture leads to the type picker too.
     */
    @Override
    public void onAction(int viewId, Intent intent) {
        FeatureGroupActivity.launch(widget, "SET_TYPE");
    }
}
