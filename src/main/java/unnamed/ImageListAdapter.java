/*
 * RecyclerView adapter that shows one image and a name per row, reading rows by position from an
 * ImageDataSource. The row count comes from the source's count field, while getItem may still
 * return null for a counted position, which is drawn as a loading placeholder. Each loaded row
 * gets its own click handler built from this adapter and its item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageListAdapter extends RecyclerView.Adapter {

    public ImageDataSource dataSource;
    public ItemListener listener;

    public ImageListAdapter(ImageDataSource dataSource, ItemListener listener) {
        this.dataSource = dataSource;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), 2131493054, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        ItemViewHolder holder = (ItemViewHolder)vh;
        ImageDataSource.ImageItem item = dataSource.getItem(i);
        if (null != item) {
            holder.image.setImageBitmap(item.bitmap);
            holder.label.setText(item.name);
            holder.layout.setOnClickListener(new ItemClickHandler(this, item));
        } else {
            holder.image.setImageDrawable(null);
            holder.layout.setOnClickListener(null);
            holder.label.setText("加载中");
        }
    }

    @Override
    public int getItemCount() {
        return dataSource.count;
    }

    /**
     * Finds the row's three views once per inflated view, so binding does not search the layout
     * again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout layout;
        public ImageView image;
        public TextView label;

        public ItemViewHolder(View view) {
            super(view);
            this.layout = view.findViewById(R.id.layout);
            this.image = view.findViewById(R.id.image);
            this.label = view.findViewById(R.id.label);
        }
    }

    public interface ItemListener {

    }
}
