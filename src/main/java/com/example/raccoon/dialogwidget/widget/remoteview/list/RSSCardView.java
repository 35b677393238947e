package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.service.update.RSSDataService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.StringUtils;

/**
 * The RSS feeds as a card: the same entries as RSSView (RSSService), under a title row with a
 * refresh button. Feeds are fetched on demand or once the rate interval has passed.
 */
public class RSSCardView extends ListCardView {
    public RSSCardView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_list_rss_card, R.id.lvRssCard, R.id.ivRssCardEmpty);
    }

    @Override
    public void onClickAction(int viewId, Intent fillInIntent) {
        switch (viewId) {
            case R.id.ivRssCardRefresh:
            case R.id.ivRssCardEmpty:
                onClickUpdate(fillInIntent);
                break;
            default:
                FrameWorkWidget.refreshWidget(widget);
                break;
        }
    }

    @Override
    public void updateContent() {
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        setListHeader(R.id.tvRssCardMsg, widgetFeature.getChatContent(), "RSS订阅", R.id.ivRssCardIcon,
                R.drawable.vector_settings, R.id.ivRssCardRefresh, R.drawable.vector_refresh);
        // As in RSSView: 0 shows the title row's text, any other value hides it.
        setViewVisibility(R.id.tvRssCardMsg, widgetFeature.getRssTitleShow() == 0 ? View.VISIBLE : View.INVISIBLE);
        setListAdapter(R.id.ivRssCardRefresh, RSSService.class);
    }

    @Override
    public void onForceUpdate(Intent intent) {
        RSSDataService.startUpdateWithAction(widget, "AW_PROVIDER_FORCE_UPDATE");
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.showToast("正在更新数据...");
        RSSDataService.startUpdateWithAction(widget, "AW_PROVIDER_CLICK_UPDATE");
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType remoteCardType) {
        FrameWorkWidget.refreshWidget(widget);
        // The feeds are fetched again only once the configured interval has passed.
        if ((StringUtils.currentTime() - widget.getUpdateTime())
                >= RSSView.UpdateRate.fromValue(widget.getWidgetFeature().getRssUpdateRate()).millis) {
            RSSDataService.startUpdate(widget);
        }
    }
}
