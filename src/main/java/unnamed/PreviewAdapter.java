/*
 * Recycler adapter that shows one card per preview view supplied by ItemSelectionHelper. The card
 * size is fixed once in the constructor from the screen size class. Each holder wraps the inflated
 * layout in a LinearLayout of that size, and binding either moves the helper's view into the card
 * or shows a loading state. The item count comes from the helper's itemCount rather than from the
 * items list.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;

import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter {

    public List<RemoteCardType> items;
    public ItemSelectionHelper listener;
    public int itemWidth;
    public int itemHeight;

    public PreviewAdapter(ItemSelectionHelper listener, List<RemoteCardType> items) {
        this.items = items;
        this.listener = listener;
        // Masks screenLayout down to its size class and compares it with LARGE, so large and
        // extra-large screens take the fixed-width branch.
        boolean isLargeScreen = (App.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (!isLargeScreen) {
            itemWidth = App.context.getResources().getDisplayMetrics().widthPixels;
            // On smaller screens a card takes four fifths of the screen width: 1080 px gives 864
            // px wide and 864*3/5 = 518 px tall, with integer division truncating.
            itemWidth = itemWidth * 4 / 5;
            itemHeight = itemWidth * 3 / 5;
        } else {
            // Large screens take the width from Kkkkkkkkkkkkk with 360 and keep the same 5:3 ratio
            // for the height.
            itemWidth = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(App.context, 360.0F);
            itemHeight = itemWidth * 3 / 5;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LinearLayout wrapper = new LinearLayout(parent.getContext());
        // The inflated layout is attached to this wrapper, so View.inflate returns the wrapper and
        // it becomes the holder's itemView with the card size.
        wrapper.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        View v = View.inflate(parent.getContext(), R.layout.item_preview_appwidget, wrapper);
        return new PreviewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreviewHolder previewHolder = (PreviewHolder) holder;
        View view = listener.getPreview(position);
        previewHolder.previewImage.setImageBitmap(PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illllllllllllll());
        // A null preview shows the loading text in an emptied card without a click listener.
        if (view != null) {
            previewHolder.actionButton.setOnClickListener(new PreviewClickListener(this, position));
            // A view can have only one parent, so it is detached from any earlier card, such as
            // another holder that showed it before, because addView would throw otherwise.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            previewHolder.container.removeAllViews();
            previewHolder.container.addView(view);
            // Clears the loading text left over if this holder was last bound while its preview
            // was still null.
            previewHolder.actionButton.setText("");
        } else {
            previewHolder.container.removeAllViews();
            previewHolder.actionButton.setOnClickListener(null);
            previewHolder.actionButton.setText("预览图加载中...");
        }
    }

    @Override
    public int getItemCount() {
        return listener.itemCount;
    }

    /**
     * Holds the image, container and button found by id in the inflated card layout.
     */
    public static class PreviewHolder extends RecyclerView.ViewHolder {
        public ImageView previewImage;
        public LinearLayout container;
        public Button actionButton;

        public PreviewHolder(View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.image);
            actionButton = itemView.findViewById(R.id.button);
            container = itemView.findViewById(R.id.container);
        }
    }

}
