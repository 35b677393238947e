/*
 * Snaps a RecyclerView so that the child nearest the middle of the padded area settles centred,
 * along whichever axis the layout manager scrolls. After a fling, findTargetSnapPosition moves to
 * the nearest child on the fling's side of centre. When there is none on that side, it steps one
 * adapter position from the nearest child on the other side. findSnapView and
 * calculateDistanceToFinalSnap both measure through distanceToCenter. The scroller it creates
 * reads the stored recyclerView, so attachToRecyclerView must run before createScroller is used.
 */
package unnamed;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class CenterSnapHelper extends SnapHelper {
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;
    public RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Stored before the super call, because attaching can already call createScroller, which
        // reads this field.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // The cached helper is rebuilt whenever a different layout manager is passed, so a helper
        // is never reused across managers.
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    /**
     * Returns null when no children are laid out. When two children are equally close, the earlier
     * one wins because the comparison is strict.
     */
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        final int center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child) + (helper.getDecoratedMeasurement(child) / 2);
            int absDistance = Math.abs(childCenter - center);

            /** if child center is closer than previous closest, set it as closest  **/
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Returning -1 tells SnapHelper there is no fling target.
        int itemCount = layoutManager.getItemCount();

        if (itemCount == 0) {
            return -1;
        }

        View right = null;
        View left = null;
        int rightSide = Integer.MAX_VALUE;
        int leftSide = Integer.MIN_VALUE;

        final OrientationHelper helper;
        if (layoutManager.canScrollVertically()) {
            helper = getVerticalHelper(layoutManager);
        } else if (layoutManager.canScrollHorizontally()) {
            helper = getHorizontalHelper(layoutManager);
        } else {
            return -1;
        }

        /** Find the nearest view on each side of the center **/
        int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View currentView = layoutManager.getChildAt(i);
            if (currentView == null) {
                continue;
            }
            int currentSite = distanceToCenter(currentView, helper);
            // A child whose centre is exactly on the container centre has distance 0, so it
            // becomes both left and right.
            if (currentSite <= 0 && currentSite > leftSide) {
                leftSide = currentSite;
                left = currentView;
            }
            if (currentSite >= 0 && currentSite < rightSide) {
                rightSide = currentSite;
                right = currentView;
            }
        }

        boolean forwardDirection;

        /** The fling goes forward if its velocity along the scrolling axis is positive **/
        if (layoutManager.canScrollHorizontally()) {
            forwardDirection = velocityX > 0;
        } else {
            forwardDirection = velocityY > 0;
        }

        if (forwardDirection && null != right) {
            return layoutManager.getPosition(right);
        }else if (!forwardDirection && null != left) {
            return layoutManager.getPosition(left);
        }

        /** Just process edge condition **/
        View targetView = null;
        // Reached only when no child lies on the fling's side. The nearest child on the other side
        // is then used as the base, and the code steps one position from it.
        if (forwardDirection) {
            targetView = left;
        } else {
            targetView = right;
        }
        if (targetView == null) {
            return -1;
        }

        int currentPosition = layoutManager.getPosition(targetView);
        int totalItemCount = layoutManager.getItemCount();

        boolean reverseLayout = false;
        // The scroll vector toward the last item points negative when the layout runs in reverse,
        // which flips the direction of the step.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            PointF vectorForEnd = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(totalItemCount - 1);
            if (vectorForEnd != null) {
                reverseLayout = vectorForEnd.x < 0 || vectorForEnd.y < 0;
            }
        }

        // Without reverse layout, a forward fling steps +1 from the left child and a backward
        // fling steps -1 from the right child. Reverse layout swaps these two steps.
        if (reverseLayout == forwardDirection) {
            currentPosition--;
        } else {
            currentPosition++;
        }

        // A step past either end of the adapter yields -1, meaning no target.
        if (currentPosition < 0 || currentPosition >= itemCount) {
            return -1;
        }
        return currentPosition;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }

        return null;
    }

    @Override
    public LinearSmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // LinearSmoothScroller needs the layout manager to give scroll vectors, so no scroller is
        // made otherwise.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // 100 ms per inch: at 160 dpi this is 0.625 ms per pixel.
                return 100.0F / displayMetrics.densityDpi;
            }

            @Override
            public int calculateTimeForScrolling(int dx) {
                // Any scroll, however long, is capped at 100 ms.
                return Math.min(100, super.calculateTimeForScrolling(dx));
            }

            @Override
            public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                int[] snapDistances = CenterSnapHelper.this.calculateDistanceToFinalSnap(CenterSnapHelper.this.recyclerView.getLayoutManager(), targetView);
                final int dx = snapDistances[0];
                final int dy = snapDistances[1];
                // The remaining snap distance drives a decelerating finish. When the target is
                // already centred, the time is 0 and the action is left unchanged.
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }
        };
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        // Each axis the manager cannot scroll gets 0, so the array is always {dx, dy}.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    /**
     * Signed offset of the child's centre from the container's padded centre: negative before the
     * centre, positive after it. With start padding 0 and total space 1000, the centre is 500, so
     * a child starting at 300 with width 200 has centre 400 and gives -100.
     */
    public final int distanceToCenter(View targetView, OrientationHelper helper) {
        final int childStart = helper.getDecoratedStart(targetView);
        final int childCenter = helper.getDecoratedMeasurement(targetView) / 2 + childStart;
        final int containerStart = helper.getStartAfterPadding();
        return childCenter - (containerStart + helper.getTotalSpace() / 2);
    }
}
