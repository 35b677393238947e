/*
 * Shows the clipboard card: the header uses the feature's clipboard title or "粘贴板" with the
 * clipboard and add icons, and the list gets a top padding taken from the style. Its rows come
 * from ClipboardService through the base card's adapter. The add and empty icons open the add
 * screen for this widget, and every other view id redraws the widget.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.ClipboardAddActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * The widget's saved snippets (ClipboardService) under its title; the add icon adds one. A row's
 * tap copies its text, a triple tap edits it.
 */
public class ClipboardView extends ListCardView {
    public ClipboardView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_list_clipboard, R.id.lvClipboard, R.id.ivClipboardEmpty);
    }

    @Override
    public void onClickAction(int viewId, Intent fillInIntent) {
        switch (viewId) {
            case R.id.ivClipboardAdd:
            case R.id.ivClipboardEmpty:
                // The add screen looks the widget up by its database id.
                ClipboardAddActivity.start(widget.getId());
                break;
            default:
                FrameWorkWidget.refreshWidget(widget);
                break;
        }
    }

    @Override
    public void updateContent() {
        setListHeader(R.id.tvClipboardTitle, widget.getWidgetFeature().getClipboardTitle(), "粘贴板", R.id.ivClipboardIcon,
                R.drawable.vector_clipboard, R.id.ivClipboardAdd, R.drawable.vector_add);
        // The padding row of the editor sets the space above the list.
        int top = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(context, widget.getWidgetStyle().getQuickTopPadding());
        setViewPadding(R.id.lvClipboard, 0, top, 0, 0);
        setListAdapter(R.id.ivClipboardAdd, ClipboardService.class);
    }
}
