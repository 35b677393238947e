/*
 * Lays out a crop view as a 400 by 400 square, fixes a 4:3 ratio, gives it an 800 by 400 image and
 * checks how tall the cropped bitmap comes out.
 */
package com.example.raccoon.gallerylite.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The starting crop area fits the scaled image whatever the fixed ratio. */
@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    @Test
    public void aFixedRatioOnAWiderImageCropsInsideIt() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 400);
        view.aspectX = 4;
        view.aspectY = 3;
        view.setBitmap(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888));
        view.setRatio(true);
        // 400 is the image's full height: a 4:3 box that tall is about 533 pixels wide, which
        // still fits in 800, so the largest such box keeps the whole height; the 1f allows for
        // rounding.
        assertEquals(400f, view.getCropBitmap().getHeight(), 1f);
    }
}
