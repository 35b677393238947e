/*
 * Draws the sentence card. It picks the background picture (the fixed one, or a random file beside
 * it through randomPicture) and shapes the bubble with the style's round radius. It then writes
 * the sentence and the author into whichever of the two text pairs the shadow setting shows.
 * randomPicture is static, touches only the file system, and returns the input path whenever it
 * finds no candidate. Taps and tap updates just redraw; with imgShow other than 0, that also
 * brings a new picture.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.WidgetRemoteViews;

/**
 * The sentence card: a sentence (chatContent) and its author (hitokotoAnother), each with its own
 * gravity, plain or shadowed, over the background picture. With imgShow other than 0 the picture is
 * a random one from the background picture's folder, another on every draw.
 */
public class HitokotoView extends WidgetRemoteViews {

    public HitokotoView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_card_hitokoto);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        // imgShow 0 keeps the chosen picture. Any other value picks again on every draw, so each
        // refresh can change the picture.
        String picture = style.getImgShow() == 0 ? style.getImgBgPath() : randomPicture(style.getImgBgPath());
        setPreviewImage(picture, style.getRoundRadius());
        setBubbleStyle(style.getBubbleColor(), style.getRoundRadius());

        // The two text pairs differ only in their shadow; textShadow picks the one shown.
        int textId = R.id.hitokoto_text;
        int authorId = R.id.hitokoto_author;
        // textShadow 0 shows the plain pair, and every other value shows the shadowed pair. Only
        // the ids in textId and authorId are filled afterwards.
        if (style.getTextShadow() == 0) {
            setViewVisibility(R.id.hitokoto_shadow_group, View.GONE);
            setViewVisibility(R.id.hitokoto_group, View.VISIBLE);
        } else {
            textId = R.id.hitokoto_shadow_text;
            authorId = R.id.hitokoto_shadow_author;
            setViewVisibility(R.id.hitokoto_group, View.GONE);
            setViewVisibility(R.id.hitokoto_shadow_group, View.VISIBLE);
        }
        setTextColorFromHex(textId, style.getFontColor());
        setTextColorFromHex(authorId, style.getFontColor());
        setHtmlText(textId, firstNonEmpty(feature.getChatContent(), "(句子)"), style.getFontType());
        setTextViewTextSize(textId, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
        setTextViewText(authorId, "—— " + firstNonEmpty(feature.getHitokotoAnother(), "佚名"));
        // The author size tracks the font size 2sp smaller, but never below 8: font 14 gives 12,
        // and font 9 gives 8.
        setTextViewTextSize(authorId, TypedValue.COMPLEX_UNIT_SP, Math.max(8, style.getFontSize() - 2));
        // CENTER_VERTICAL is always OR-ed onto the style's gravity, for the sentence and the
        // author alike.
        setInt(textId, "setGravity", style.getTextGravity() | Gravity.CENTER_VERTICAL);
        setInt(authorId, "setGravity", style.getAuthorGravity() | Gravity.CENTER_VERTICAL);

        setClickIntent(R.id.hitokoto_root, new Intent());
    }

    /**
     * A random picture of the folder that holds the given one; the given path when the folder has
     * no other picture.
     */
    public static String randomPicture(String path) {
        // A null or empty path comes back unchanged, with no file access.
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        File folder = new File(path).getParentFile();
        // getParentFile is null for a bare file name, and listFiles is null when the folder can't
        // be listed. Both cases end with no candidates.
        File[] files = folder == null ? null : folder.listFiles();
        List<String> pictures = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                // Matching is case-insensitive, so "A.JPG" counts. The given picture is itself a
                // candidate, so the same one can come up again.
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg")
                        || name.endsWith(".png") || name.endsWith(".webp"))) {
                    pictures.add(file.getAbsolutePath());
                }
            }
        }
        if (pictures.isEmpty()) {
            return path;
        }
        // With 5 pictures, nextInt(5) returns 0 to 4, each equally likely.
        return pictures.get(new Random().nextInt(pictures.size()));
    }

    /**
     * A tap draws the card again.
     */
    @Override
    public void onClickAction(int viewId, Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onClickUpdate(Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }
}
