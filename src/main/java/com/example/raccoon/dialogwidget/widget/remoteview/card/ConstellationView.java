/*
 * Shows the widget's sign and then the stored daily reading for it (date, five scores, lucky
 * colour, number and match, and a summary), or a tap hint when none is stored. ConstellationTask
 * both holds the stored rows and does the loading. Every trigger calls loadConstellation, which
 * loads on a new thread and then redraws, so updateContent itself only reads what is already
 * stored.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.card;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.Constellation;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.ConstellationTask;
import unnamed.RemoteCardType;
import unnamed.WidgetRemoteViews;

/**
 * Today's horoscope of the widget's sign, drawn from the stored Constellation row. A tap and the
 * periodic update fetch it from the app's server (off the main thread) and draw the widget again.
 */
public class ConstellationView extends WidgetRemoteViews {

    public ConstellationView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_card_constellation);
    }

    /**
     * The widget's sign; 白羊座 until one is chosen.
     */
    public String getSign() {
        return firstNonEmpty(widget.getWidgetFeature().getConstellation(), ConstellationTask.SIGNS[0]);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        setStyleBackground();
        int[] textIds = {R.id.cons_name, R.id.cons_date, R.id.cons_scores, R.id.cons_lucky, R.id.cons_summary};
        for (int id : textIds) {
            setTextColorFromHex(id, style.getFontColor());
        }
        setTextViewTextSize(R.id.cons_summary, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());

        String sign = getSign();
        setTextViewText(R.id.cons_name, sign);
        // Null means nothing is stored for this sign yet. The date, scores and lucky lines are
        // then set to empty strings, so no text from an earlier draw stays on the card.
        Constellation constellation = ConstellationTask.getStored(sign);
        if (constellation == null) {
            setTextViewText(R.id.cons_date, "");
            setTextViewText(R.id.cons_scores, "");
            setTextViewText(R.id.cons_lucky, "");
            setTextViewText(R.id.cons_summary, "点击获取今日运势");
        } else {
            setTextViewText(R.id.cons_date, constellation.getDatetime());
            setTextViewText(R.id.cons_scores, String.format("综合 %s  爱情 %s  工作 %s  财运 %s  健康 %s",
                    constellation.getAll(), constellation.getLove(), constellation.getWork(),
                    constellation.getMoney(), constellation.getHealth()));
            // The %d needs getNumber to return an integer type; any other type throws when the
            // string is formatted.
            setTextViewText(R.id.cons_lucky, String.format("幸运色 %s  幸运数字 %d  速配 %s",
                    constellation.getColor(), constellation.getNumber(), constellation.getQfriend()));
            setTextViewText(R.id.cons_summary, constellation.getSummary());
        }
        setClickIntent(R.id.cons_root, new Intent());
    }

    /**
     * Fetches today's horoscope of the sign on a worker thread, then draws the widget again.
     */
    public void loadConstellation() {
        // The sign is read once on the calling thread and captured, so the load uses the sign that
        // was current when it was triggered.
        final String sign = getSign();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ConstellationTask.load(sign);
                // The redraw runs only after load returns, so its updateContent finds whatever
                // load stored. Each call starts its own thread.
                FrameWorkWidget.refreshWidget(widget);
            }
        }).start();
    }

    @Override
    public void onClickAction(int viewId, Intent intent) {
        // Every trigger (tap, forced update, tap update and periodic update) goes through the same
        // background load.
        loadConstellation();
    }

    @Override
    public void onForceUpdate(Intent intent) {
        loadConstellation();
    }

    @Override
    public void onClickUpdate(Intent intent) {
        loadConstellation();
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType type) {
        loadConstellation();
    }
}
