package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import com.example.raccoon.dialogwidget.app.activity.CalendarTodoActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.bean.CalendarItem;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

public class CalendarDayItem extends BaseWidgetItemView<CalendarItem> {

  public CalendarDayItem(Context context, AppWidget widget) {
    super(context, widget, R.layout.calendar_item_layout);
  }

  @Override public void onItemLongClick(int viewId, Intent intent) {
  }

  @Override public void onItemDoubleClick(int viewId, Intent intent) {
    if (intent == null) return;
    String action = intent.getAction();
    if (action == null || widget == null) return;
    if ("ENTRY_TODO_LIST".equals(action)) {
      CalendarTodoActivity.launch(intent);
    }
  }

  @Override public void onItemClick(int viewId, Intent intent) {
    if (intent == null) return;
    try {
      // Any design screen that is already open is finished first; a new one is then started with
      // this widget as its extra.
      ActivityStack.finishByClassName(WidgetDesignActivity.class.getName());
      Intent intent2 = new Intent().setClassName(context, WidgetDesignActivity.class.getName());
      // NEW_TASK is needed because context need not be an Activity.
      intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent2.putExtra("AW_PROVIDER_WIDGET_DATA", widget);
      context.startActivity(intent2);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void updateContent() {
    WidgetStyle widgetStyle = widget.getWidgetStyle();
    setTextColorFromHex(R.id.day, widgetStyle.getFontColor());
    setTextColorFromHex(R.id.lunar_day, widgetStyle.getFontColor());
    setTextViewText(R.id.day, itemData.getDay());
    setTextViewText(R.id.lunar_day, itemData.getLunarDay());

    if (widgetStyle.getShowLunar() == 0) {
      setViewVisibility(R.id.lunar_day, View.GONE);
    } else {
      setViewVisibility(R.id.lunar_day, View.VISIBLE);
    }
    // Only a current-month day whose timestamp falls on today is highlighted; every other cell
    // gets a fully transparent background (alpha 00).
    if (itemData.isCurrentMonth() && DateUtils.isToday(itemData.getTime())) {
      applyBackgroundColor(R.id.day_container, "#FFFFFF");
      int color = Color.WHITE;
      // switch to grey text when the highlight background is bright
      double y = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color))
          / 255;
      if (y > 0.5) {
        color = Color.GRAY;
      }
      setTextColor(R.id.day, color);
      setTextColor(R.id.lunar_day, color);
    } else {
      applyBackgroundColor(R.id.day_container, "#00FFFFFF");
    }
    if (itemData.getTodoCount() == 0) {
      setViewVisibility(R.id.tip, View.GONE);
    } else {
      setViewVisibility(R.id.tip, View.VISIBLE);
    }
    Intent intent = new Intent();
    if (itemData.isCurrentMonth()) {
      intent.setAction("ENTRY_TODO_LIST");
    } else {
      intent.setAction(null);
    }
    // The same millisecond timestamp that DateUtils.isToday tested travels under
    // CALENDAR_DAY_INTENT to the tap handlers.
    intent.putExtra("CALENDAR_DAY_INTENT", itemData.getTime());
    setClickIntent(R.id.day_layout, intent);
  }
}
