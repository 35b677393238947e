/*
 * Holds the sample previews of the type picker, keyed by position in types. getPreview is the only
 * entry point and is called while a row binds. It queues builds for that row and the next ones on
 * the RecyclerView's message queue. build stores the view and asks the adapter to rebind that row,
 * so the second bind finds the preview.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayResultActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The sample previews of a list of widget types: each type's preview factory (its
 * settingsClass) builds a sample on the main thread after the row is first shown, with the next
 * rows ahead of it, and it is kept. A type without a preview keeps its loading text.
 */
public class ItemSelectionHelper {
    /**
     * How many rows, starting at the asked one, get a build queued; for example, preload 2 at
     * position 0 queues 0 and 1.
     */
    public final int preload;
    public final RecyclerView recyclerView;
    public List<RemoteCardType> types;
    public int itemCount;
    public final SparseArray<View> previews = new SparseArray<>();
    /**
     * Indices already queued. They are never removed, so each row is built at most once, even
     * after a null result.
     */
    public final Set<Integer> requested = new HashSet<>();

    public ItemSelectionHelper(int preload, RecyclerView recyclerView, List<RemoteCardType> types) {
        this.preload = preload;
        this.recyclerView = recyclerView;
        this.types = types;
        this.itemCount = types.size();
    }

    /** The sample preview of a row, or null while it is not built. */
    public View getPreview(int position) {
        // itemCount caps the loop, so the last rows queue fewer builds.
        for (int i = position; i < Math.min(itemCount, position + preload); i++) {
            if (requested.add(i)) {
                final int index = i;
                recyclerView.post(() -> build(index));
            }
        }
        return previews.get(position);
    }

    public void build(int position) {
        View view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.IIllll(types.get(position));
        // A null view stores nothing and asks for no rebind, so the row keeps its loading state.
        if (view == null) return;
        previews.put(position, view);
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyItemChanged(position);
    }
}
