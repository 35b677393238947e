/*
 * ListView adapter over RemoteViews rows. The item id is the position. Every getView builds a
 * fresh view with apply and ignores convertView, so row views are never reused.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RemoteViews;

import java.util.List;

/**
 * A ListView adapter for the app's previews: each row is a RemoteViews applied to a view, the way
 * the launcher shows a list widget's rows.
 */
public class ItemAdapter extends BaseAdapter {

    public List<? extends RemoteViews> items;

    public ItemAdapter(List<? extends RemoteViews> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // apply uses the parent only to build layout parameters; the ListView attaches the
        // returned view itself.
        return items.get(position).apply(parent.getContext(), parent);
    }
}
