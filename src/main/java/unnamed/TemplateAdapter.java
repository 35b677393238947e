/*
 * RecyclerView adapter that shows one card per stored widget, with all its data read from store.
 * The count comes from store.count and each card's title from the RemoteCardType matching that
 * widget's type. The card's live view comes from store.getView. Binding moves that view into the
 * card's container, or clears the container and shows loading text when the view is not ready yet.
 */
package unnamed;

import android.view.View;
import com.example.raccoon.dialogwidget.R;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayResultActivity;

public class TemplateAdapter extends RecyclerView.Adapter {
    public Callback callback;
    public ElementClickListener store;

    public TemplateAdapter(Callback callback, ElementClickListener store) {
        this.callback = callback;
        this.store = store;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because a non-null root is passed, the layout is attached to a new FrameLayout and that
        // FrameLayout is returned, so each holder's itemView is this wrapper.
        View view = View.inflate(parent.getContext(), R.layout.item_template_card,
                new FrameLayout(parent.getContext()));
        return new TemplateHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        TemplateHolder holder = (TemplateHolder) holder_;
        holder.previewImage.setImageBitmap(
                PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illllllllllllll()
        );
        // The title comes from the widget at the same position in store.widgets, so position must
        // stay below that list's size.
        RemoteCardType cardType = RemoteCardType.getTypeFromID(store.widgets.get(position)
                .getAppWidgetType());
        holder.titleText.setText(cardType.title);
        holder.actionButton.setOnClickListener(
                new WidgetResumeClickListener(this, position));
        View widgetView = store.getView(position);
        if (widgetView != null) {
            // A View can have only one parent, and addView throws IllegalStateException if it is
            // still attached, for example to a row bound earlier, so it is detached first.
            if (widgetView.getParent() != null) {
                ((ViewGroup) widgetView.getParent()).removeView(widgetView);
            }
            // Recycled holders may still hold another widget's view, so the container is cleared
            // before adding.
            holder.container.removeAllViews();
            holder.container.addView(widgetView);
            holder.actionButton.setText("");
        } else {
            holder.container.removeAllViews();
            holder.actionButton.setText("加载中...");
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from store.count rather than the widgets list, so it must not exceed
        // that list's size or binding throws.
        return store.count;
    }

    /**
     * Looks up the card's title, preview, button and widget container once per holder, so binding
     * does not search the view tree again.
     */
    public class TemplateHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView previewImage;
        public Button actionButton;
        public LinearLayout container;

        public TemplateHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            previewImage = itemView.findViewById(R.id.preview_image);
            actionButton = itemView.findViewById(R.id.action_button);
            container = itemView.findViewById(R.id.widget_container);
        }
    }

    public interface Callback {
    }
}
