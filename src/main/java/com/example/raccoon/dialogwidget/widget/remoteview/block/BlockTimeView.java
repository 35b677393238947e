/*
 * Counts days against the feature's target date and shows the count through a format pattern the
 * user writes, with the date itself below it. updateContent computes the count and formats it,
 * using a fallback message when the pattern is bad. It then builds the date line and packs the
 * editor's tap choice and app into the click intent. onClickAction unpacks them to refresh, open
 * the app or open the editor. The constructor starts KeepService, and updates only redraw.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.block;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.service.widget.KeepService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.LunarDate;
import unnamed.WidgetRemoteViews;

/**
 * The BLOCK_TIME widget: the days to or since the feature's target date, written into its
 * format text, over the target date (and its lunar date when showLunar is 1) on a square tile. A
 * tap does what the editor chose (clickAction): edit, refresh or open the chosen app.
 */
public class BlockTimeView extends WidgetRemoteViews {

    public BlockTimeView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_block_time);
        // KeepService redraws every widget when the date changes, so the day count moves on.
        KeepService.updateKeepService();
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        setStyleBackground();

        // The count is computed even when no target is set; only the date line below checks for 0.
        long days = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illlllllllllllllllllll(feature.getTimeTargetDate());
        String show;
        try {
            // The pattern gets the day count as its one argument, e.g. "还有%s天" gives "还有12天".
            show = String.format(feature.getTimeFormatText(), days);
        } catch (Exception e) {
            // Any failure leads to this message: a null pattern, a pattern asking for two values,
            // or a conversion that cannot take a long, such as "%c".
            show = "(表达式有误,请重新填写)";
        }
        // The result is set as HTML, so a pattern may carry markup around the count.
        setHtmlText(R.id.block_time_text, show, style.getFontType());
        setTextViewTextSize(R.id.block_time_text, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());

        String date = "未设置目标日期";
        // A target of 0 means unset: the placeholder text stays and no lunar date is added.
        if (feature.getTimeTargetDate() != 0) {
            // format receives the millis boxed as a Long, which SimpleDateFormat accepts as a
            // date.
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(feature.getTimeTargetDate());
            if (style.getShowLunar() == 1) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(feature.getTimeTargetDate());
                // Calendar months start at 0, so the + 1 passes the calendar month number:
                // February goes in as 2.
                date += " " + LunarDate.fromSolar(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).getLunarText();
            }
        }
        setTextViewText(R.id.block_time_date, date);

        setColorOrDefault(R.id.block_time_text, style.getFontColor(), "#FFFFFF");
        setColorOrDefault(R.id.block_time_date, style.getFontColor(), "#FFFFFF");
        // The choice and the app travel in the tap's intent, as the widget parcel does not carry
        // them.
        setClickIntent(R.id.block_time_root, new Intent()
                .putExtra("clickAction", feature.getClickAction())
                .putExtra("pkg", feature.getWeatherAppPkgName()));
    }

    /**
     * clickAction 1 refreshes, 2 opens the chosen app (a hint toast when none is set), anything
     * else opens the editor.
     */
    @Override
    public void onClickAction(int id, Intent intent) {
        // A missing extra reads as 0 and falls through to the editor.
        switch (intent.getIntExtra("clickAction", 0)) {
            case 1:
                FrameWorkWidget.refreshWidget(widget);
                // Only this choice shows a toast after the refresh.
                FrameWorkWidget.showToast("计时数据已刷新");
                break;
            case 2:
                openChosenApp(intent.getStringExtra("pkg"));
                break;
            default:
                editWidget(widget);
                break;
        }
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
