/*
 * Base row that shows options as a horizontal RecyclerView. A subclass fills options and
 * implements selectOption, and OptionAdapter binds one TextView per option with a
 * ForwardClickListener carrying that option.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row offering a list of named options; tapping one hands its value to selectOption, which a
 * subclass saves.
 */
public abstract class OptionListItem extends BaseDialogItem {
    /**
     * Read live by the adapter, so it is filled before bindView; later changes are not shown until
     * the adapter is notified.
     */
    public List<Option> options = new ArrayList<>();

    public OptionListItem(PageItem.TabContainer container) {
        super(container);
    }

    public abstract void selectOption(int value);

    @Override
    public int getLayoutId() {
        return R.layout.item_option_list;
    }

    @Override
    public void bindView(View view) {
        RecyclerView list = view.findViewById(R.id.option_list);
        // false keeps the items running left to right, not reversed.
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(new OptionAdapter(this));
    }

    public static class Option {
        public final String label;
        /**
         * Handed to selectOption; label is only displayed.
         */
        public final int value;

        public Option(String label, int value) {
            this.label = label;
            this.value = value;
        }
    }

    public static class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final OptionListItem outer;

        public OptionAdapter(OptionListItem outer) {
            this.outer = outer;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // Raw pixels, not dp, so the spacing looks smaller on denser screens.
            text.setPadding(24, 24, 24, 24);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the
            // TextView is the whole item.
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Option option = outer.options.get(position);
            ((TextView) holder.itemView).setText(option.label);
            // A new listener on every bind, so a recycled view always carries the option now at
            // its position.
            holder.itemView.setOnClickListener(new ForwardClickListener(this, option));
        }

        @Override
        public int getItemCount() {
            return outer.options.size();
        }
    }
}
