/*
 * Lists the widget types the user can pick for one widget. Each bind sets the card title and both
 * buttons, then moves in the type's cached preview from ItemSelectionHelper, which is looked up by
 * the same position as types. Choosing a type writes it to the AppWidget row, redraws the
 * home-screen widget, shows a toast and closes the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.FeatureDetailActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.List;

/**
 * The type picker's cards: one per widget type of a category, with the type's sample preview.
 * "使用" gives the widget that type, saves it and redraws it; "详情" shows the type's detail.
 */
public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.TypeHolder> {
    /**
     * Previews are fetched by this list's positions, so the helper must have been built over the
     * same types in the same order.
     */
    public final List<RemoteCardType> types;
    public final AppWidget widget;
    public final ItemSelectionHelper previews;

    public ExpressAdapter(List<RemoteCardType> types, AppWidget widget, ItemSelectionHelper previews) {
        this.types = types;
        this.widget = widget;
        this.previews = previews;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout parameters on the card's root in XML are not
        // applied.
        return new TypeHolder(View.inflate(parent.getContext(), R.layout.item_feature_card, null));
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        RemoteCardType type = types.get(position);
        holder.titleText.setText(type.title);
        holder.useButton.setOnClickListener(v -> choose(v, type));
        holder.detailButton.setOnClickListener(v -> FeatureDetailActivity.startDetail(type.typeId));
        // Cleared first because a recycled holder may still hold another row's preview.
        holder.container.removeAllViews();
        View preview = previews.getPreview(position);
        if (preview != null) {
            // A view can have only one parent, and a cached preview may still sit in an older
            // card; it is detached first, since addView throws on a view that already has a
            // parent.
            if (preview.getParent() != null) ((ViewGroup) preview.getParent()).removeView(preview);
            holder.container.addView(preview);
        }
    }

    public void choose(View view, RemoteCardType type) {
        widget.setAppWidgetType(type.typeId);
        // Saved to the database under the widget's own id before the widget is redrawn.
        widget.update(widget.getId());
        FrameWorkWidget.refreshWidget(widget);
        FrameWorkWidget.showToast("设置成功");
        // Only an Activity context is finished; any other context leaves the screen open.
        if (view.getContext() instanceof Activity) ((Activity) view.getContext()).finish();
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public static class TypeHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout container;
        public Button useButton;
        public Button detailButton;

        public TypeHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.feature_card_title);
            container = itemView.findViewById(R.id.feature_card_preview);
            useButton = itemView.findViewById(R.id.feature_card_use);
            detailButton = itemView.findViewById(R.id.feature_card_detail);
        }
    }
}
