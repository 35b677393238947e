/*
 * Feeds a RecyclerView from an in-memory list through AsyncListUtil. The data callback reports the
 * list size and copies slices of the list into tiles on a background thread. The view callback
 * reports the visible range from the layout manager and notifies the adapter when a tile arrives.
 * A scroll listener asks for new tiles on every scroll, and AsyncListUtil.getItem returns null for
 * positions whose tile has not loaded yet.
 */
package unnamed;

import androidx.recyclerview.widget.AsyncListUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.widget.db.CheckInItem;

import java.util.List;

/**
 * Loads check-in items into the list in pages of pageSize as the RecyclerView scrolls, as
 * CityListAdapter does for cities.
 */
public class CheckInListHelper extends AsyncListUtil<CheckInItem> {

    public CheckInListHelper(final int pageSize,
                             final RecyclerView recyclerView,
                             final LinearLayoutManager manager,
                             final List<CheckInItem> checkInItems) {
        super(CheckInItem.class, pageSize, new AsyncListUtil.DataCallback<CheckInItem>() {
            @Override
            public int refreshData() {
                // Read on AsyncListUtil's background thread. The size taken here fixes the item
                // count until refresh() is called.
                return checkInItems.size();
            }

            @Override
            public void fillData(CheckInItem[] page, int start, int count) {
                // Slots past the list's current end get null, for example when the list shrank
                // after refreshData took its size.
                for (int i = 0; i < count; i++) {
                    page[i] = i + start < checkInItems.size() ? checkInItems.get(i + start) : null;
                }
            }
        }, new AsyncListUtil.ViewCallback() {
            @Override
            public void getItemRangeInto(int[] outRange) {
                // Both positions are RecyclerView.NO_POSITION (-1) when nothing is laid out yet.
                outRange[0] = manager.findFirstVisibleItemPosition();
                outRange[1] = manager.findLastVisibleItemPosition();
            }

            @Override
            public void onItemLoaded(int pos) {
                // Called on the main thread once the tile holding pos is in, so the row is rebound
                // with its item. The adapter must already be set, or getAdapter() returns null
                // here.
                recyclerView.getAdapter().notifyItemChanged(pos);
            }

            @Override
            public void onDataRefresh() {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Tells AsyncListUtil the visible range may have moved, so it fetches the range
                // again through getItemRangeInto and loads the tiles near it.
                onRangeChanged();
            }
        });
    }
}
