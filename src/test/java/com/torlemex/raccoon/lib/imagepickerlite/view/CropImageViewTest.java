/*
 * Checks the crop view's starting box on a 400 by 400 layout in three call orders: ratio after
 * image, image before layout, and ratio before image. laidOut gives the first and last tests a
 * view already laid out, while the middle test lays out only after setBitmap.
 */
package com.torlemex.raccoon.lib.imagepickerlite.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The starting crop box: it fits the scaled image whatever the fixed ratio, follows the view's
 * size once the view is laid out, and a ratio may be set before the image.
 */
@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    private static CropImageView laidOut() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 400);
        return view;
    }

    @Test
    public void aFixedRatioOnAWiderImageCropsInsideIt() {
        CropImageView view = laidOut();
        view.ratioX = 4;
        view.ratioY = 3;
        view.setBitmap(Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888));
        view.setRatio(true);
        // 900 is the image's full height: a 4:3 box that tall is 1200 pixels wide and fits in
        // 1600, so the largest such box keeps the whole height.
        assertEquals(900f, view.getCropBitmap().getHeight(), 1f);
    }

    @Test
    public void anImageSetBeforeLayoutIsFittedToTheLaidOutView() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 400, 400);
        // The image came before any size was known, so this passes only if layout refits it: the
        // 2:1 image is expected to span the 400-pixel view less padding.
        assertEquals(400 - view.padding, view.scaledWidth, 0.01f);
    }

    @Test
    public void aRatioSetBeforeTheImageIsKept() {
        CropImageView view = laidOut();
        view.setRatio(true);
        view.setBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        // The ratio was switched on with no image present; the test expects the box built later
        // for the image to follow it, read as bottomRight.x equal to scaledHeight.
        assertEquals(view.scaledHeight, view.bottomRight.x, 0.01f);
    }
}
