/*
 * Edits the ordered list of quick-start shortcuts. It is started for a result with a
 * comma-separated id string, shows the chosen shortcuts and the remaining ones in two four-column
 * grids, and returns the new id string. initData builds both adapters, and their constructors fill
 * selectedItems and availableItems from that string. Those lists belong to the activity and are
 * shared by the adapters, the drag callback and the save handler. Dragging in the selected grid
 * reorders selectedItems, and the save menu item joins their ids back into a string for the
 * caller.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppShortcuts;
import unnamed.AvailableItemClickListener;
import unnamed.MoveItemClickListener;
import unnamed.QuickStartItem;

public class QuickStartEditActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener {

    public AvailableItemAdapter availableAdapter;
    public SelectedItemAdapter selectedAdapter;
    public RecyclerView availableRecycler;
    public RecyclerView selectedRecycler;
    public String quickIds;
    public List<QuickStartItem> selectedItems = new ArrayList<QuickStartItem>();
    public List<QuickStartItem> availableItems = new ArrayList<QuickStartItem>();

    /**
     * The fragment receives the result under request code 264, with the edited ids in the same
     * INTENT_KEY_QUICK_IDS extra.
     */
    public static void launch(Fragment fragment, String quickIds) {
        Intent intent = new Intent(App.context, QuickStartEditActivity.class);
        intent.putExtra("INTENT_KEY_QUICK_IDS", quickIds);
        fragment.startActivityForResult(intent, 264);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_start;
    }

    @Override
    public void initView() {
        selectedRecycler = findViewById(R.id.content);
        availableRecycler = findViewById(R.id.available_functions);
        RecyclerView.LayoutManager selectedManager = new GridLayoutManager(App.context, 4);
        RecyclerView.LayoutManager availableManager = new GridLayoutManager(App.context, 4);

        selectedRecycler.setLayoutManager(selectedManager);
        availableRecycler.setLayoutManager(availableManager);
        availableRecycler.setNestedScrollingEnabled(false);

        availableRecycler.setItemAnimator(new DefaultItemAnimator());
        // Menu item clicks on the toolbar go to onMenuItemClick below.
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public void onBtnClick(View v) {
    }

    @Override
    public void initData() {
        // initData reads the recyclers assigned in initView, so initView must have run first;
        // quickIds must be non-null, since both adapter constructors split it on commas.
        quickIds = getIntent().getStringExtra("INTENT_KEY_QUICK_IDS");
        selectedAdapter = new SelectedItemAdapter(quickIds);
        selectedRecycler.setAdapter(selectedAdapter);
        availableAdapter = new AvailableItemAdapter(quickIds);
        availableRecycler.setAdapter(availableAdapter);

        ItemTouchCallback callback = new ItemTouchCallback();
        // Dragging reorders the chosen shortcuts, the list that is saved.
        new ItemTouchHelper(callback).attachToRecyclerView(selectedRecycler);
    }

    public class ItemTouchCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Drag is allowed in all four directions so items can move across the grid's rows and
            // columns; the swipe flags are 0, so swiping is disabled and onSwiped is not reached.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Positions are read before notifyItemMoved, so they still name the source and target
            // slots; for [A, B, C], dragging A onto B swaps indexes 0 and 1 into [B, A, C].
            // Returning true accepts each step of the drag.
            Collections.swap(selectedItems, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            selectedAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Rebinds the rows, so their click listeners hold the positions after the drag.
            selectedAdapter.notifyDataSetChanged();

        }
    }

    public class SelectedItemAdapter extends RecyclerView.Adapter  {
        public final QuickStartEditActivity activity = QuickStartEditActivity.this;

        public SelectedItemAdapter(String quickIds) {
            // The constructor replaces the activity's selectedItems with the shortcuts for the
            // given ids, so the list that the drag callback and the save handler use is set here.
            selectedItems = AppShortcuts.getAppsByIds(quickIds.split(","));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_app, null);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.iconView.setImageResource(selectedItems.get(position).iconRes);
            itemHolder.titleView.setText(selectedItems.get(position).title);

            // Each row's listener is built with this adapter and the position bound now; it is
            // replaced whenever the row is rebound.
            itemHolder.itemView.setOnClickListener(new MoveItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return selectedItems.size();
        }
    }

    public class AvailableItemAdapter extends RecyclerView.Adapter {
        public final QuickStartEditActivity activity = QuickStartEditActivity.this;

        public AvailableItemAdapter(String quickIds) {
            // Fills the activity's availableItems from the shortcuts excluding the given ids.
            availableItems = AppShortcuts.getAppsExcludingIds(quickIds.split(","));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_app, null);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.iconView.setImageResource(availableItems.get(position).iconRes);
            itemHolder.titleView.setText(availableItems.get(position).title);

            // As in the selected grid, the listener holds this adapter and the position bound at
            // this time.
            itemHolder.itemView.setOnClickListener(new AvailableItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return availableItems.size();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept alongside the base class's own itemView and set to the same inflated view.
         */
        public View itemView;
        public ImageView iconView;
        public TextView titleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iconView = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.title);
        }
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar_quick_start;
    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_activity_end, menu);
        return true;
    }



    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_item_icon_save) {
            // An empty selection is refused with a message and the screen stays open, so the
            // caller never receives an empty id list.
            if (selectedItems.size() == 0) {
                showMessage("至少保留一个功能项");
            } else {
                List<String> idList  = new ArrayList<>();
                for (QuickStartItem selectedItem : selectedItems) {
                    // Each id is turned into text; for selected items with ids 3 and 1, idList
                    // becomes ["3", "1"], in the order shown in the grid after any drags.
                    String idStr = selectedItem.id + "";
                    idList.add(idStr);
                }
                String quickIdsStr = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.IIllllllll(",", idList);
                Intent intent = new Intent();
                intent.putExtra("INTENT_KEY_QUICK_IDS", quickIdsStr);
                // The joined string goes back under the same key that launch used, and finish
                // returns it to the fragment's onActivityResult with request code 264.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

        // Every menu item click is reported as handled, including ids other than save.
        return true;
    }
}
