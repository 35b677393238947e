/*
 * Hosts a two-sided chat. updateContent clears the content container, then adds a left and a right
 * bubble view, each built from the same widget and marked inline. Taps come back carrying the
 * action that each child bubble set on its content text. onClickAction opens the send screen for
 * ACTION_RIGHT, while onAction opens the editor through a freshly built view for the matching
 * side. Both update callbacks refresh the whole widget.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.chat;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.ChatSendActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.service.widget.RealTimeService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

/**
 * 双侧聊天
 */

public class ChatView extends WidgetRemoteViews {

    public ChatView(Context context, AppWidget appWidget) {
        super(context, appWidget, R.layout.__picker_linear_reverse);

        // Because this runs in the constructor, every new ChatView issues the service action for
        // its widget.
        RealTimeService.startAction(appWidget, 0);

    }

    @Override
    public void notifyDataChanged() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onClickAction(int viewId, Intent intent) {
        String action = intent.getAction();
        // Switching on a null string would throw NullPointerException, so a tap without an action
        // is ignored.
        if (action == null) {
            return;
        }
        switch (action) {
            case "ACTION_LEFT":
                ChatLeftView chatLeftView = new ChatLeftView(App.context, widget);
                break;
            case "ACTION_RIGHT":
                ChatRightView chatRightView = new ChatRightView(App.context, widget);
                // The send screen opens for the same widget id this view holds, since the right
                // bubble is built from it.
                ChatSendActivity.launch(chatRightView.widget.getId());
                break;
        }
    }

    @Override
    public void updateContent() {

        // Clearing first keeps a repeated update from appending another pair after the bubbles
        // already there. The left bubble is added before the right one.
        removeAllViews(R.id.content);

        ChatLeftView chatLeftView = new ChatLeftView(App.context, widget);
        chatLeftView.setInline(true);
        addView(R.id.content, chatLeftView);
        ChatRightView chatRightView = new ChatRightView(App.context, widget);
        chatRightView.setInline(true);
        addView(R.id.content, chatRightView);
    }

    @Override
    public void onAction(int viewId, Intent intent) {
        // Same routing as onClickAction, but it opens the editor through the side matching the
        // action.
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        switch (action) {
            case "ACTION_LEFT":
                ChatLeftView chatLeftView = new ChatLeftView(App.context, widget);
                chatLeftView.editWidget(chatLeftView.widget);
                break;
            case "ACTION_RIGHT":
                ChatRightView chatRightView = new ChatRightView(App.context, widget);
                chatRightView.editWidget(chatRightView.widget);
                break;
        }
    }

    @Override
    public void onForceUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onUpdate(Intent eventData, RemoteCardType type) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onClickUpdate(Intent intent) {

    }

}
