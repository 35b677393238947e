/*
 * Draws the left-hand bubble of a two-sided chat. Nickname, message, avatar and bubble color come
 * from the feature's other-party chat data, while font size, corner radius and avatar padding come
 * from the widget style. updateContent reloads the widget first when its feature is missing, then
 * fills the views and tags the content text's click intent with ACTION_LEFT for the hosting
 * ChatView. onUpdate refreshes the whole widget and onAction opens the editor; the remaining
 * callbacks do nothing.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.LeftChatData;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

/**
 * 左侧
 */

public class ChatLeftView extends WidgetRemoteViews {

    /**
     * Holds the other party's data from the last updateContent call and is null until that first
     * call.
     */
    public LeftChatData otherChatData;

    public ChatLeftView(Context context, AppWidget appWidget) {
        super(context, appWidget, R.layout.__picker_linear_item);
    }

    @Override
    public void notifyDataChanged() {
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void updateContent() {
        // If the feature association is not loaded, the widget is fetched again by id with eager
        // loading (the true flag), so the feature and its other-party data used below are present.
        if (widget.getWidgetFeature() == null) {
            widget = LitePal.find(AppWidget.class, widget.getId(), true);
        }

        WidgetStyle style = widget.getWidgetStyle();
        otherChatData = widget.getWidgetFeature().getOtherChatData();

        setBubbleStyle(otherChatData.getBubbleColor(), style.getRoundRadius());
        setAccentColor(otherChatData.getBubbleColor());

        if (TextUtils.isEmpty(otherChatData.getNick())) {
            setViewVisibility(R.id.name_text, View.GONE);
        } else {
            setTextViewText(R.id.name_text, otherChatData.getNick());
            setViewVisibility(R.id.name_text, View.VISIBLE);
        }

        // This check runs after the nickname branch and alone decides the final visibility: 0
        // shows the name view and any other value hides it.
        if (style.getChatNickShow() == 0) {
            setViewVisibility(R.id.name_text, View.VISIBLE);
        } else {
            setViewVisibility(R.id.name_text, View.GONE);
        }

        setTextColorFromHex(R.id.content_text, otherChatData.getFontColor());
        setTextViewTextSize(R.id.content_text, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());

        // This placeholder is shown when the other party's content is null or empty.
        String content = "(对方未发送内容)";
        if (!TextUtils.isEmpty(otherChatData.getContent())) {
            content = otherChatData.getContent();
        }
        setHtmlText(R.id.content_text, content, style.getFontType());

        setImageFromPathOrDefault(R.id.avatar_image, otherChatData.getImgPath());

        int padding = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(App.context,
                widget.getWidgetStyle().getImgPadding());
        // The single padding value is applied to all four sides of the avatar.
        setViewPadding(R.id.avatar_image, padding, padding, padding, padding);

        Intent intent = new Intent();
        intent.setAction("ACTION_LEFT");
        setClickIntent(R.id.content_text,intent);
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType type) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onClickUpdate(Intent intent) {

    }

    @Override
    public void onAction(int viewId, Intent intent) {
        editWidget(widget);
    }

    @Override
    public void onForceUpdate(Intent intent) {

    }

    @Override
    public void onClickAction(int viewId, Intent intent) {

    }
}
