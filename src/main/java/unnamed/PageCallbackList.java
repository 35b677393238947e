/*
 * Forwards each ViewPager2 page event to every callback in the public callbacks list, in list
 * order, so one pager callback slot serves many listeners. Changing that list while an event is
 * being dispatched makes its iterator throw ConcurrentModificationException. That exception is
 * turned into an IllegalStateException naming the cause.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class PageCallbackList extends ViewPager2.OnPageChangeCallback {

    public final List<ViewPager2.OnPageChangeCallback> callbacks;

    /**
     * capacity only sizes the initial backing array; the list still grows past it.
     */
    public PageCallbackList(int capacity) {
        callbacks = new ArrayList<>(capacity);
    }

    /**
     * Always throws and never returns; the original exception is kept as the cause.
     */
    public final void rethrowConcurrentModification(ConcurrentModificationException ex) {
        throw new IllegalStateException(
                "Adding and removing callbacks during dispatch to callbacks is not supported",
                ex);
    }

    @Override
    public void onPageSelected(int position) {
        try {
            // If a callback throws any other exception, the remaining callbacks are not called for
            // this event.
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageSelected(position);
            }
        } catch (ConcurrentModificationException ex) {
            rethrowConcurrentModification(ex);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
        try {
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageScrolled(position, positionOffset, positionOffsetPx);
            }
        } catch (ConcurrentModificationException ex) {
            rethrowConcurrentModification(ex);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        try {
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageScrollStateChanged(state);
            }
        } catch (ConcurrentModificationException ex) {
            rethrowConcurrentModification(ex);
        }
    }
}
