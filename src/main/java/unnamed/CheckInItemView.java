/*
 * Draws one check-in row of the widget list from a CheckInData and routes the row's gestures.
 * updateContent fills in the title, the day count and the done mark in the style's font colour,
 * and stores the item's uid in the click intent. The handlers read that uid back to open
 * CheckInClickActivity or CheckInDetailActivity for this widget, while onItemClick opens the
 * widget editor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.CheckInClickActivity;
import com.example.raccoon.dialogwidget.app.activity.CheckInDetailActivity;
import com.example.raccoon.dialogwidget.app.bean.CheckInData;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * One check-in item: its title, the days checked in, and a mark when today is checked in. A tap
 * checks in today; three taps open its detail.
 */
public class CheckInItemView extends BaseWidgetItemView<CheckInData> {

    public CheckInItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_item_check_in);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        setTextViewText(R.id.check_in_item_title, itemData.getCheckInItem().getTitle());
        // The count is put inside the text, so 5 gives 已打卡5天.
        setTextViewText(R.id.check_in_item_days, "已打卡" + itemData.getCheckInCountDay() + "天");
        setTextColorFromHex(R.id.check_in_item_title, style.getFontColor());
        setTextColorFromHex(R.id.check_in_item_days, style.getFontColor());
        // GONE rather than INVISIBLE, so the mark takes no room on a day with no check-in.
        setViewVisibility(R.id.check_in_item_done, itemData.isCheckInToday() ? View.VISIBLE : View.GONE);
        // The uid extra is the only row data the handlers below receive, and they read it back
        // under the same key.
        setClickIntent(R.id.check_in_item_root, new Intent()
                .putExtra("CHECK_IN_ITEM_UID", itemData.getCheckInItem().getUid()));
    }

    @Override
    public void onItemDoubleClick(int viewId, Intent intent) {
        // Starts CheckInClickActivity with this widget's id and the row's uid. A missing extra
        // passes null.
        CheckInClickActivity.start(widget.getId(), intent.getStringExtra("CHECK_IN_ITEM_UID"));
    }

    @Override
    public void onItemClick(int viewId, Intent intent) {
        // Ignores the intent: any row opens the editor of the whole widget.
        editWidget(widget);
    }

    @Override
    public void onItemLongClick(int viewId, Intent intent) {
        // Starts CheckInDetailActivity with the same widget id and uid pair.
        CheckInDetailActivity.start(widget.getId(), intent.getStringExtra("CHECK_IN_ITEM_UID"));
    }
}
