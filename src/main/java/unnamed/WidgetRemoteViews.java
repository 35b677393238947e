package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.activity.FeatureGroupActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.service.click.WidgetItemViewClickService;
import com.example.raccoon.dialogwidget.widget.service.click.WidgetViewClickService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.io.File;

import org.litepal.LitePal;

/**
 * Base RemoteViews for one widget. It holds the widget record, that widget's options and the VIP
 * flag, all read once at construction.
 */
public abstract class WidgetRemoteViews extends RemoteViews {
    static {
        // The return values are discarded; these calls only run once when the class is loaded.
        StringTable.decodeString(159);
        StringTable.decodeString(160);
    }
    // Shared buffer for the HSV conversion in setTintFromColor
    public static final float[] hsvDefaults = {
            Float.parseFloat(StringTable.decodeString(161)),
            Float.parseFloat(StringTable.decodeString(162)),
            Float.parseFloat(StringTable.decodeString(163))
    };
    public AppWidget widget;
    public Context context;

    public Bundle options;
    public boolean vip = false;

    /**
     * vip is true only when a LoginInfo row exists and its expiry (LoginInfo.getVipExpiry, 0 when
     * missing) is at or after StringUtils.currentTime().
     */
    public WidgetRemoteViews(Context context, AppWidget widget, int layoutId) {
        super(context.getPackageName(), layoutId);
        this.context = context;
        this.widget = widget;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        options = manager.getAppWidgetOptions(widget.getAppWidgetId());
        LoginInfo loginInfo = LitePal.findFirst(LoginInfo.class);
        vip = loginInfo != null && loginInfo.getVipExpiry() >= StringUtils.currentTime();
    }


    /**
     * Finishes any open main, feature-group or design screens before starting a new design screen.
     * NEW_TASK is required because App.context is not an Activity. Any failure is printed and
     * swallowed.
     */
    public void editWidget(AppWidget appWidget) {
        try {
            ActivityStack.finishByClassName(FeatureGroupActivity.class.getName());
            ActivityStack.finishByClassName(MainActivity.class.getName());
            ActivityStack.finishByClassName(WidgetDesignActivity.class.getName());
            Intent intent = new Intent().setClassName(App.context, WidgetDesignActivity.class.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringTable.decodeString(157), appWidget);
            App.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPaddingDp(int viewId, int padding) {
        // The converted value is applied to all four sides.
        int paddingPx = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(context,padding);
        setViewPadding(viewId, paddingPx, paddingPx, paddingPx, paddingPx);
    }
    /**
     * Null or empty text is replaced first, so replaceAll never runs on null. Only styles 1 and 2
     * wrap the text; any other value leaves it unwrapped.
     */
    public void setHtmlText(int viewId, String text, int textStyle) {
        if (TextUtils.isEmpty(text)) {
            text = StringTable.decodeString(138);
        }
        text = text.replaceAll(StringTable.decodeString(139), StringTable.decodeString(140))
                .replaceAll(StringTable.decodeString(141), StringTable.decodeString(142))
                .replaceAll(StringTable.decodeString(143), StringTable.decodeString(144));
        switch (textStyle) {
            case 1:
                text = String.format(StringTable.decodeString(145), text);
                break;
            case 2:
                text = String.format(StringTable.decodeString(146), text);
                break;
        }
        super.setTextViewText(viewId, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(text));
    }

    public void setTextOrDefault(int viewId, String value, String defaultValue) {
        if (TextUtils.isEmpty(value)) {
            setTextViewText(viewId, defaultValue);
        } else {
            setTextViewText(viewId, value);
        }
    }

    /**
     * Both branches go through setTextColorFromHex, so a rejected default still ends on its fixed
     * fallback colour.
     */
    public void setColorOrDefault(int viewId, String color, String defaultColor) {
        if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl(color)) {
            setTextColorFromHex(viewId, color);
        } else {
            setTextColorFromHex(viewId, defaultColor);
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on input it cannot parse; only strings
     * accepted by Illl reach it with caller input.
     */
    public void setTextColorFromHex(int viewId, String colorHex) {
        if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl(colorHex)) {
            setTextColor(viewId, Color.parseColor(colorHex));
        } else {
            setTextColor(viewId, Color.parseColor(StringTable.decodeString(147)));
        }
    }

    /**
     * Hides all four bubble variants first, so exactly one is visible afterwards.
     */
    public void setBubbleStyle(String color, int style) {
        setViewVisibility(R.id.widget_bubble__stroke, View.GONE);
        setViewVisibility(R.id.widget_bubble__center_stroke, View.GONE);
        setViewVisibility(R.id.widget_bubble__rect_stroke, View.GONE);
        setViewVisibility(R.id.widget_bubble__appwidget_bubble, View.GONE);

        // Non-VIP users always get the default bubble
        if (!vip) {
            style = 4;
        }
        // Every switch branch overwrites this initial value.
        int viewId = R.id.widget_bubble__stroke;
        // Styles 1, 4, 8 and 12 pick a variant; any other value falls back to the centre stroke,
        // the same as non-VIP.
        switch (style) {
            case 1:
                viewId = R.id.widget_bubble__stroke;
                break;
            case 4:
                viewId = R.id.widget_bubble__center_stroke;
                break;
            case 8:
                viewId = R.id.widget_bubble__rect_stroke;
                break;
            case 12:
                viewId = R.id.widget_bubble__appwidget_bubble;
                break;
            default:
                viewId = R.id.widget_bubble__center_stroke;
                break;
        }
        setViewVisibility(viewId, View.VISIBLE);
        String hexColor = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO0000(color);
        int alpha = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk(hexColor);
        // Non-VIP alpha is passed through OO00000 before it is applied.
        if (!this.vip) {
            alpha = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO00000(alpha);
        }
        setTintFromColor(viewId, Color.parseColor(hexColor));
        setAlphaValue(viewId, alpha);
    }

    /**
     * A dirPath rejected by Illl is replaced by a fixed path.
     */
    public void setScaledIcon(int viewId, int minSize, String dirPath) {
        setImageViewBitmap(viewId, BitmapUtils.loadScaledBitmap(
                minSize, PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl(dirPath) ? dirPath : StringTable.decodeString(153)));
    }

    /**
     * A file that is missing or cannot be decoded falls back to defaultResId, and so does a null
     * filePath, which throws in new File.
     */
    public void setImageFileOrDefault(int viewId, String filePath, int defaultResId) {
        try {
            setBitmapOrDefault(viewId, BitmapFactory.decodeFile(new File(filePath).getAbsolutePath()), defaultResId);
        } catch (Exception e) {
            setImageFromResource(viewId, defaultResId);
        }
    }

    public void setImageFromPath(int viewId, String path) {
        Bitmap bitmap = ImageCache.loadBitmapFromFile(path);
        // A null bitmap leaves whatever image was set before.
        if (bitmap != null) {
            super.setImageViewBitmap(viewId, bitmap);
        }
    }

    public void setBitmapOrDefault(int viewId, Bitmap bitmap, int defaultResId) {
        if (bitmap != null) {
            super.setImageViewBitmap(viewId, bitmap);
        } else {
            setImageFromResource(viewId, defaultResId);
        }
    }

    public void setAlphaValue(int viewId, int alpha) {
        setInt(viewId, StringTable.decodeString(156), alpha);
    }

    @Override
    public void setInt(int viewId, String methodName, int value) {
        super.setInt(viewId, methodName, value);
    }

    public void setImageFromPathOrDefault(int viewId, String path) {
        Bitmap bitmap = ImageCache.loadBitmapOriented(path);
        if (bitmap != null) {
            super.setImageViewBitmap(viewId, bitmap);
        } else {
            setImageFromResource(viewId, R.drawable.ic_default_icon);
        }
    }

    public void setColorFilterValue(int viewId, int color) {
        setInt(viewId, StringTable.decodeString(154), color);
    }

    public void setTintColor(int viewId, String color) {
        String hexColor = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO0000(color);
        int alpha = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk(hexColor);
        if (!vip) {
            alpha = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO00000(alpha);
        }
        setTintFromColor(viewId, Color.parseColor(hexColor));
        setAlphaValue(viewId, alpha);
    }

    public void setSpannedText(int viewId, String html) {
        final Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
        setCharSequence(viewId, StringTable.decodeString(134), spanned);
        setCharSequence(viewId, StringTable.decodeString(135), spanned);
    }

    /**
     * decodeResource returns null for drawables that are not bitmaps, such as XML ones. Those are
     * drawn into an ARGB_8888 bitmap at their intrinsic size. If getDrawable also gives null, a
     * null bitmap is passed on.
     */
    public void setImageFromResource(int viewId, int drawableId) {
        Bitmap bitmap = BitmapFactory.decodeResource(App.context.getResources(), drawableId);
        if (bitmap == null) {
            final Drawable drawable = App.context.getDrawable(drawableId);
            if (drawable == null) {
                bitmap = null;
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        }
        super.setImageViewBitmap(viewId, bitmap);
    }

    /**
     * HSVToColor always returns full opacity, so alpha in tintColor is dropped; for example,
     * 0x80FF0000 becomes 0xFFFF0000. Callers apply alpha separately through setAlphaValue.
     */
    public void setTintFromColor(int viewId, int tintColor) {
        Color.colorToHSV(tintColor, hsvDefaults);
        setInt(viewId, StringTable.decodeString(155), Color.HSVToColor(hsvDefaults));
    }

    public void setTopColor(String color) {
        String hexColor = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO0000(color);
        int alpha = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk(hexColor);
        if (!vip) {
            alpha = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO00000(alpha);
        }
        setTintFromColor(R.id.widget_item_top, Color.parseColor(hexColor));
        setAlphaValue(R.id.widget_item_top, alpha);
    }

    public void setAccentColor(String color) {
        String hexColor = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO0000(color);
        int tintColor = Color.parseColor(hexColor);
        int alpha = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk(hexColor);
        if (!vip) {
            alpha = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO00000(alpha);
        }
        setTintFromColor(R.id.widget_item_image_bottom, tintColor);
        setAlphaValue(R.id.widget_item_image_bottom, alpha);
    }

    /**
     * Shows the background image at previewDir (a file path) with its corners rounded by style dp.
     * Non-VIP users always get the style 4 radius. The view is hidden when no bitmap loads, so
     * no earlier preview stays visible.
     */
    public void setPreviewImage(String previewDir, int style) {
        if (!vip) {
            style = 4;
        }
        Bitmap bitmap = ImageCache.loadBitmapOriented(previewDir);
        if (bitmap != null) {
            setImageViewBitmap(R.id.widget_item_preview, roundCorners(bitmap, PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(context, style)));
            setViewVisibility(R.id.widget_item_preview, View.VISIBLE);
        } else {
            setViewVisibility(R.id.widget_item_preview, View.GONE);
        }
    }

    /**
     * The given colour and the default are written through different property names.
     */
    public void setColorPair(int viewId, String colorHex, String colorHexDefault) {
        if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl(colorHex)) {
            setInt(viewId, StringTable.decodeString(148), Color.parseColor(colorHex));
        } else {
            setInt(viewId, StringTable.decodeString(149), Color.parseColor(colorHexDefault));
        }
    }

    public String firstNonEmpty(String firstChoice, String defaultValue) {
        if (TextUtils.isEmpty(firstChoice)) {
            return defaultValue;
        }
        return firstChoice;
    }

    /**
     * Intent.filterEquals ignores extras, so the per-widget data URI is what keeps two widgets'
     * adapters from being treated as one. Scroll is reset to the top on every bind.
     */
    @Override
    public void setRemoteAdapter(int viewId, Intent intent) {
        setScrollPosition(viewId, 0);
        intent.putExtra(StringTable.decodeString(136), widget.getId());
        intent.setData(Uri.fromParts(StringTable.decodeString(137), String.valueOf(widget.getId()), null));
        super.setRemoteAdapter(viewId, intent);
    }

    /**
     * Renders the widget's content (layout views, texts, colours, click intents).
     */
    public abstract void updateContent();

    /**
     * Sets what the widget shows when its rows are removed (empty view and its clicks). Runs on
     * every build, after updateContent.
     */
    public void onRemove() {
    }

    /**
     * The full build: updateContent then onRemove. Returns this view, ready to hand to
     * AppWidgetManager or to apply.
     */
    public WidgetRemoteViews build() {
        updateContent();
        onRemove();
        return this;
    }

    /**
     * Runs after the built views were handed to AppWidgetManager; list widgets reload their rows.
     */
    public void notifyDataChanged() {
    }

    /**
     * Runs when the widget is removed from the home screen.
     */
    public void onDetach() {
    }

    /**
     * A single tap on a view that setClickIntent made clickable.
     */
    public void onClickAction(int viewId, Intent intent) {
    }

    /**
     * The design gesture (double tap) on a clickable view.
     */
    public void onAction(int viewId, Intent intent) {
        editWidget(widget);
    }

    /**
     * A forced update (AW_PROVIDER_FORCE_UPDATE).
     */
    public void onForceUpdate(Intent intent) {
    }

    /**
     * An update asked for by a tap (AW_PROVIDER_CLICK_UPDATE).
     */
    public void onClickUpdate(Intent intent) {
    }

    /**
     * The periodic update from the provider and ScheduleService.
     */
    public void onUpdate(Intent intent, RemoteCardType type) {
    }

    /**
     * A view nested in another widget view (ChatView's bubbles) is rendered now: the host adds it
     * as it is and never builds it itself.
     */
    public void setInline(boolean inline) {
        if (inline) {
            build();
        }
    }

    /**
     * Makes the view tappable: taps go to WidgetViewClickService, which counts them and calls
     * onClickAction or onAction with the view id. The fill-in intent's action and extras come
     * along; the data URI keeps each widget's and view's PendingIntent apart.
     */
    public void setClickIntent(int viewId, Intent fillInIntent) {
        Intent intent = new Intent(fillInIntent)
                .setClass(context, WidgetViewClickService.class)
                .setData(Uri.parse("widget://" + widget.getAppWidgetId() + "/" + viewId))
                .putExtra("AW_PROVIDER_WIDGET_DATA", widget)
                .putExtra("AW_PROVIDER_CLICK_VIEW_ID", viewId);
        setOnClickPendingIntent(viewId, getServiceIntent(intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
    }

    /**
     * The template for the rows of a collection view: each row's fill-in intent (see
     * BaseWidgetItemView.setClickIntent) completes it, and WidgetItemViewClickService routes the
     * taps to the row class.
     */
    public void setItemIntent(int viewId, Intent template) {
        Intent intent = new Intent(template)
                .setClass(context, WidgetItemViewClickService.class)
                .setData(Uri.parse("widget://" + widget.getAppWidgetId() + "/" + viewId))
                .putExtra("AW_PROVIDER_WIDGET_DATA", widget);
        setPendingIntentTemplate(viewId, getServiceIntent(intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));
    }

    /**
     * A PendingIntent starting the click service; from O on as a foreground service, which the
     * click services become at once.
     */
    public PendingIntent getServiceIntent(Intent intent, int flags) {
        flags |= PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(context, 0, intent, flags);
        }
        return PendingIntent.getService(context, 0, intent, flags);
    }

    /**
     * The TextClock's pattern, in 24- and 12-hour mode alike.
     */
    public void setTextFormat(int viewId, String pattern) {
        setCharSequence(viewId, "setFormat24Hour", pattern);
        setCharSequence(viewId, "setFormat12Hour", pattern);
    }

    /**
     * The drawable in the ImageView, tinted with the colour (alpha limited as in setTintColor).
     */
    public void setImageTint(int viewId, int drawableId, String color) {
        setImageFromResource(viewId, drawableId);
        setTintColor(viewId, color);
    }

    /**
     * The view's background colour; text that is no colour leaves it as it is.
     */
    public void applyBackgroundColor(int viewId, String color) {
        if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl(color)) {
            setInt(viewId, "setBackgroundColor", Color.parseColor(color));
        }
    }

    /**
     * The style's background picture and bubble.
     */
    public void setStyleBackground() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        setPreviewImage(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        setBubbleStyle(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());
    }

    /**
     * Opens the app chosen in the editor; with none chosen, a hint toast.
     */
    public void openChosenApp(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            FrameWorkWidget.showToast("未指定跳转APP，可双击进入编辑界面设置");
        } else {
            DrawboardActivity.launchApp(pkg);
        }
    }

    /**
     * A copy of the bitmap with its corners rounded by radius px; 0 or less gives the bitmap.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float radius) {
        if (radius <= 0) {
            return bitmap;
        }
        Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(rounded).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return rounded;
    }
}
