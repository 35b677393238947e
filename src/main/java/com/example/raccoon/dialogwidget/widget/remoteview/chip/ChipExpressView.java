/*
 * Fills the chip from the ExpressItem table on every draw, lets ChipTextView draw the chip and
 * text, then adds the picture and the time line. The bubble's click intent carries the shown
 * parcel's number. On tap, that number decides between opening the tracking page through
 * DrawboardActivity and starting ExpressAddActivity. The feature's chatContent is overwritten in
 * memory with the parcel label before the parent reads it.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.chip;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.activity.ExpressAddActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ExpressItem;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.RemoteCardType;

/**
 * The express chip: the newest stored parcel (its remark, else its number) with the parcel picture
 * and, unless the feature hides it (timeShow 1), the time of this update. With no parcel stored it
 * shows the feature's text, else a hint; a tap then adds a parcel, otherwise it opens the tracking.
 */
public class ChipExpressView extends ChipTextView {

    public ChipExpressView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_chip_express);
    }

    @Override
    public void onClickAction(int id, Intent intent) {
        String num = intent.getStringExtra("expressNum");
        // The bubble opens tracking only when the draw put a number in its intent. A bubble
        // without one, like the picture, starts adding a parcel.
        if (id == R.id.chip_bubble && !TextUtils.isEmpty(num)) {
            DrawboardActivity.openUrl(String.format("https://m.kuaidi100.com/app/query/?nu=%s&coname=xxx", num));
        } else if (id == R.id.widget_cat_view || id == R.id.chip_bubble) {
            ExpressAddActivity.startExpressAdd();
        } else {
            FrameWorkWidget.refreshWidget(widget);
        }
    }

    @Override
    public void onUpdate(Intent intent, RemoteCardType type) {
        // The periodic update only redraws, which reads the parcels from the database again.
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature f = widget.getWidgetFeature();
        List<ExpressItem> items = LitePal.findAll(ExpressItem.class);
        // The last row findAll returns counts as the newest; an empty table gives null.
        ExpressItem item = items.isEmpty() ? null : items.get(items.size() - 1);
        if (item != null) {
            // A parcel's remark wins; with no remark, the label is "单号:" followed by its number.
            f.setChatContent(firstNonEmpty(item.getRemark(), "单号:" + item.getNum()));
        } else if (TextUtils.isEmpty(f.getChatContent())) {
            f.setChatContent("(暂无快递,点击添加)");
        }
        // The chip text has to be set before this call, because the parent draw reads chatContent.
        super.updateContent();

        // The parcel picture, tinted with the icon colour when one is set.
        if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl(style.getNotificationIconColor())) {
            setImageTint(R.id.widget_cat_view, R.drawable.cat_eat_img, style.getNotificationIconColor());
        } else {
            setImageViewResource(R.id.widget_cat_view, R.drawable.cat_eat_img);
        }

        // timeShow 0 shows the draw time, so a draw at 09:05 reads "09:05 更新". Any other value
        // hides the line.
        if (f.getTimeShow() == 0) {
            setViewVisibility(R.id.chip_time, View.VISIBLE);
            setTextViewText(R.id.chip_time, new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()) + " 更新");
            setTextColorFromHex(R.id.chip_time, style.getFontColor());
        } else {
            setViewVisibility(R.id.chip_time, View.GONE);
        }

        // A null number is put when no parcel exists, and onClickAction treats it as empty.
        setClickIntent(R.id.chip_bubble, new Intent().putExtra("expressNum", item == null ? null : item.getNum()));
        setClickIntent(R.id.widget_cat_view, new Intent());
    }
}
