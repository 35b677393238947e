/*
 * A widget card that shows a scrolling list of feed entries under a styled header with settings
 * and refresh icons. updateContent applies the widget's style and feature settings and binds the
 * scvHotWords list to RSSService. notifyDataChanged makes AppWidgetManager reload that list.
 * onUpdate starts RSSDataService only once the interval from the stored rate has passed since the
 * widget's last update time. Refresh taps and forced updates start it at once, tagged with an
 * action string.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.service.update.RSSDataService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.StringUtils;
import unnamed.WidgetRemoteViews;

public class RSSView extends WidgetRemoteViews {
    // Feed refresh intervals, looked up by the stored rate setting
    public enum UpdateRate {
        /**
         * Each code is a decimal string matched against the stored int setting. HALF_HOUR's
         * interval is 1000 * 60 * 30 = 1,800,000.
         */
        HALF_HOUR("0", 1000 * 60 * 30),
        HOUR("1", 1000 * 60 * 60 * 1),
        TWO_HOUR("2", 1000 * 60 * 60 * 2),
        /**
         * CLOCK waits a full day: 1000 * 60 * 60 * 24 = 86,400,000.
         */
        CLOCK("3", 1000 * 60 * 60 * 24),;
        public String code;
        public long millis;

        UpdateRate(String code, long millis) {
            this.code = code;
            this.millis = millis;
        }

        /**
         * Converts the int to its decimal string and scans values() in declaration order, so 2
         * gives TWO_HOUR. Any unmatched int, such as -1 or 4, falls back to HALF_HOUR and never
         * yields null.
         */
        public static UpdateRate fromValue(int code) {
            String strCode = code + "";
            for (UpdateRate rate : values()) {
                if (rate.code.equals(strCode)) {
                    return rate;
                }
            }
            return HALF_HOUR;
        }
    }

    public RSSView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_card_rss);
    }

    @Override
    public void notifyDataChanged() {
        // Only the scvHotWords collection is told its data changed, so the framework asks that
        // list's factory to reload its rows. The rest of the card is not rebuilt by this call.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(
                widget.getAppWidgetId(),
                R.id.scvHotWords);
    }

    @Override
    public void onClickAction(int viewId, Intent fillInIntent) {
        // Only the refresh icon starts a data update. Every other id, list item taps included,
        // just refreshes the widget.
        switch (viewId) {
            case R.id.ivRefresh:
                onClickUpdate(fillInIntent);
                break;
            default:
                FrameWorkWidget.refreshWidget(widget);
                break;
        }
    }

    @Override
    public void onAction(int viewId, Intent intent) {
        // Both arguments are ignored, so every action opens the edit flow for this widget.
        editWidget(widget);
    }

    @Override
    public void updateContent() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        setPreviewImage(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        setBubbleStyle(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());
        setTextOrDefault(R.id.tvMsg, widgetFeature.getChatContent(), "RSS订阅");
        // A stored value of 0 shows the title and ivSpe. Any other value sets both to GONE, so
        // they take no layout space.
        if (widgetFeature.getRssTitleShow() == 0) {
            setViewVisibility(R.id.tvTitle, View.VISIBLE);
            setViewVisibility(R.id.ivSpe, View.VISIBLE);
        } else {
            setViewVisibility(R.id.tvTitle, View.GONE);
            setViewVisibility(R.id.ivSpe, View.GONE);
        }
        // Text and all icon tints share the one font colour, keeping the header consistent.
        setTextColorFromHex(R.id.tvMsg, widgetStyle.getFontColor());
        setImageTint(R.id.ivSetting, R.drawable.vector_settings, widgetStyle.getFontColor());
        setImageTint(R.id.ivRefresh, R.drawable.vector_refresh, widgetStyle.getFontColor());
        setClickIntent(R.id.llRoot, new Intent());
        setItemIntent(R.id.scvHotWords, new Intent());
        Intent intent = new Intent();
        intent.setAction("AW_PROVIDER_CLICK_UPDATE");
        // The widget id goes in an array under EXTRA_APPWIDGET_IDS, the standard key for widget
        // ids, so a receiver can tell which widget was tapped.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widget.getAppWidgetId()});
        setClickIntent(R.id.ivRefresh, intent);
        // List rows come from RSSService, and the intent is built from the application context
        // rather than the view's context.
        setRemoteAdapter(R.id.scvHotWords, new Intent(App.context, RSSService.class));
    }

    @Override
    public void onForceUpdate(Intent intent) {
        // Skips the interval check in onUpdate and starts the data service straight away with the
        // force action.
        RSSDataService.startUpdateWithAction(widget, "AW_PROVIDER_FORCE_UPDATE");
    }

    @Override
    public void onClickUpdate(Intent intent) {
        // The toast appears before the update is requested, so the user sees feedback even if the
        // fetch takes a while.
        FrameWorkWidget.showToast("正在更新数据...");
        RSSDataService.startUpdateWithAction(widget, "AW_PROVIDER_CLICK_UPDATE");
    }

    @Override
    public void onRemove() {

    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType remoteCardType) {
        // Example: with rate 1 (HOUR, 3,600,000), a difference of 1,200,000 since getUpdateTime
        // only refreshes, while a difference of 3,700,000 refreshes and then starts
        // RSSDataService. Both branches refresh first, so stored data is drawn whether or not a
        // fetch follows.
        WidgetFeature widgetFeature = widget.getWidgetFeature();

        // Fetch the feed again only once the configured interval has passed
        if ((StringUtils.currentTime() - widget.getUpdateTime()) < UpdateRate.fromValue(widgetFeature.getRssUpdateRate()).millis) {
            FrameWorkWidget.refreshWidget(widget);
        } else {
            FrameWorkWidget.refreshWidget(widget);
            RSSDataService.startUpdate(widget);
        }
    }
}
