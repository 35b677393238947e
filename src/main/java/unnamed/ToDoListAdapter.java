/*
 * Lists the stored to-do items of one guid in a ListView, either all of them or only those whose
 * calendarTime falls on one day. reloadItems queries LitePal and switches between the list and the
 * empty view, and refresh also tells the list to redraw. Each row's checkbox and delete button
 * write back to the database. Deleting re-queries with the same calendarTime filter and also
 * refreshes the app widget.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ToDoItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

public class ToDoListAdapter extends BaseAdapter {
    public List<ToDoItem> items = new ArrayList<>();
    public ListView listView;
    public TextView emptyView;
    public AppWidget appWidget;
    /**
     * A time within the one day whose to-dos are listed, or 0 to list every to-do of the guid.
     */
    public long calendarTime;
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * Loads at once only when the widget has a to-do id; otherwise items stays empty and both
     * views keep their current visibility until a refresh.
     */
    public ToDoListAdapter(ListView listView, TextView emptyView, AppWidget appWidget) {
        this.listView = listView;
        this.emptyView = emptyView;
        this.appWidget = appWidget;
        if (!TextUtils.isEmpty(appWidget.getWidgetFeature().getTodoId())) {
            reloadItems(appWidget.getWidgetFeature().getTodoId());
        }
    }

    /**
     * Lists only the to-dos filed under the day of calendarTime (the calendar's day list).
     */
    public ToDoListAdapter(ListView listView, TextView emptyView, AppWidget appWidget, long calendarTime) {
        // The chained constructor first loads every to-do of the id while calendarTime is still 0,
        // then the refresh below sets the day and loads again with the day filter.
        this(listView, emptyView, appWidget);
        refresh(appWidget.getWidgetFeature().getTodoId(), calendarTime);
    }

    /**
     * Reloads the list for the day of calendarTime.
     */
    public void refresh(final String guid, long calendarTime) {
        // The day is kept in the field, so later refreshes, including the one after a delete, stay
        // on that day.
        this.calendarTime = calendarTime;
        refresh(guid);
    }

    /**
     * 刷新列表
     */
    public void refresh(final String guid) {
        reloadItems(guid);
        notifyDataSetChanged();
    }

    public final void reloadItems(final String guid) {
        if (calendarTime == 0) {
            items = LitePal.where("guid = ? ", guid).find(ToDoItem.class);
        } else {
            // Day bounds run from local midnight to the next local midnight as a half-open range:
            // for 15:30 on a month's last day, start is that day's 00:00 and end is 00:00 on the
            // next month's first day, since add rolls the month over.
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(calendarTime);
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            long start = day.getTimeInMillis();
            day.add(Calendar.DAY_OF_MONTH, 1);
            items = LitePal.where("guid = ? and calendarTime >= ? and calendarTime < ?", guid,
                    String.valueOf(start), String.valueOf(day.getTimeInMillis())).find(ToDoItem.class);
        }
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, not the stored item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ToDoItem todoItem = items.get(i);
        // A new row is inflated on every call and the passed view is not reused, so each row gets
        // fresh listeners bound to its own item.
        View convertView = View.inflate(viewGroup.getContext(), R.layout.item_todo_list, null);
        final CheckBox cbStatus = convertView.findViewById(R.id.cb_status);
        cbStatus.setTag(todoItem.getId());
        // A status of 2 shows as checked; a change stores the value of Confirmation.OK or NO and
        // saves the row by its id right away.
        cbStatus.setChecked(todoItem.getStatus() == 2);
        cbStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                todoItem.setStatus(isChecked ? Confirmation.OK.value : Confirmation.NO.value);
                todoItem.update(todoItem.getId());
            }
        });
        final ImageButton imgBtnDelete = convertView.findViewById(R.id.imgBtn_delete);
        imgBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is removed from the database before the reload, so the reloaded list no
                // longer holds it.
                todoItem.delete();
                refresh(todoItem.getGuid());
                FrameWorkWidget.refreshWidget(appWidget);
            }
        });
        final TextView tvTitle = convertView.findViewById(R.id.tv_title);
        tvTitle.setText(todoItem.getTitle());
        final TextView tvDate = convertView.findViewById(R.id.tv_date);
        // The creation time is shown as year, month and day only.
        tvDate.setText(StringUtils.newBuilder("创建于").append(dateFormat.format(todoItem.getCreateTime())).toString());
        return convertView;
    }
}
