/*
 * Shared preview logic for widgets that show a list: a subclass supplies a loader factory and
 * sample rows, and this class turns items into RemoteViews rows placed in the layout's AbsListView
 * through ItemAdapter. showSample feeds the sample items with preview on. createView builds the
 * view through PreviewConfig and then fills it with the rows a fresh loader loads for that widget.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview factory of a list widget: the sample with sample rows, or a widget with its stored rows;
 * the rows are the list loader's (newLoader), built here as the launcher would.
 */
public abstract class ListConfig<T> extends PreviewConfig {

    /**
     * The list's view in the widget's layout.
     */
    public final int listId;

    public ListConfig(int listId) {
        this.listId = listId;
    }

    /**
     * A new loader of the list; its widget is set before it is used.
     */
    public abstract BaseRemoteViewsFactory<T> newLoader(Intent intent);

    /**
     * The sample's rows.
     */
    public abstract List<T> sampleItems();

    /**
     * The widget's stored rows, as its list loads them.
     */
    public List<T> loadItems(AppWidget widget) {
        // A throwaway loader with an empty Intent; appWidget is set before loadData so the load
        // runs for this widget, and the result is read back from items.
        BaseRemoteViewsFactory<T> loader = newLoader(new Intent());
        loader.appWidget = widget;
        loader.loadData();
        return loader.items;
    }

    @Override
    public void showSample(View view, AppWidget widget) {
        setRows(view, widget, sampleItems(), true);
    }

    @Override
    public View createView(AppWidget widget) {
        View view = super.createView(widget);
        // No view from PreviewConfig means no list to fill, so null is passed on and nothing is
        // loaded.
        if (view == null) {
            return null;
        }
        setRows(view, widget, loadItems(widget), false);
        return view;
    }

    /**
     * Shows one row per item in the view's list.
     */
    public void setRows(View view, AppWidget widget, List<T> items, boolean preview) {
        // A second loader is made only to create rows. Its appWidget is set first because newRow
        // may build rows from it; NotificationBoxDataLoader passes it to every row.
        BaseRemoteViewsFactory<T> loader = newLoader(new Intent());
        loader.appWidget = widget;
        List<RemoteViews> rows = new ArrayList<>();
        for (T item : items) {
            BaseWidgetItemView<T> row = loader.newRow();
            row.isPreview = preview;
            row.itemData = item;
            // build() comes last so each row is built with its preview flag and item already in
            // place.
            row.build();
            rows.add(row);
        }
        AbsListView listView = view.findViewById(listId);
        // An empty item list gives an adapter with no rows, leaving the list empty.
        listView.setAdapter(new ItemAdapter(rows));
    }
}
