/*
 * Draws the widget's picture into one of three ImageViews, one per scale type, and hides the other
 * two. The loaded bitmap gets rounded corners from a value a helper derives from the context and
 * the radius, and a default drawable is shown when no bitmap loads. Only the shown view gets a
 * click intent, and a tap opens the app whose package is stored in the feature's
 * weatherAppPkgName.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

import unnamed.ImageCache;
import unnamed.WidgetRemoteViews;

/**
 * The picture decoration: the widget's picture (WidgetStyle.imgPath) with rounded corners, cropped,
 * whole or stretched (imgScaleType 0, 1, 2). A tap opens the chosen app.
 */
public class ImageOneView extends WidgetRemoteViews {

    public ImageOneView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_image_one);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        // One ImageView per scale type, since RemoteViews cannot set a scale type.
        int[] imageIds = {R.id.image_one_crop, R.id.image_one_fit, R.id.image_one_fill};
        int scaleType = style.getImgScaleType();
        // A scale type outside 0 to 2, such as -1 or 5, falls back to the crop view, so an unknown
        // stored value still shows the picture.
        int imageId = scaleType >= 0 && scaleType < imageIds.length ? imageIds[scaleType] : imageIds[0];
        for (int id : imageIds) {
            setViewVisibility(id, id == imageId ? View.VISIBLE : View.GONE);
        }
        // Non-VIP users always get the radius of style 4, as for the background picture.
        int radius = vip ? style.getRoundRadius() : 4;
        Bitmap bitmap = ImageCache.loadBitmapOriented(style.getImgPath());
        if (bitmap != null) {
            setImageViewBitmap(imageId, roundCorners(bitmap, PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(context, radius)));
        } else {
            setImageFromResource(imageId, R.drawable.remote_image_default);
        }
        setClickIntent(imageId, new Intent());
    }

    @Override
    public void onClickAction(int viewId, Intent intent) {
        openChosenApp(widget.getWidgetFeature().getWeatherAppPkgName());
    }
}
