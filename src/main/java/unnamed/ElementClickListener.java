/*
 * Builds and caches the live previews for the rows of a stored-widget list. getView is called
 * while a row binds. It posts one build per index to the RecyclerView's queue for the asked row
 * and the rows after it, so the heavy work runs later on the main thread rather than during
 * binding. A finished build stores the view and asks the adapter to rebind that row, and the
 * second bind then finds the cached view.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The previews of the restore list: one live preview per stored widget, built on the main
 * thread after the row is first shown (with the next rows ahead of it) and then kept. A row
 * whose preview cannot be built keeps its loading text.
 */
public class ElementClickListener {
    /**
     * How many rows, starting at the asked one, get a build queued; for example, preload 3 at
     * position 5 queues 5, 6 and 7.
     */
    public final int preload;
    public final RecyclerView recyclerView;
    public final LinearLayoutManager manager;
    public List<AppWidget> widgets;
    public int count;
    public final SparseArray<View> views = new SparseArray<>();
    /**
     * Indices already queued. An index is added once and never removed, so each row's build is
     * posted at most once, even when it produced no view.
     */
    public final Set<Integer> requested = new HashSet<>();

    public ElementClickListener(int preload, RecyclerView recyclerView, LinearLayoutManager manager, List<AppWidget> widgets) {
        this.preload = preload;
        this.recyclerView = recyclerView;
        this.manager = manager;
        this.widgets = widgets;
        this.count = widgets.size();
    }

    /** The preview of a row, or null while it is not built. */
    public View getView(int position) {
        // count caps the loop, so near the end of the list fewer rows are queued; for example,
        // count 6, preload 3 and position 4 queue only 4 and 5.
        for (int i = position; i < Math.min(count, position + preload); i++) {
            if (requested.add(i)) {
                final int index = i;
                recyclerView.post(() -> build(index));
            }
        }
        return views.get(position);
    }

    public void build(int position) {
        AppWidget widget = widgets.get(position);
        View view;
        try {
            // The widget type's settingsClass is instantiated by reflection and cast to
            // WidgetViewFactory; a missing class, a failed constructor or a wrong type all end in
            // the catch below, and the row gets no preview.
            Class<?> factory = RemoteCardType.getTypeFromID(widget.getAppWidgetType()).settingsClass;
            view = ((WidgetViewFactory) factory.newInstance()).createView(widget);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            e.printStackTrace();
            view = null;
        }
        if (view == null) return;
        views.put(position, view);
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyItemChanged(position);
    }
}
