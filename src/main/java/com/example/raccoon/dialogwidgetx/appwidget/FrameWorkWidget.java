package com.example.raccoon.dialogwidgetx.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.service.widget.KeepService;
import com.example.raccoon.dialogwidget.widget.service.widget.ScheduleService;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseWidgetItemView;
import unnamed.RemoteCardType;
import unnamed.WidgetCache;
import unnamed.WidgetRemoteViews;

/**
 * The provider of every home-screen widget. Each placed widget has one AppWidget row (found by its
 * system id); the row's type picks the RemoteViews class that draws it.
 */
public class FrameWorkWidget extends AppWidgetProvider {

    /**
     * A new widget gets its row here, with type NULL (drawn as "未设置") until the user picks one.
     * Every widget is drawn, then ScheduleService hands each view its periodic update.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        List<AppWidget> widgets = new ArrayList<>();
        for (int appWidgetId : appWidgetIds) {
            widgets.add(findOrCreate(appWidgetId));
        }
        for (AppWidget widget : widgets) {
            refreshWidget(widget);
        }
        ScheduleService.start(appWidgetIds, null);
    }

    /**
     * The rows stay, so ResumeWidgetActivity can offer a removed widget's settings again; only the
     * type cache forgets the ids.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            WidgetCache.cache.remove(appWidgetId);
            AppWidget widget = AppWidget.findByAppWidgetId(appWidgetId, true);
            if (widget != null) {
                getWidgetView(context, widget).onDetach();
            }
        }
    }

    @Override
    public void onEnabled(Context context) {
        KeepService.updateKeepService();
    }

    /**
     * The widget was resized: it is drawn again with the new options.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        AppWidget widget = AppWidget.findByAppWidgetId(appWidgetId, true);
        if (widget != null) {
            refreshWidget(widget);
        }
    }

    /**
     * After a restore the system gives the widgets new ids: their rows follow.
     */
    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        for (int i = 0; i < oldWidgetIds.length && i < newWidgetIds.length; i++) {
            AppWidget widget = AppWidget.findByAppWidgetId(oldWidgetIds[i], false);
            if (widget != null) {
                widget.setAppWidgetId(newWidgetIds[i]);
                widget.update(widget.getId());
            }
        }
    }

    /**
     * The widget's row, saved now (type NULL, default style and feature) when it has none.
     */
    public static AppWidget findOrCreate(int appWidgetId) {
        AppWidget widget = AppWidget.findByAppWidgetId(appWidgetId, true);
        if (widget == null) {
            widget = new AppWidget();
            widget.setAppWidgetId(appWidgetId);
            widget.save();
            widget = AppWidget.findByAppWidgetId(appWidgetId, true);
        }
        return widget;
    }

    /**
     * Shows the text as a short toast, from any thread.
     */
    public static void showToast(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Draws one widget from its stored row (read again, so edits saved since the caller loaded it
     * show) and hands the views to AppWidgetManager. A widget no longer on the home screen is
     * skipped.
     */
    public static void refreshWidget(AppWidget appWidget) {
        if (appWidget == null || !isWidgetExist(appWidget.getAppWidgetId())) {
            return;
        }
        AppWidget stored = AppWidget.findByAppWidgetId(appWidget.getAppWidgetId(), true);
        if (stored != null) {
            appWidget = stored;
        }
        WidgetCache.cacheWidget(appWidget);
        WidgetRemoteViews views = getWidgetView(App.context, appWidget).build();
        AppWidgetManager.getInstance(App.context).updateAppWidget(appWidget.getAppWidgetId(), views);
        views.notifyDataChanged();
    }

    /**
     * Draws every placed widget of the type.
     */
    public static void refreshWidgets(int typeId) {
        List<Integer> ids = getWidgetIds();
        List<AppWidget> widgets = LitePal.where("appwidgettype = ?", String.valueOf(typeId))
                .find(AppWidget.class, true);
        for (AppWidget widget : widgets) {
            if (ids.contains(widget.getAppWidgetId())) {
                refreshWidget(widget);
            }
        }
    }

    /**
     * Draws every placed widget.
     */
    public static void updateAll() {
        for (int appWidgetId : getWidgetIds()) {
            refreshWidget(findOrCreate(appWidgetId));
        }
    }

    public static boolean isWidgetExist(int appWidgetId) {
        return getWidgetIds().contains(appWidgetId);
    }

    /**
     * The system ids of the widgets placed on the home screen.
     */
    public static List<Integer> getWidgetIds() {
        int[] ids = AppWidgetManager.getInstance(App.context)
                .getAppWidgetIds(new ComponentName(App.context, FrameWorkWidget.class));
        List<Integer> list = new ArrayList<>();
        for (int id : ids) {
            list.add(id);
        }
        return list;
    }

    /**
     * A new view object of the widget's type (its RemoteViews class, built from (Context,
     * AppWidget)); not yet rendered.
     */
    public static WidgetRemoteViews getWidgetView(Context context, AppWidget appWidget) {
        RemoteCardType type = RemoteCardType.getTypeFromID(appWidget.getAppWidgetType());
        try {
            return (WidgetRemoteViews) type.viewClass.getConstructor(Context.class, AppWidget.class)
                    .newInstance(context, appWidget);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.viewClass.getName(), e);
        }
    }

    /**
     * A new row view of the named BaseWidgetItemView class, for routing a tap on a list row; null
     * when the class cannot be built.
     */
    public static BaseWidgetItemView createItemView(Context context, AppWidget appWidget, String className) {
        try {
            return (BaseWidgetItemView) Class.forName(className).getConstructor(Context.class, AppWidget.class)
                    .newInstance(context, appWidget);
        } catch (ReflectiveOperationException | ClassCastException | NullPointerException e) {
            return null;
        }
    }
}
