/*
 * Helpers for view transitions: one merges two optional animators, the other builds an ImageView
 * snapshot of a view. The snapshot is positioned in the root's coordinates so it can stand in for
 * the view. A detached view is drawn by lending it to the root's overlay and then putting it back
 * into its parent at its former index.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class TransitionUtils
{
	/**
	 * Bitmap.createBitmap(Picture) exists only from API 28, so older versions draw into a software
	 * bitmap instead.
	 */
	public static final boolean supportsPictureSnapshot = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

	/**
	 * With either input null, the other is returned as is, so two nulls give null. Only when both
	 * are present is an AnimatorSet built to play them together.
	 */
	public static Animator mergeAnimators(Animator animator1, Animator animator2)
	{
		if (animator1 == null)
		{
			return animator2;
		}
		else if (animator2 == null)
		{
			return animator1;
		}
		else
		{
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playTogether(animator1, animator2);
			return animatorSet;
		}
	}

	public static View createViewSnapshot(ViewGroup root, View view, View parent)
	{
		Matrix matr = new Matrix();
		// The parent's scroll is undone first; the view's transform to screen space and then the
		// root's inverse follow, so the matrix maps view-local points into root coordinates.
		matr.setTranslate(-parent.getScrollX(), -parent.getScrollY());
		view.transformMatrixToGlobal(matr);
		root.transformMatrixToLocal(matr);
		final RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
		matr.mapRect(bounds);
		final int left = Math.round(bounds.left);
		final int top = Math.round(bounds.top);
		final int right = Math.round(bounds.right);
		final int bottom = Math.round(bounds.bottom);
		ImageView snapshotView = new ImageView(view.getContext());
		snapshotView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// When the view is detached and the root is not attached either, nothing is drawn, and the
		// ImageView is returned empty but still laid out at the bounds.
		final boolean viewDetached = !view.isAttachedToWindow();
		final boolean rootAttached = root != null && root.isAttachedToWindow();
		final boolean useOverlay = viewDetached && rootAttached;
		Bitmap bitmap = null;
		// A detached view can only be drawn while it is temporarily placed in the root's overlay
		if (!viewDetached || rootAttached)
		{
			ViewGroup viewParent = null;
			int indexInGroup = 0;
			if (useOverlay)
			{
				viewParent = (ViewGroup) view.getParent();
				indexInGroup = viewParent.indexOfChild(view);
				root.getOverlay().add(view);
			}
			int width = Math.round(bounds.width());
			int height = Math.round(bounds.height());
			// A zero-width or zero-height area skips drawing, which leaves the bitmap null.
			if (width > 0 && height > 0)
			{
				// Pixel count is capped at 1048576. For example, 2048x1024 is 2097152 pixels,
				// giving scale 0.5 and a 1024x512 bitmap; areas already under the cap keep a scale
				// of 1.
				float scale = Math.min(1f, (float) 1048576 / (width * height));
				width = Math.round(width * scale);
				height = Math.round(height * scale);
				// Shifting the bounds to the origin before scaling makes the drawn content fill
				// the bitmap from its top-left corner.
				matr.postTranslate(-bounds.left, -bounds.top);
				matr.postScale(scale, scale);
				if (supportsPictureSnapshot)
				{
					Picture picture = new Picture();
					final Canvas picCanvas;
					picCanvas = picture.beginRecording(width, height);
					picCanvas.concat(matr);
					view.draw(picCanvas);
					picture.endRecording();
					bitmap = Bitmap.createBitmap(picture);
				}
				else
				{
					bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(bitmap);
					canvas.concat(matr);
					view.draw(canvas);
				}
			}
			// The view goes back to its original parent at its original index, so the child order
			// is unchanged after the snapshot.
			if (useOverlay)
			{
				root.getOverlay().remove(view);
				viewParent.addView(view, indexInGroup);
			}
		}
		if (bitmap != null)
		{
			snapshotView.setImageBitmap(bitmap);
		}
		// The bitmap may be smaller than the bounds because of the cap; the CENTER_CROP scale type
		// stretches it to the exact unscaled bounds set here.
		snapshotView.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
		snapshotView.layout(left, top, right, bottom);
		return snapshotView;
	}

}
