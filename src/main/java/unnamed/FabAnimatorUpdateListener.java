/*
 * Animator listener that invalidates one target view on every animation frame so it is redrawn
 * each step; the behavior argument is not kept.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class FabAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View target;

    public FabAnimatorUpdateListener(FabTransformationBehavior behavior, View target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        target.invalidate();
    }
}
