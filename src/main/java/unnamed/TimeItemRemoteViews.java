/*
 * Fills one widget row from a TimeListItem: its title, and its day count with 天 appended, both in
 * the style's font colour. The entry goes into the row's click intent for the handlers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.TimeListEditActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.TimeListItem;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * One countdown entry: its title and the whole days to (or since) its target. A tap opens the
 * entry's edit screen.
 */
public class TimeItemRemoteViews extends BaseWidgetItemView<TimeListItem> {

    public TimeItemRemoteViews(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_item_time_list);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        setTextViewText(R.id.time_item_title, itemData.getTitle());
        setTextViewText(R.id.time_item_days, itemData.getDayNum() + "天");
        setTextColorFromHex(R.id.time_item_title, style.getFontColor());
        setTextColorFromHex(R.id.time_item_days, style.getFontColor());
        // The entry travels under EXTRA_TIME_LIST_ITEM, so the edit screen opens on this entry.
        setClickIntent(R.id.time_item_root, new Intent().putExtra(TimeListEditActivity.EXTRA_TIME_LIST_ITEM, itemData));
    }

    @Override
    public void onItemDoubleClick(int viewId, Intent intent) {
        // The row intent reaches the edit screen through this handler. A single click opens the
        // widget's editor instead.
        TimeListEditActivity.launch(intent);
    }

    @Override
    public void onItemClick(int viewId, Intent intent) {
        editWidget(widget);
    }

    @Override
    public void onItemLongClick(int viewId, Intent intent) {
    }
}
