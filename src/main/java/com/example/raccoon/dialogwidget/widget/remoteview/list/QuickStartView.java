/*
 * Draws the quick-start grid without the list header. It sets the background, the column count,
 * the top padding and the tinted empty icon, then binds QuickStartService as the grid's adapter
 * with a template intent for its items and a click intent on the root. Unlike the other list
 * cards, a plain update does nothing here, so the grid only changes when something else redraws
 * the widget.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.list;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

import unnamed.RemoteCardType;

/**
 * A grid of the widget's quick-start shortcuts (QuickStartService), quickStartColNum columns (0
 * fits as many as the width allows), quickTopPadding dp from the top. A shortcut's tap starts it.
 */
public class QuickStartView extends ListCardView {
    public QuickStartView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_list_quick_start, R.id.gvQuickStart, R.id.ivQuickStartEmpty);
    }

    @Override
    public void updateContent() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        setStyleBackground();
        int columns = widgetStyle.getQuickStartColNum();
        // A stored count of 0 or below becomes GridView.AUTO_FIT; a count of 3 gives three
        // columns.
        setInt(R.id.gvQuickStart, "setNumColumns", columns > 0 ? columns : GridView.AUTO_FIT);
        int top = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(context, widgetStyle.getQuickTopPadding());
        setViewPadding(R.id.gvQuickStart, 0, top, 0, 0);
        setImageTint(R.id.ivQuickStartEmpty, R.drawable.vector_list_empty, widgetStyle.getFontColor());

        setItemIntent(R.id.gvQuickStart, new Intent());
        setClickIntent(R.id.llRoot, new Intent());
        setRemoteAdapter(R.id.gvQuickStart, new Intent(App.context, QuickStartService.class));
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType remoteCardType) {
    }
}
