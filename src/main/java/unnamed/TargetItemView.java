/*
 * Fills a widget row from one TargetData. It works out the count and the percent, colours the
 * texts with the style's font colour, and on Android 12 and later tints the bar from
 * ProgressColor. The row's intent carries the widget and the goal to the click handlers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.TargetActionActivity;
import com.example.raccoon.dialogwidget.app.bean.TargetData;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.TargetItem;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * One goal: title, encouragement, "current/target unit" and a progress bar in the style's
 * progress colour. A tap opens the goal's screen, where progress is added.
 */
public class TargetItemView extends BaseWidgetItemView<TargetData> {

    /**
     * WidgetStyle.progressBarColor values; BUBBLE draws the bar in the bubble colour.
     */
    public enum ProgressColor {
        BUBBLE(0, null), BLACK(1, "#000000"), WHITE(2, "#FFFFFF");

        public int value;
        public String color;

        ProgressColor(int value, String color) {
            this.value = value;
            this.color = color;
        }

        /**
         * An unknown value gives BUBBLE.
         */
        public static ProgressColor fromValue(int value) {
            // Linear search over the three constants. For example, 7 matches none and gives
            // BUBBLE, whose null colour means the bubble colour.
            for (ProgressColor progressColor : values()) {
                if (progressColor.value == value) {
                    return progressColor;
                }
            }
            return BUBBLE;
        }
    }

    public TargetItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_item_target);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        TargetItem targetItem = itemData.getTargetItem();
        // With its progress entries loaded the goal counts their sum, else the item's own count
        // (the preview's sample goals).
        long current = itemData.getTargetItemLogList() != null ? itemData.getCurrentNum() : targetItem.currentNum;
        // The percent is computed in long and capped at 100. For example, 3 of 4 gives 75, and 10
        // of 4 gives 250, which becomes 100. A target of 0 gives 0 instead of dividing by zero.
        int progress = targetItem.getTargetNum() > 0
                ? (int) Math.min(100, current * 100 / targetItem.getTargetNum()) : 0;
        setTextViewText(R.id.target_item_title, targetItem.getTitle());
        setTextViewText(R.id.target_item_encourage, targetItem.getEncourage());
        setTextViewText(R.id.target_item_num, current + "/" + targetItem.getTargetNum() + targetItem.getUnit());
        setTextColorFromHex(R.id.target_item_title, style.getFontColor());
        setTextColorFromHex(R.id.target_item_encourage, style.getFontColor());
        setTextColorFromHex(R.id.target_item_num, style.getFontColor());
        // The bar uses a maximum of 100 with the percent rather than the raw counts, so any target
        // fits. false keeps the bar determinate.
        setProgressBar(R.id.target_item_progress, 100, progress, false);
        // Setting a RemoteViews colour-state-list property needs API 31, so older systems keep the
        // layout's own bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String color = ProgressColor.fromValue(style.getProgressBarColor()).color;
            // A null preset colour falls back to the style's bubble colour. The chosen string goes
            // through OO0000 before Color.parseColor.
            setColorStateList(R.id.target_item_progress, "setProgressTintList", ColorStateList.valueOf(
                    Color.parseColor(PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO0000(
                            color == null ? style.getBubbleColor() : color))));
        }
        setClickIntent(R.id.target_item_root, new Intent()
                .putExtra("AW_PROVIDER_WIDGET_DATA", widget)
                .putExtra("TARGET_ITEM_DATA", targetItem));
    }

    @Override
    public void onItemDoubleClick(int viewId, Intent intent) {
        // The row intent, with the widget and the goal, reaches TargetActionActivity through this
        // handler. A single click opens the widget's editor instead.
        TargetActionActivity.start(intent);
    }

    @Override
    public void onItemClick(int viewId, Intent intent) {
        editWidget(widget);
    }

    @Override
    public void onItemLongClick(int viewId, Intent intent) {
    }
}
