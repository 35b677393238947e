/*
 * A RecyclerView adapter over CheckInListHelper. The count and each item are asked of the helper
 * on every bind, so a row can be bound before its item is available.
 */
package unnamed;

import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.CheckInItem;

/**
 * Rows of the ended check-ins: the title and the days it ran, from creation to its end.
 */
public class CheckInAdapter extends RecyclerView.Adapter<CheckInAdapter.ItemHolder> {
    public final CheckInListHelper items;

    public CheckInAdapter(CheckInListHelper items) {
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the inflater does not apply the root's layout
        // params.
        return new ItemHolder(View.inflate(parent.getContext(), R.layout.item_check_in_finish, null));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        CheckInItem item = items.getItem(position);
        // A null item means the helper does not have it yet. Both texts are set so a recycled row
        // does not keep an older item's title or dates.
        if (item == null) {
            holder.titleText.setText("加载中...");
            holder.timeText.setText("");
            return;
        }
        holder.titleText.setText(item.getTitle());
        // Both ends show the date with the year and no time, so a run that crosses a year boundary
        // reads clearly.
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR;
        holder.timeText.setText(DateUtils.formatDateTime(holder.itemView.getContext(), item.getCreateTime(), flags)
                + " - " + DateUtils.formatDateTime(holder.itemView.getContext(), item.getFinishTime(), flags));
    }

    @Override
    public int getItemCount() {
        return items.getItemCount();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView timeText;

        public ItemHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.check_in_title_tv);
            timeText = itemView.findViewById(R.id.check_in_time_tv);
        }
    }
}
