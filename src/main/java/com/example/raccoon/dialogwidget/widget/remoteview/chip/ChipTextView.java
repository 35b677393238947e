/*
 * Draws the base chip in two layers. updateChip sets up the frame: background, vertical position,
 * one visible avatar out of four, avatar shape and padding, and click intents. updateContent adds
 * the text in one of three text views. Subclasses either reuse updateChip directly or fill
 * chatContent and call updateContent, passing their own layout through the three-argument
 * constructor. shapeAvatar is static and crops the middle of the given bitmap before shaping it.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.chip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.ImageCache;
import unnamed.WidgetRemoteViews;

/**
 * The CHIP_TEXT widget: the feature's chatContent in a danmaku chip, one line in a bubble with the
 * avatar beside it. The other chips (time, weather, usage, express, counter, clock) fill
 * chatContent or their own views and draw the chip through this class.
 */
public class ChipTextView extends WidgetRemoteViews {

    /**
     * The avatar views, indexed by WidgetStyle.direction - 1: left, right, top, bottom.
     */
    public static final int[] AVATAR_IDS = {R.id.chip_avatar_left, R.id.chip_avatar_right,
            R.id.chip_avatar_top, R.id.chip_avatar_bottom};

    public ChipTextView(Context context, AppWidget widget) {
        this(context, widget, R.layout.remote_chip_text);
    }

    /**
     * A subclass's layout must hold the chip ids that updateChip sets, as well as any text ids its
     * own drawing uses.
     */
    public ChipTextView(Context context, AppWidget widget, int layoutId) {
        super(context, widget, layoutId);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        updateChip();
        // Marquee 1 scrolls the text; otherwise shadow 1 picks the shadowed copy. The other copies
        // are hidden, so the text shows once.
        int textId = style.getMarquee() == 1 ? R.id.chip_text_marquee
                : style.getTextShadow() == 1 ? R.id.chip_text_shadow : R.id.chip_text;
        for (int id : new int[]{R.id.chip_text, R.id.chip_text_shadow, R.id.chip_text_marquee}) {
            setViewVisibility(id, id == textId ? View.VISIBLE : View.GONE);
        }
        setTextColorFromHex(textId, style.getFontColor());
        // chatContent goes in as it is, with no fallback; subclasses that want a default fill it
        // before calling here.
        setHtmlText(textId, feature.getChatContent(), style.getFontType());
        setTextViewTextSize(textId, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
    }

    /**
     * The chip around the content: background picture, bubble, the avatar on the side the
     * direction names (0 reads as 1, left), the vertical position (WidgetStyle.gravity, unset
     * centres) and the taps on bubble and avatar.
     */
    public void updateChip() {
        WidgetStyle style = widget.getWidgetStyle();
        setStyleBackground();
        // -1 means unset and becomes CENTER_VERTICAL; horizontal centring is always added.
        int gravity = style.getGravity() == -1 ? Gravity.CENTER_VERTICAL : style.getGravity();
        setInt(R.id.chip_root, "setGravity", gravity | Gravity.CENTER_HORIZONTAL);

        // Values outside 1 to 4 read as 1, which keeps the index into AVATAR_IDS within 0 to 3.
        // Direction 3 picks the top avatar, and 0 or 7 picks the left one.
        int direction = style.getDirection() < 1 || style.getDirection() > 4 ? 1 : style.getDirection();
        int avatarId = AVATAR_IDS[direction - 1];
        for (int id : AVATAR_IDS) {
            setViewVisibility(id, id == avatarId ? View.VISIBLE : View.GONE);
        }
        // When this is null, the default icon is drawn in the same avatar view instead.
        Bitmap avatar = ImageCache.loadBitmapOriented(style.getImgPath());
        if (avatar != null) {
            setImageViewBitmap(avatarId, shapeAvatar(avatar, style.getImgShapeType()));
        } else {
            setImageFromResource(avatarId, R.drawable.ic_default_icon);
        }
        setPaddingDp(avatarId, style.getImgPadding());

        setClickIntent(R.id.chip_bubble, new Intent());
        setClickIntent(avatarId, new Intent());
    }

    /**
     * The avatar in its shape (WidgetStyle.imgShapeType): 0 a circle, 1 rounded corners, 2 square.
     */
    public static Bitmap shapeAvatar(Bitmap bitmap, int shapeType) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Crops the centred square: a 300×200 bitmap gives side 200, taken from x 50, y 0.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        switch (shapeType) {
            case 1:
                // Radius side/6 rounds the corners. The default branch uses side/2, so any unknown
                // shape type also gets a circle.
                return roundCorners(square, side / 6f);
            case 2:
                return square;
            default:
                return roundCorners(square, side / 2f);
        }
    }

    /**
     * A tap draws the widget again.
     */
    @Override
    public void onClickAction(int id, Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
