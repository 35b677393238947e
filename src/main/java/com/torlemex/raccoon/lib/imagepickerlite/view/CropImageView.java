/*
 * Shows a bitmap scaled to fit and centred in the view, draws a movable crop rectangle over it,
 * and returns the selected region as a new bitmap. Setting a bitmap, changing the ratio mode or
 * resizing the view calls updateCropLayout, which recomputes scale and offsets and resets the crop
 * box to its largest allowed size at the image's top-left. onTouchEvent moves either a single
 * corner or the whole box. The four corner points live in the scaled image's coordinate space,
 * with the image's top-left at the origin, so onDraw, onTouchEvent and getCropBitmap all convert
 * through offsetX/offsetY and scale.
 */
package com.torlemex.raccoon.lib.imagepickerlite.view;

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
 * 图片裁剪
 */
public class CropImageView extends View {
    /**
     * Total margin in pixels, subtracted once from each view dimension, so a centred image keeps
     * at least half of it on every side.
     */
    public float padding;
    /**
     * Rebuilt by each updateCropLayout call. It only scales, because onDraw applies the centring
     * offset separately by translating the canvas.
     */
    public Matrix matrix;
    /**
     * 是否设置了比例标示
     */
    public boolean fixedRatio = false;
    /**
     * 固定比例，分子
     */
    public float ratioX = 1;
    /**
     * 固定比例分母
     */
    public float ratioY = 1;
    /**
     * 绘制点的半径
     */
    public float handleRadius = 30;
    /**
     * 画笔宽度
     */
    public float strokeWidth = 10;
    /**
     * 原图宽度
     */
    public float bitmapWidth;
    /**
     * 原图高度
     */
    public float bitmapHeight;
    /**
     * 缩放比例
     */
    public float scale;
    /**
     * 缩放后图片宽度
     */
    public float scaledWidth;
    /**
     * 缩放后图片高度
     */
    public float scaledHeight;
    /**
     * 原图
     */
    public Bitmap bitmap = null;
    /**
     * 图片在画布中的水平偏移
     */
    public float offsetX;
    /**
     * 图片在画布中的垂直偏移
     */
    public float offsetY;
    /**
     * 裁哪宽高不得小于该值
     */
    public float minCropSize = handleRadius * 3;
    /**
     * 线画笔
     */
    public Paint linePaint = new Paint();
    /**
     * 圆圈 画笔
     */
    public Paint circlePaint = new Paint();
    /**
     * 裁剪区域左上角坐标
     */
    public PointF topLeft = new PointF();
    /**
     * 裁剪区域右上角坐标
     */
    public PointF topRight = new PointF();
    /**
     * 裁剪区域右下角坐标
     */
    public PointF bottomRight = new PointF();
    /**
     * 裁剪区域左下角坐标
     */
    public PointF bottomLeft = new PointF();
    /**
     * 最大裁剪框宽
     */
    public float maxCropWidth;
    /**
     * 最大裁剪框高
     */
    public float maxCropHeight;
    /**
     * Holds the same PointF objects as the four named corner fields, so the corners must be
     * changed with set() or field updates and never replaced by new instances. The order here
     * fixes the meaning of activeCorner, which is index plus one.
     */
    public PointF[] corners = {topLeft, topRight, bottomRight, bottomLeft};
    /**
     * 被选中的点
     */
    public int activeCorner = 0;
    /**
     * 裁剪框是否时拖拽
     */
    public boolean dragging = false;
    /**
     * Previous touch position in image coordinates, used to turn each ACTION_MOVE into a delta.
     */
    public PointF lastTouch = new PointF();

    public Bitmap getBitmap() {
        return bitmap;
    }

    public CropImageView(Context context) {
        super(context);
        // Each constructor computes the padding before any layout, since onSizeChanged relies on
        // it.
        initPadding(context);
    }

    public CropImageView(Context context, AttributeSet attr) {
        super(context, attr);
        initPadding(context);
    }

    public CropImageView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        initPadding(context);
    }
    /**
     * Converts 32dp to pixels and rounds to the nearest whole pixel. For example, density 2 gives
     * 64.5, which truncates to 64.
     */
    public final void initPadding(Context context) {
        //将dp转换成像素值，32dp=最小边距
        float density = context.getResources().getDisplayMetrics().density;
        padding = (int) ((density * 32f) + 0.5f);
    }


    public final void updateCropLayout() {
        // With no bitmap there is nothing to lay out, so the layout fields keep their previous
        // values.
        if (bitmap == null) return;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        /*取宽高缩放比例中较小者为缩放比例*/
        scale = Math.min(((getWidth() - padding) / bitmapWidth), ((getHeight() - padding) / bitmapHeight));
        matrix = new Matrix();
        matrix.setScale(scale, scale);
        /*经过缩放后，画图宽高*/
        scaledWidth = bitmapWidth * scale;
        scaledHeight = bitmapHeight * scale;
        // Centres the image. Continuing the example, the scaled size is 936x468, so offsetX is 32
        // and offsetY is 566.
        offsetX = (getWidth() - scaledWidth) / 2;
        offsetY = (getHeight() - scaledHeight) / 2;

//        设置触摸点画笔颜色
        circlePaint.setColor(Color.WHITE);

//        裁剪框线画笔
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);

//设置画布初始界限
        maxCropWidth = scaledWidth;
        maxCropHeight = scaledHeight;

        // In fixed-ratio mode the box's starting size becomes the largest ratioX:ratioY rectangle
        // that fits. For the 936x468 image at 4:3, 936/4=234 and 468/3=156, so the smaller value
        // 156 gives a 624x468 box.
        if (fixedRatio) {
            if (ratioX == ratioY) {
                maxCropWidth = scaledWidth < scaledHeight ? scaledWidth : scaledHeight;
                maxCropHeight = maxCropWidth;
            } else {//设置矩形裁剪框界限
                float maxScale;
                if (scaledWidth / ratioX < scaledHeight / ratioY) {
                    maxScale = scaledWidth / ratioX;
                } else {
                    maxScale = scaledHeight / ratioY;
                }
                maxCropWidth = maxScale * ratioX;
                maxCropHeight = maxScale * ratioY;
            }
        }

//        初始化四个点
        topLeft.set(0, 0);
        topRight.set(maxCropWidth, 0);
        bottomRight.set(maxCropWidth, maxCropHeight);
        bottomLeft.set(0, maxCropHeight);
        invalidate();
    }

    /**
     * Divides image-space corners by scale to get bitmap pixels. For example, at scale 0.5 with
     * topLeft (100,50) and bottomRight (400,250), the result is x=200, y=100 and a 600x400 region.
     */
    public Bitmap getCropBitmap() {
        int x = (int) (topLeft.x / scale);
        int y = (int) (topLeft.y / scale);
        int width = (int) (bottomRight.x / scale) - x;
        int height = (int) (bottomRight.y / scale) - y;
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // Shifts the canvas so that corner coordinates and the scale-only matrix both draw
        // relative to the image's top-left.
        canvas.translate(offsetX, offsetY);
        canvas.drawBitmap(bitmap, matrix, new Paint());
        // The save/restore pair keeps the DIFFERENCE clip local. Only the area outside the box
        // gets the translucent black, and the lines and handles after restore draw unclipped.
        canvas.save();//裁剪框以外的区域加半透明遮罩
        canvas.clipRect(new RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y), Region.Op.DIFFERENCE);
        canvas.drawColor(Color.argb(120, 0, 0, 0));
        canvas.restore();
        canvas.drawLine(topLeft.x, topLeft.y, topRight.x, topRight.y, linePaint);
        canvas.drawLine(topRight.x, topRight.y, bottomRight.x, bottomRight.y, linePaint);
        canvas.drawLine(bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y, linePaint);
        canvas.drawLine(bottomLeft.x, bottomLeft.y, topLeft.x, topLeft.y, linePaint);

        for (PointF p : corners) {
            canvas.drawCircle(p.x, p.y, handleRadius, circlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Converts the touch point into the same image-space coordinates as the corners.
        PointF touchP = new PointF(event.getX() - offsetX, event.getY() - offsetY);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(touchP);
                boolean touching = false;
                // Corners are tested in array order, and the first one within handleRadius wins
                // when handles overlap.
                for (int i = 0; i < corners.length; i++) {
                    PointF corner = corners[i];
                    double distance = Math.sqrt(Math.pow(corner.y - touchP.y, 2)
                            + Math.pow(corner.x - touchP.x, 2));
//            如果手指touch的点在绘制的点坐标的半径之内，则判定为此点被按中
                    if (distance < handleRadius) {
                        touching = true;
                        activeCorner = i + 1;
                        break;
                    }
                }
                // A touch away from every handle starts a whole-box drag only if it lands strictly
                // inside the rectangle. Otherwise the gesture does nothing until the next
                // ACTION_DOWN.
                if (!touching) {
                    activeCorner = 0;
                    dragging = touchP.x > topLeft.x && touchP.x < topRight.x && touchP.y > topLeft.y && touchP.y < bottomLeft.y;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A gesture with no active corner either moves the whole box or, when it is not
                // dragging, is ignored.
                if (activeCorner == 0 || dragging) {
                    if (dragging) {
                        float dx = touchP.x - lastTouch.x;
                        float dy = touchP.y - lastTouch.y;
                        // lastTouch is updated even when the move is rejected, so a blocked delta
                        // is dropped rather than applied later.
                        lastTouch.set(touchP);
                        // The box moves as a unit and must stay within 0..scaledWidth and
                        // 0..scaledHeight. If only one axis would leave the image, just the other
                        // axis moves, which lets the box slide along an edge.
                        boolean xAvailable = topLeft.x + dx >= 0 && bottomRight.x + dx <= scaledWidth;
                        boolean yAvailable = topLeft.y + dy >= 0 && bottomRight.y + dy <= scaledHeight;
                        if (xAvailable && yAvailable) {
                            topLeft.x += dx;
                            topLeft.y += dy;
                            topRight.x += dx;
                            topRight.y += dy;
                            bottomRight.x += dx;
                            bottomRight.y += dy;
                            bottomLeft.x += dx;
                            bottomLeft.y += dy;
                        } else if (xAvailable) {
                            topLeft.x += dx;
                            topRight.x += dx;
                            bottomRight.x += dx;
                            bottomLeft.x += dx;
                        } else if (yAvailable) {
                            topLeft.y += dy;
                            topRight.y += dy;
                            bottomRight.y += dy;
                            bottomLeft.y += dy;
                        }
                        invalidate();
                    }
                    break;
                }
                // Resizing by a single corner: each case moves the dragged corner and the two
                // neighbours that share its x or y, so the shape stays an axis-aligned rectangle.
                float dx = touchP.x - lastTouch.x;
                float dy = touchP.y - lastTouch.y;
                lastTouch.set(touchP);
                float nx, ny;//new x new y
                boolean xAvailable, yAvailable, xyAvailable;
                switch (activeCorner) {
                    case 1:
                        // In fixed-ratio mode the vertical delta is derived from the horizontal
                        // one. At 4:3, dx=8 gives dy=6, so dragging top-left right or down shrinks
                        // both sides together.
                        if (fixedRatio) {
                            dy = (dx / ratioX) * ratioY;
                        }
                        nx = topLeft.x + dx;
                        ny = topLeft.y + dy;
                        // A side may not shrink below minCropSize (90 with the default handle
                        // radius) or cross the image edge.
                        xAvailable = topRight.x - nx >= minCropSize && nx >= 0;
                        yAvailable = bottomLeft.y - ny >= minCropSize && ny >= 0;
                        xyAvailable = xAvailable && yAvailable;
                        // With a fixed ratio, the partial branches are skipped, so the corner
                        // moves only when both axes are valid. This keeps the ratio unchanged.
                        if (xyAvailable) {
                            topLeft.x += dx;
                            bottomLeft.x += dx;
                            topLeft.y += dy;
                            topRight.y += dy;
                        } else if (xAvailable && !fixedRatio)
                        /*X坐标或者Y坐标最小不能为0；默认基于X轴滑动*/ {
                            topLeft.x += dx;
                            bottomLeft.x += dx;
                        } else if (yAvailable && !fixedRatio) {
                            topLeft.y += dy;
                            topRight.y += dy;
                        }
                        break;

                    case 2:
                        if (fixedRatio) {
                            // The sign is inverted for the top-right corner because moving it
                            // right grows the width while the top edge must move up.
                            dy = -(dx / ratioX) * ratioY;
                        }
                        nx = topRight.x + dx;
                        ny = topRight.y + dy;
                        xAvailable = nx - topLeft.x >= minCropSize && nx <= scaledWidth;
                        yAvailable = bottomRight.y - ny >= minCropSize && ny >= 0;
                        xyAvailable = xAvailable && yAvailable;
                        if (xyAvailable) {
                            topRight.x += dx;
                            bottomRight.x += dx;
                            topLeft.y += dy;
                            topRight.y += dy;
                        } else if (xAvailable && !fixedRatio) {
                            topRight.x += dx;
                            bottomRight.x += dx;
                        } else if (yAvailable && !fixedRatio) {
                            topRight.y += dy;
                            topLeft.y += dy;
                        }
                        break;
                    case 3:
                        // The sign is the same as for top-left: moving bottom-right right by dx
                        // moves it down by dx*ratioY/ratioX.
                        if (fixedRatio) {
                            dy = (dx / ratioX) * ratioY;
                        }
                        nx = bottomRight.x + dx;
                        ny = bottomRight.y + dy;
                        xAvailable = nx - bottomLeft.x >= minCropSize && nx <= scaledWidth;
                        yAvailable = ny - topRight.y >= minCropSize && ny <= scaledHeight;
                        xyAvailable = xAvailable && yAvailable;
                        if (xyAvailable) {
                            bottomRight.x += dx;
                            topRight.x += dx;
                            bottomRight.y += dy;
                            bottomLeft.y += dy;
                        } else if (xAvailable && !fixedRatio) {
                            bottomRight.x += dx;
                            topRight.x += dx;
                        } else if (yAvailable && !fixedRatio) {
                            bottomRight.y += dy;
                            bottomLeft.y += dy;
                        }
                        break;
                    case 4:
                        if (fixedRatio) {
                            // The sign is inverted for bottom-left: moving it left grows the width
                            // while the bottom edge must move down.
                            dy = -(dx / ratioX) * ratioY;
                        }
                        nx = bottomLeft.x + dx;
                        ny = bottomLeft.y + dy;
                        xAvailable = bottomRight.x - nx >= minCropSize && nx >= 0;
                        yAvailable = ny - topLeft.y >= minCropSize && ny <= scaledHeight;
                        xyAvailable = xAvailable && yAvailable;
                        if (xyAvailable) {
                            bottomLeft.x += dx;
                            topLeft.x += dx;
                            bottomLeft.y += dy;
                            bottomRight.y += dy;
                        } else if (xAvailable && !fixedRatio) {
                            bottomLeft.x += dx;
                            topLeft.x += dx;
                        } else if (yAvailable && !fixedRatio) {
                            bottomLeft.y += dy;
                            bottomRight.y += dy;
                        }
                        break;
                }
                invalidate();
                break;

            // Clears the gesture state so that the next ACTION_DOWN starts fresh.
            case MotionEvent.ACTION_UP:
                activeCorner = 0;
                dragging = false;
                break;
        }
        // The view claims every event, including ones it ignores, so it keeps receiving the rest
        // of the gesture.
        return true;
    }

    /**
     * 设置截取比例
     * !fixedRatio时，为自由比例
     *
     * @param fixedRatio
     */
    public void setRatio(boolean fixedRatio) {
        // Switching the mode resets the crop box through updateCropLayout, so any current
        // selection is lost.
        this.fixedRatio = fixedRatio;
        updateCropLayout();
    }

    /**
     * 设置需要被裁剪的原图
     *
     * @param bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        // updateCropLayout lays the image out at once. If the view has not been measured yet,
        // layout happens again in onSizeChanged.
        this.bitmap = bitmap;
        updateCropLayout();
    }
}
