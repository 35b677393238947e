package com.example.raccoon.dialogwidget.widget.remoteview.text;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.WidgetRemoteViews;

/**
 * The site-logo decoration: the user's left text beside the fixed right part on its orange block,
 * both in the style's logo size.
 */
public class PrSiteLogoView extends WidgetRemoteViews {

    public PrSiteLogoView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_text_pr_site_logo);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        setBubbleStyle(style.getBubbleColor(), style.getRoundRadius());
        setColorOrDefault(R.id.pr_site_left, style.getFontColor(), "#FFFFFF");
        setTextViewText(R.id.pr_site_left, firstNonEmpty(widget.getWidgetFeature().getpSiteLeftText(), "某"));
        setTextViewTextSize(R.id.pr_site_left, TypedValue.COMPLEX_UNIT_SP, style.getpSiteFontSize());
        setTextViewTextSize(R.id.pr_site_right, TypedValue.COMPLEX_UNIT_SP, style.getpSiteFontSize());
        setClickIntent(R.id.pr_site_root, new Intent());
    }

    @Override
    public void onClickAction(int viewId, Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
