/*
 * Keeps gradient position arrays and three paints for drawing shadows, with start, mid and end
 * colors derived from one base color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {

    public static final float[] SHADOW_POSITIONS = new float[]{0.0F, 0.5F, 1.0F};

    public static final float[] EDGE_POSITIONS = new float[]{0.0F, 0.0F, 0.5F, 1.0F};

    public static final int[] SHADOW_COLORS = new int[3];

    public static final int[] EDGE_COLORS = new int[4];

    public final Paint shadowPaint;

    public final Paint cornerPaint;

    public final Paint edgePaint;

    public final Path path = new Path();
    public int endColor;
    public int midColor;
    public int startColor;

    public ShadowPainter() {
        // Runs before the paints are built so that endColor is already set when cornerPaint takes
        // it below.
        setBaseColor(Color.BLACK);
        shadowPaint = new Paint(Paint.DITHER_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);

        cornerPaint = new Paint();
        cornerPaint.setColor(endColor);

        // Copies shadowPaint after its dither flag and fill style are set, so the edge paint gets
        // both.
        edgePaint = new Paint(shadowPaint);
    }

    /**
     * Later calls change only the three color fields; cornerPaint keeps the color it received in
     * the constructor.
     */
    public void setBaseColor(int baseColor) {
        int alpha = 68;
        endColor = ColorUtils.setAlphaComponent(baseColor, alpha);
        // Alpha steps keep the base RGB: 68 at the end, 68 * 5 / 17 = 20 in the middle, and 0 at
        // the start.
        midColor = ColorUtils.setAlphaComponent(baseColor, alpha * 5 / 17);
        startColor = ColorUtils.setAlphaComponent(baseColor, 0);
    }
}
