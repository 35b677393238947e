/*
 * Two bitmap helpers that share no state. One turns any drawable into a bitmap. The other decodes
 * a file at a power-of-two sample size to keep memory down.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtils {

    /**
     * A bitmap drawable gives its own bitmap; any other drawable is drawn into an ARGB_8888
     * bitmap at its intrinsic size, or 1 x 1 when it has none (e.g. a colour).
     */
    public static Bitmap toBitmap(Drawable drawable) {
        // A bitmap drawable's own bitmap is returned, not a copy, so recycling the result also
        // affects the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // getIntrinsicWidth/Height return -1 when a drawable has no size; max turns that into 1.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw, or the drawable paints into whatever bounds it had
        // before.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Decodes the image file at path, sampled down by powers of two as long as both sides stay at
     * least minSize pixels, e.g. a 2000 x 1000 image with minSize 300 is decoded at 1000 x 500
     * (500 x 250 would go below 300). Null when the file is missing or no image.
     */
    public static Bitmap loadScaledBitmap(int minSize, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the dimensions are read and no pixels are allocated. A
        // missing or unreadable file leaves outWidth/outHeight not positive, which returns null
        // below.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // If either side is below 2 * minSize, sampleSize stays 1 and the full-size image is
        // decoded.
        while (options.outWidth / (sampleSize * 2) >= minSize
                && options.outHeight / (sampleSize * 2) >= minSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The same options object is reused, with the bounds flag cleared so this second decode
        // reads the pixels.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
