/*
 * Base of the list-widget rows. A subclass gets its item in itemData and sets up its views, and
 * each clickable view gets a fill-in intent tagged with the view id and the row's runtime class.
 * The click service later reads those tags to rebuild that row type and pass it the tap. Preview
 * rows skip the tagging, so a tap on them carries nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * One row of a list widget, drawn for one item. Its clickable views carry fill-in intents that
 * complete the list's template (WidgetRemoteViews.setItemIntent); WidgetItemViewClickService
 * builds the row class named in the intent again and calls one of the three tap handlers.
 */
public abstract class BaseWidgetItemView<T> extends WidgetRemoteViews {

    /**
     * The item this row shows; set before build().
     */
    public T itemData;

    /**
     * A sample row of the app's preview: it gets no click intents.
     */
    public boolean isPreview = false;

    public BaseWidgetItemView(Context context, AppWidget widget, int layoutId) {
        super(context, widget, layoutId);
    }

    /**
     * A single tap on the row's view.
     */
    public abstract void onItemDoubleClick(int viewId, Intent intent);

    /**
     * The design gesture (double tap) on the row's view.
     */
    public abstract void onItemClick(int viewId, Intent intent);

    /**
     * A triple tap on the row's view.
     */
    public abstract void onItemLongClick(int viewId, Intent intent);

    /**
     * The fill-in intent of a row view: the view id and this row's class go with the intent's own
     * extras and action.
     */
    @Override
    public void setClickIntent(int viewId, Intent fillInIntent) {
        // A preview row returns before any intent is attached, so isPreview has to be set before
        // the row's click intents are set up.
        if (isPreview) {
            return;
        }
        // getClass() gives the concrete subclass, not this base, so the receiver can rebuild
        // exactly the row type that was tapped.
        fillInIntent.putExtra("AW_PROVIDER_CLICK_VIEW_ID", viewId)
                .putExtra("BASE_WIDGET_ITEM_VIEW_CLASS_NAME", getClass().getName());
        setOnClickFillInIntent(viewId, fillInIntent);
    }
}
