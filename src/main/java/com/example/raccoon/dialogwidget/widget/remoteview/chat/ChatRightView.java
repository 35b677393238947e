/*
 * Draws the right-hand bubble, the widget owner's own message, using the widget's style and
 * feature records. updateContent sets bubble color, nickname, message, avatar and padding, and
 * tags the content text's click intent with ACTION_RIGHT so the hosting ChatView can tell which
 * side was tapped. onClickAction opens the send screen, onUpdate refreshes the whole widget and
 * onAction opens the editor; the remaining callbacks do nothing.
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
import com.example.raccoon.dialogwidget.app.activity.ChatSendActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

public class ChatRightView extends WidgetRemoteViews {

    public ChatRightView(Context context, AppWidget appWidget) {
        super(context, appWidget, R.layout.__picker_linear_item_reverse);
    }

    @Override
    public void notifyDataChanged() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onClickAction(int viewId, Intent intent) {

        // Every click opens the send screen for this widget's id, whatever the view id.
        ChatSendActivity.launch(widget.getId());
    }



    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();

        // Unlike the left bubble, this bubble takes its bubble color, font color and avatar path
        // from the widget style, and empty content gets no placeholder.
        setBubbleStyle(style.getBubbleColor(), style.getRoundRadius());
        setAccentColor(style.getBubbleColor());

        if (TextUtils.isEmpty(feature.getNick())) {
            setViewVisibility(R.id.name_text, View.GONE);
        } else {
            setViewVisibility(R.id.name_text, View.VISIBLE);
            setTextViewText(R.id.name_text, feature.getNick());
        }

        // This overrides the nickname branch above, so the final visibility follows chatNickShow
        // alone, with 0 showing the name.
        if (style.getChatNickShow() == 0) {
            setViewVisibility(R.id.name_text, View.VISIBLE);
        }else{
            setViewVisibility(R.id.name_text, View.GONE);
        }

        setTextColorFromHex(R.id.content_text, style.getFontColor());
        setHtmlText(R.id.content_text, feature.getChatContent(), style.getFontType());
        setTextViewTextSize(R.id.content_text, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());

        setImageFromPathOrDefault(R.id.avatar_image, style.getImgPath());

        int padding = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(App.context,
                style.getImgPadding());
        setViewPadding(R.id.avatar_image, padding, padding, padding, padding);

        Intent intent = new Intent();
        intent.setAction("ACTION_RIGHT");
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

}
