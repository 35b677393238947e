/*
 * Shows a bitmap scaled to fit the view and lets the user drag a rectangular crop frame over it,
 * then cuts the framed part out of the full-size bitmap. updateCropLayout computes the fit scale,
 * the centring offsets and a starting frame. It is rerun when the bitmap, the ratio mode or the
 * view size changes. The four corner points are kept in scaled-image coordinates, with the origin
 * at the image's top-left corner, so onDraw translates the canvas by the offsets and onTouchEvent
 * subtracts them from each touch. getCropBitmap divides the corners by the scale to get bitmap
 * pixels.
 */
package com.example.raccoon.gallerylite.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Handle finger point according to touch radius. Otherwise, it's difficult to
 * select one point.
 *
 */
public class CropImageView extends View {
    public boolean fixedRatio = false;      //显示的比例是否固定
    public float aspectX = 1.0f;            //宽的比例
    public float aspectY = 1.0f;            //高的比例

    public float touchRadius = 30f;         //实现拖动改变区域的响应区域半径
    public float lineWidth = 10f;           //边界宽度
    public float padding;                   //图片四周留出的边距，按像素密度计算

    public Bitmap bitmap = null;
    /**
     * Computed once when the object is built, so with the default radius it is 90, and assigning
     * touchRadius later leaves it unchanged. Corner drags keep both frame sides at or above it.
     */
    public float minSize = touchRadius * 3; //最小区域
    public float cropWidth;
    public float cropHeight;

    public Paint cornerPaint = new Paint();
    public Paint linePaint = new Paint();

    public PointF topLeft = new PointF();
    public PointF topRight = new PointF();
    public PointF bottomRight = new PointF();
    public PointF bottomLeft = new PointF();

    //方便统一状态修改
    public PointF[] corners = new PointF[]{topLeft, topRight, bottomRight, bottomLeft};
    // none = 0, top_left = 1, top_right = 2, bottom_right = 3, bottom_left = 4;
    public int activeHandle = 0;
    /**
     * True while a press that began strictly inside the frame, away from every corner, drags the
     * whole frame.
     */
    public boolean moving = false;
    /**
     * Last touch in image coordinates; drags apply the difference from it, then overwrite it.
     */
    public PointF lastTouch = new PointF();
    /**
     * Factor from bitmap pixels to on-screen pixels, set by updateCropLayout.
     */
    public float scale;
    /**
     * Left margin of the centred, scaled image inside the view; offsetY is the top margin.
     */
    public float offsetX;
    public float offsetY;
    public float scaledWidth;
    public float scaledHeight;
    public float bitmapWidth;
    public float bitmapHeight;

    public Matrix imageMatrix;

    public CropImageView(Context context) {
        super(context);
        initPadding(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPadding(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPadding(context);
    }

    public final void initPadding(Context context) {
        //根据像素密度来计算半径等
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest whole pixel: for density 2.625, 84 + 0.5 truncates to 84. The
        // whole value is subtracted from each view dimension, so the centred image keeps at least
        // half of it as a margin on each side.
        padding = (int) ((density * 32) + 0.5f);
    }

    /**
     * Does nothing without a bitmap and uses the view's current size. Resets the crop rectangle, so
     * any earlier selection is lost.
     */
    public final void updateCropLayout() {
        if (bitmap == null) return;
        // The scale below takes the smaller ratio so both sides fit. For a 1080x1920 view, padding
        // 64 and a 4000x3000 bitmap, 1016/4000 = 0.254 beats 1856/3000 ≈ 0.619, giving a 1016x762
        // image at offsets 32 and 579.
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        // 根据View和Image大小的比例，缩放图片大小
        scale = Math.min(
                (getWidth() - padding) / bitmapWidth,
                (getHeight() - padding) / bitmapHeight
        );
        //根据图片大小进行缩放
        imageMatrix = new Matrix();
        // Only scaling goes into the matrix; the centring offsets are applied by translating the
        // canvas in onDraw.
        imageMatrix.setScale(scale, scale);

        //实际后的大小
        scaledWidth = bitmapWidth * scale;
        scaledHeight = bitmapHeight * scale;
        //缩放的偏移量
        offsetX = (getWidth() - scaledWidth) / 2;
        offsetY = (getHeight() - scaledHeight) / 2;
        //四个点的画笔颜色 白
        cornerPaint.setColor(Color.WHITE);
        //线的颜色和宽度
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);

        // The starting crop size. With a fixed 4:3 ratio on a 1016x508 scaled image the height
        // limits it: 508/3, giving 677x508.
        cropWidth = scaledWidth;
        cropHeight = scaledHeight;
        // Without a fixed ratio the frame covers the whole scaled image; with one, the side that
        // allows fewer ratio units limits the frame.
        if (fixedRatio) {
            if (aspectX == aspectY) {
                cropWidth = cropWidth < cropHeight ? cropWidth : cropHeight;
                cropHeight = cropWidth;
            } else {
                float maxScale;
                if (cropWidth / aspectX < cropHeight / aspectY) {
                    maxScale = cropWidth / aspectX;
                } else {
                    maxScale = cropHeight / aspectY;
                }
                cropWidth = maxScale * aspectX;
                cropHeight = maxScale * aspectY;
            }
        }

        // The frame starts anchored at the image's top-left corner, not centred.
        topLeft.set(0, 0);
        topRight.set(cropWidth, 0);
        bottomRight.set(cropWidth, cropHeight);
        bottomLeft.set(0, cropHeight);

        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Maps the frame back to bitmap pixels by dividing by scale and truncating to int. With scale
     * 0.25 and a frame from (10,20) to (110,220), the result is the 400x800 region starting at
     * bitmap pixel (40,80). Only topLeft and bottomRight are read, which suffices because drags
     * keep the four points an axis-aligned rectangle.
     */
    public Bitmap getCropBitmap() {
        // effective real-bitmap width and height follow the ratio of scaled and real-size.
        int left = (int) (topLeft.x / scale);
        int top = (int) (topLeft.y / scale);
        int right = (int) (bottomRight.x / scale);
        int bottom = (int) (bottomRight.y / scale);
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top); // copy a smaller portion
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rerunning the layout here also gives correct values when a bitmap was set before the
        // view had a size, and it resets the frame.
        updateCropLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmap == null) {
            return;
        }
        // adjust coordinate align to image-view
        canvas.translate(offsetX, offsetY);
        // The matrix only scales and the canvas is already translated, so image pixel (0,0) lands
        // at (offsetX, offsetY) and frame coordinates need no further conversion.
        canvas.drawBitmap(bitmap, imageMatrix, new Paint());

        // Saving and restoring limits the difference clip to the dimming; the border and corner
        // circles drawn afterwards can cover the frame interior.
        canvas.save();
        RectF clipRect = new RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
        canvas.clipRect(clipRect, Region.Op.DIFFERENCE);
        canvas.drawColor(Color.argb(120, 0, 0, 0)); // DIFFERENCE excludes the crop rect, so only the outside is dimmed.
        canvas.restore(); // call restore after used.

        canvas.drawLine(topLeft.x, topLeft.y, topRight.x, topRight.y, linePaint);
        canvas.drawLine(topRight.x, topRight.y, bottomRight.x, bottomRight.y, linePaint);
        canvas.drawLine(bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y, linePaint);
        canvas.drawLine(bottomLeft.x, bottomLeft.y, topLeft.x, topLeft.y, linePaint);

        for (PointF c : corners) {
            // Circles use touchRadius, so each drawn dot matches the hit area tested on press.
            canvas.drawCircle(c.x, c.y, touchRadius, cornerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Shifts the touch into the same image space as the corners.
        PointF pointer = new PointF(event.getX() - offsetX, event.getY() - offsetY);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(pointer);
                activeHandle = 0; //根据圆心的距离来判断 点击的是哪一个顶点
                // Corners are tested in array order and the first within touchRadius wins, so
                // where corners overlap the earlier one in topLeft, topRight, bottomRight,
                // bottomLeft order is chosen; activeHandle is that index plus one.
                for (int i = 0; i < corners.length; i++) {
                    PointF c = corners[i];
                    double distance = Math.sqrt(Math.pow(c.x - pointer.x, 2) + Math.pow(c.y - pointer.y, 2));
                    if (distance < touchRadius) {
                        activeHandle = (i + 1);
                        break;
                    }
                }
                //如果不是点击的定点 判断是否在区域内 如果是在区域内是可以拖动的
                if (activeHandle == 0) {
                    // Strict comparisons: a press exactly on the border starts no move. moving is
                    // only assigned when no corner was hit; ACTION_UP clears it.
                    moving = (pointer.x > topLeft.x && pointer.x < topRight.x
                            && pointer.y > topLeft.y && pointer.y < bottomLeft.y);
                }

                // Returning true on press keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
                activeHandle = 0;
                moving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.activeHandle == 0 || moving) {
                    if (moving) {
                        float dx = pointer.x - lastTouch.x;
                        float dy = pointer.y - lastTouch.y;
                        lastTouch.set(pointer);

                        // Each axis is checked whole: a step that would carry the frame past an
                        // image edge is dropped for that axis, not clamped. With topLeft.x at 5
                        // and dx of -8 the x move is refused, leaving the 5-pixel gap, while the y
                        // part can still apply.
                        boolean canMoveX = (topLeft.x + dx >= 0 && bottomRight.x + dx <= scaledWidth);
                        boolean canMoveY = (topLeft.y + dy >= 0 && bottomRight.y + dy <= scaledHeight);

                        if (canMoveX && canMoveY) {
                            topLeft.x += dx;
                            topLeft.y += dy;
                            topRight.x += dx;
                            topRight.y += dy;
                            bottomRight.x += dx;
                            bottomRight.y += dy;
                            bottomLeft.x += dx;
                            bottomLeft.y += dy;
                        } else if (canMoveX) {
                            topLeft.x += dx;
                            topRight.x += dx;
                            bottomRight.x += dx;
                            bottomLeft.x += dx;
                        } else if (canMoveY) {
                            topLeft.y += dy;
                            topRight.y += dy;
                            bottomRight.y += dy;
                            bottomLeft.y += dy;
                        }
                        invalidate();
                    }
                } else {
                    // lastTouch is updated even when the step below is refused, so a refused step
                    // is lost rather than accumulated.
                    float dx = pointer.x - lastTouch.x;
                    float dy = pointer.y - lastTouch.y;
                    lastTouch.set(pointer);
                    switch (activeHandle) {
                        // This corner moves its x together with bottomLeft and its y with
                        // topRight, so the points stay a rectangle. At a fixed 4:3 ratio, dx of 8
                        // forces dy to 6, so moving left-up grows both sides and right-down
                        // shrinks them.
                        case 1: // top_left
                            // 先查看是否有固定比例的需求，如果有则设置高度 = 宽度/比例 * 比例
                            if (fixedRatio) dy = dx / aspectX * aspectY;
                            // 设置约束
                            float left1 = topLeft.x + dx;
                            float top1 = topLeft.y + dy;

                            // mod* keep each side at least minSize and new* keep the corner inside
                            // the scaled image; later cases reuse these locals, as all cases share
                            // the switch's scope.
                            boolean modX = (topRight.x - left1 >= minSize);
                            boolean modY = (bottomLeft.y - top1 >= minSize);
                            boolean newX = (left1 >= 0);
                            boolean newY = (top1 >= 0);

                            // With a fixed ratio only the combined move is allowed, so if any
                            // check fails nothing moves and the proportions hold; otherwise the
                            // axis that still passes moves alone.
                            if (modX && newX && modY && newY) {
                                topLeft.x += dx;
                                bottomLeft.x += dx;
                                topLeft.y += dy;
                                topRight.y += dy;
                            } else if (modX && newX && !fixedRatio) {
                                topLeft.x += dx;
                                bottomLeft.x += dx;
                            } else if (modY && newY && !fixedRatio) {
                                topLeft.y += dy;
                                topRight.y += dy;
                            }
                            break;
                        case 2: // top_right
                            // The ratio link flips sign here: moving right must raise the top edge
                            // to grow both sides, so dx of 8 at 4:3 gives dy of -6.
                            if (fixedRatio) dy = -(dx / aspectX * aspectY);
                            // 设置约束
                            float right2 = topRight.x + dx;
                            float top2 = topRight.y + dy;

                            modX = (right2 - topLeft.x >= minSize);
                            modY = (bottomRight.y - top2 >= minSize);
                            newX = (right2 <= scaledWidth);
                            newY = (top2 >= 0);

                            if (modX && newX && modY && newY) {
                                topRight.x += dx;
                                bottomRight.x += dx;
                                topLeft.y += dy;
                                topRight.y += dy;
                            } else if (modX && newX && !fixedRatio) {
                                topRight.x += dx;
                                bottomRight.x += dx;
                            } else if (modY && newY && !fixedRatio) {
                                topRight.y += dy;
                                topLeft.y += dy;
                            }
                            break;
                        case 3: // bottom_right
                            // Same sign as the top-left case, since moving right-down grows both
                            // sides; the far limits are the scaled width and height.
                            if (fixedRatio) dy = dx / aspectX * aspectY;
                            // 设置约束
                            float right3 = bottomRight.x + dx;
                            float bottom3 = bottomRight.y + dy;

                            modX = (right3 - bottomLeft.x >= minSize);
                            modY = (bottom3 - topRight.y >= minSize);
                            newX = (right3 <= scaledWidth);
                            newY = (bottom3 <= scaledHeight);

                            if (modX && newX && modY && newY) {
                                bottomRight.x += dx;
                                topRight.x += dx;
                                bottomRight.y += dy;
                                bottomLeft.y += dy;
                            } else if (modX && newX && !fixedRatio) {
                                bottomRight.x += dx;
                                topRight.x += dx;
                            } else if (modY && newY && !fixedRatio) {
                                bottomRight.y += dy;
                                bottomLeft.y += dy;
                            }
                            break;
                        case 4: // bottom_left
                            // Opposite sign again: moving left must lower the bottom edge for the
                            // frame to grow.
                            if (fixedRatio) dy = -(dx / aspectX * aspectY);
                            // 设置约束
                            float left4 = bottomLeft.x + dx;
                            float bottom4 = bottomLeft.y + dy;

                            modX = (bottomRight.x - left4 >= minSize);
                            modY = (bottom4 - topLeft.y >= minSize);
                            newX = (left4 >= 0);
                            newY = (bottom4 <= scaledHeight);

                            if (modX && newX && modY && newY) {
                                bottomLeft.x += dx;
                                topLeft.x += dx;
                                bottomLeft.y += dy;
                                bottomRight.y += dy;
                            } else if (modX && newX && !fixedRatio) {
                                bottomLeft.x += dx;
                                topLeft.x += dx;
                            } else if (modY && newY && !fixedRatio) {
                                bottomLeft.y += dy;
                                bottomRight.y += dy;
                            }
                            break;
                    }

                    // Redraws after every corner move event, even when all checks refused the
                    // step.
                    invalidate();
                }
        }
        // Every event, including up and unhandled actions, is reported as consumed.
        return true;
    }

    public void setBitmap(Bitmap bitmap) {
        // Passing null keeps the old layout values, because updateCropLayout returns early, and
        // onDraw then draws nothing.
        this.bitmap = bitmap;
        updateCropLayout();
    }

    /**
     * The relayout reads aspectX and aspectY, so set them before calling this; the frame is reset.
     */
    public void setRatio(boolean isRatio) {
        this.fixedRatio = isRatio;
        updateCropLayout();
    }

}
