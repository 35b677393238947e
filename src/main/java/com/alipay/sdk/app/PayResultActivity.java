/*
 * Static helpers used across the app, gathered in one nested class: colour text checks and alpha
 * handling, dp and status-bar sizes, JSON parsing through one shared Gson, day counts and
 * usage-time text, usage-access and clipboard calls, bitmap shaping and widget previews, and the
 * member gate dialog. The colour methods build on one another: Illl decides whether text is a
 * colour, OO0000 turns any text into "#AARRGGBB", and Kkkk and Wwwwwwwwww parse only that output.
 * The preview helpers render widgets in the app and can lay them over the wallpaper cached in the
 * static field. Most helpers read App.context, so App.onCreate must have run first.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.CheckInLog;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.LoginInfo;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.BitmapUtils;
import unnamed.Logger;
import unnamed.RemoteCardType;
import unnamed.StringUtils;
import unnamed.WidgetViewFactory;

/**
 * Holder of the app's own utility class, which stands in this package under this name.
 */
public class PayResultActivity {

    /**
     * Every member is static; the only state is the shared gson and the cached wallpaper.
     */
    public static class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {

        /**
         * Shared by every fromJson call rather than building a Gson each time.
         */
        public static final Gson gson = new Gson();

        /**
         * The colour OO0000 gives for text that is no colour: opaque white.
         */
        public static final String defaultColor = "#FFFFFFFF";

        /**
         * The wallpaper behind the previews, read once.
         */
        public static Bitmap wallpaper;

        /**
         * Whether the text is a colour code that Color.parseColor accepts, e.g. "#FFFFFF".
         */
        public static boolean Illl(String color) {
            // The '#' test comes first because Color.parseColor also takes colour names such as
            // "red"; requiring '#' turns those away, and null or empty text stops here without
            // reaching the parser.
            if (TextUtils.isEmpty(color) || color.charAt(0) != '#') {
                return false;
            }
            try {
                // parseColor takes "#RRGGBB" and "#AARRGGBB"; other lengths, such as "#FFF", and
                // bad digits throw IllegalArgumentException, which reads as no colour.
                Color.parseColor(color);
                return true;
            } catch (IllegalArgumentException e) {
                return false;
            }
        }

        /**
         * The colour as "#AARRGGBB", e.g. "#e57373" gives "#FFE57373"; text that is no colour gives
         * defaultColor, so the result can always go to Color.parseColor.
         */
        public static String OO0000(String color) {
            if (!Illl(color)) {
                return defaultColor;
            }
            // parseColor returns a signed int with alpha filled in, and %08X prints its 32 bits as
            // eight upper-case hex digits: "#e57373" parses to 0xFFE57373 and prints "#FFE57373".
            return String.format("#%08X", Color.parseColor(color));
        }

        /**
         * The alpha of the colour, 0 to 255: "#80FF0000" gives 128 and "#FF0000" 255. Text that is
         * no colour reads as defaultColor, 255.
         */
        public static int Kkkk(String color) {
            // Never throws, because OO0000 hands on only text that parseColor accepts.
            return Color.alpha(Color.parseColor(OO0000(color)));
        }

        /**
         * The colour with its alpha set to the given one (kept within 0 to 255), as "#AARRGGBB":
         * ("#FF0000", 128) gives "#80FF0000".
         */
        public static String Wwwwwwwwww(String color, int alpha) {
            // Masking with 0xFFFFFF drops the old alpha and keeps red, green and blue: "#FF0000"
            // parses to 0xFFFF0000 and masks to 0x00FF0000.
            int rgb = Color.parseColor(OO0000(color)) & 0xFFFFFF;
            // Clamping keeps the shift below within the top byte: 300 becomes 255 and -5 becomes
            // 0.
            int a = Math.max(0, Math.min(255, alpha));
            // With alpha 128, (128 << 24) | 0x00FF0000 is 0x80FF0000, printed "#80FF0000".
            return String.format("#%08X", (a << 24) | rgb);
        }

        /**
         * The alpha a non-member's widget is drawn with: transparency is a member feature, so it is
         * always opaque, whatever alpha the colour holds.
         */
        public static int OO00000(int alpha) {
            return 255;
        }

        /**
         * dp to px for the context's screen, rounded: 4 dp at density 2.75 gives 11 px.
         */
        public static int Kkkkkkkkkkkkk(Context context, float dp) {
            // applyDimension multiplies dp by the display density, and Math.round goes to the
            // nearest pixel instead of cutting off: 1.5 dp at 2.75 is 4.125, which gives 4.
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                    context.getResources().getDisplayMetrics()));
        }

        /**
         * Parses the JSON into the type with Gson. Null for null or empty text and for text that
         * does not parse into the type.
         */
        public static <T> T fromJson(String json, Class<T> type) {
            try {
                // Gson gives null for null or empty text; syntax and type errors arrive as
                // JsonParseException (JsonSyntaxException is a subclass), are logged and also
                // become null, so every caller must check for null.
                return gson.fromJson(json, type);
            } catch (JsonParseException e) {
                Logger.instance.logError(e);
                return null;
            }
        }

        /**
         * The items' texts with the separator between them: (",", ["1", "7"]) gives "1,7".
         */
        public static String IIllllllll(CharSequence separator, Iterable<?> items) {
            // Each item is turned into text with toString; an empty iterable gives "".
            return TextUtils.join(separator, items);
        }

        /**
         * Whole calendar days between today and the day of the given time, counted the same way
         * before and after it (countdown and count-up).
         */
        public static long Illlllllllllllllllllll(long time) {
            // Both times are moved to midnight first, so 23:59 today and 00:01 tomorrow are one
            // day apart, not zero.
            long diff = Illlll(time) - Illlll(System.currentTimeMillis());
            // Dividing by 24 hours and rounding copes with days that are 23 or 25 hours long
            // around a daylight-saving change: a 23-hour gap gives 0.958, which rounds to 1. abs
            // makes three days back and three days ahead both give 3.
            return Math.abs(Math.round(diff / (double) TimeUnit.DAYS.toMillis(1)));
        }

        /**
         * The start (00:00:00.000, local time) of the day the time falls on.
         */
        public static long Illlll(long time) {
            // Calendar.getInstance uses the device's default time zone, so the midnight found
            // follows the device's clock settings.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        }

        /**
         * The days checked in within a check-in log: its count of CheckInLog.CHECK_IN ('1'). Null
         * counts 0.
         */
        public static int Kkkkkkkkkkkkkkkkkkkk(String log) {
            int count = 0;
            if (log != null) {
                for (int i = 0; i < log.length(); i++) {
                    // Every other character is skipped, so the count is never more than the log's
                    // length.
                    if (log.charAt(i) == CheckInLog.CHECK_IN) {
                        count++;
                    }
                }
            }
            return count;
        }

        /**
         * A usage time in ms as text: "1小时5分钟", "5分钟", or "30秒" under a minute.
         */
        public static String Illlllllllllllllllll(long time) {
            // toMinutes cuts off the remainder: 59999 ms is 0 minutes and falls to the seconds
            // branch as "59秒".
            long minutes = TimeUnit.MILLISECONDS.toMinutes(time);
            if (minutes == 0) {
                return TimeUnit.MILLISECONDS.toSeconds(time) + "秒";
            }
            // 3900000 ms is 65 minutes, so 1 hour with 65 % 60 = 5 minutes, printed "1小时5分钟";
            // 300000 ms is 5 minutes with no hours, printed "5分钟".
            long hours = minutes / 60;
            // A fixed locale keeps %d in ASCII digits whatever language the device uses.
            return hours > 0 ? String.format(Locale.CHINA, "%d小时%d分钟", hours, minutes % 60)
                    : minutes + "分钟";
        }

        /**
         * The height of the system status bar in px, 0 when the system names none.
         */
        public static int Illlllllllll(Context context) {
            // getIdentifier looks the dimension up by name among the framework's resources and
            // gives 0 when there is no such resource, which is returned as 0 px.
            int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
        }

        /**
         * Whether the user has given this app usage access (needed to read other apps' usage
         * times).
         */
        public static boolean Ill() {
            // checkOpNoThrow reports a mode instead of throwing; only MODE_ALLOWED counts, so
            // MODE_DEFAULT also reads as not granted.
            AppOpsManager appOps = (AppOpsManager) App.context.getSystemService(Context.APP_OPS_SERVICE);
            return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), App.context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }

        /**
         * Opens the system screen where the user gives usage access. NEW_TASK lets it start from
         * any context.
         */
        public static void Kkkkkkkk(Context context) {
            context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

        /**
         * Copies the text to the clipboard.
         */
        public static void O0(String text) {
            ClipboardManager clipboard = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }

        /**
         * Shows the drawable in the ImageView with the id inside the view; nothing when there is
         * none.
         */
        public static void O000(View view, int viewId, int drawableId) {
            // findViewById searches the view itself and all of its descendants.
            ImageView imageView = view.findViewById(viewId);
            if (imageView != null) {
                imageView.setImageResource(drawableId);
            }
        }

        /**
         * The home-screen wallpaper that previews are shown on, read once; the bundled default
         * when the system gives none, refuses it (reading it may need storage permission) or has
         * no working wallpaper service (its class fails to load, as under Robolectric 4.18 on SDK
         * 35).
         */
        public static Bitmap Illllllllllllll() {
            // The bitmap stays cached for the life of the process, so a wallpaper changed later is
            // not picked up until the app restarts.
            if (wallpaper == null) {
                try {
                    Drawable drawable = WallpaperManager.getInstance(App.context).getDrawable();
                    if (drawable != null) {
                        wallpaper = BitmapUtils.toBitmap(drawable);
                    }
                } catch (RuntimeException | LinkageError e) {
                    Logger.instance.logError(e);
                }
                // Also reached when the system gave no drawable or reading it failed. If
                // decodeResource gives null as well, the field stays null and the next call tries
                // again.
                if (wallpaper == null) {
                    wallpaper = BitmapFactory.decodeResource(App.context.getResources(),
                            R.drawable.bg_wallpaper_default);
                }
            }
            return wallpaper;
        }

        /**
         * The bitmap turned clockwise by the degrees, e.g. 90 for a photo taken upright. Null
         * stays null.
         */
        public static Bitmap Illlllllllllll(Bitmap bitmap, int degrees) {
            // degrees % 360 == 0 covers 0, 360, -360 and so on, where turning changes nothing, and
            // the same bitmap comes back without a copy.
            if (bitmap == null || degrees % 360 == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // With a rotation matrix, createBitmap sizes the result to the turned bounds: a
            // 400x300 bitmap turned 90 degrees comes back 300x400. filter=true smooths angles that
            // are not right angles.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        /**
         * The bitmap scaled down, keeping its shape, so its longer side is at most the screen's
         * shorter side: a widget never shows an image larger than the screen, and the system
         * refuses widget updates whose bitmaps take too much memory. Smaller bitmaps and null come back as they are.
         */
        public static Bitmap IIlllll(Bitmap bitmap) {
            if (bitmap == null) {
                return null;
            }
            DisplayMetrics metrics = App.context.getResources().getDisplayMetrics();
            // On a 1080x2400 screen maxSide is 1080.
            int maxSide = Math.min(metrics.widthPixels, metrics.heightPixels);
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // A size of zero or less would give a zero scale, so such metrics leave the bitmap as
            // it is.
            if (maxSide <= 0 || longer <= maxSide) {
                return bitmap;
            }
            // A 4000x3000 photo has longer 4000, so scale is 1080/4000 = 0.27 and the result is
            // 1080x810.
            float scale = maxSide / (float) longer;
            // Math.max(1, ...) stops a very thin bitmap from rounding a side to 0, which
            // createScaledBitmap rejects.
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }

        /**
         * An unsaved sample widget for a type's preview factory: the type whose settingsClass is the
         * factory's class (NULL when none), a default style in the theme's colours and a default
         * feature. The factory sets its sample values on it.
         */
        public static AppWidget Www(Object factory) {
            // factory must not be null, since its class is read.
            AppWidget widget = new AppWidget();
            for (RemoteCardType type : RemoteCardType.values()) {
                // Compares classes for identity, so a subclass of a settingsClass does not match;
                // the first type that matches wins.
                if (type.settingsClass == factory.getClass()) {
                    widget.setAppWidgetType(type.typeId);
                    break;
                }
            }
            WidgetStyle style = new WidgetStyle();
            // The sample takes its colours from the theme preferences, with these values when a
            // key is missing.
            style.setBubbleColor(AppWidget.themeSp.getString("theme_color_btn", "#e0f2f1"));
            style.setFontColor(AppWidget.themeSp.getString("theme_font_color_btn", "#607d8b"));
            widget.setWidgetStyle(style);
            widget.setWidgetFeature(new WidgetFeature());
            return widget;
        }

        /**
         * The widget's views as the home screen shows them, built and applied in the app; with
         * onWallpaper, on a frame with the wallpaper (Illllllllllllll) behind, as a preview. Null
         * when the views cannot be built.
         */
        public static View Kkkkkkkkkkkkkkkkkkkkkkkkk(AppWidget widget, boolean onWallpaper) {
            View view = Kkkkkkkkkkkkkkkkkkkkkkkkkk(widget);
            // A null view is never wrapped, and with onWallpaper false the bare view comes back.
            if (view == null || !onWallpaper) {
                return view;
            }
            FrameLayout frame = new FrameLayout(App.context);
            // As a background, the wallpaper bitmap is stretched to the frame's size whatever its
            // own shape.
            frame.setBackground(new BitmapDrawable(App.context.getResources(), Illllllllllllll()));
            frame.addView(view);
            return frame;
        }

        /**
         * The widget's views as the home screen shows them, built and applied in the app. Null when
         * they cannot be built.
         */
        public static View Kkkkkkkkkkkkkkkkkkkkkkkkkk(AppWidget widget) {
            try {
                // Failures while building or applying, class-loading errors included, are logged
                // and give null, so a broken widget type does not crash the screen showing it.
                return FrameWorkWidget.getWidgetView(App.context, widget).build().apply(App.context, null);
            } catch (RuntimeException | LinkageError e) {
                Logger.instance.logError(e);
                return null;
            }
        }

        /**
         * The type's sample preview, from its preview factory (settingsClass). Null when it cannot
         * be built.
         */
        public static View IIllll(RemoteCardType type) {
            try {
                // settingsClass needs a public no-argument constructor and must be a
                // WidgetViewFactory: a missing constructor is a ReflectiveOperationException and a
                // wrong type a ClassCastException, and both are logged and give null.
                return ((WidgetViewFactory) type.settingsClass.getConstructor().newInstance()).createView();
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                Logger.instance.logError(e);
                return null;
            }
        }

        /**
         * The member gate: true when the stored login is a member whose membership has not run
         * out. Otherwise it tells the user the feature is for members and offers to become one,
         * and returns false.
         */
        public static boolean OO000000(Context context) {
            return OO0000000(context, null);
        }

        /**
         * As OO000000; the listener, when given, hears the prompt's dismissal.
         */
        public static boolean OO0000000(final Context context, DialogInterface.OnDismissListener onDismissListener) {
            final LoginInfo loginInfo = LoginInfo.get();
            // An expiry that is not later than StringUtils.currentTime() counts as run out, so an
            // expiry equal to now already fails.
            if (loginInfo != null && loginInfo.getVipExpiry() > StringUtils.currentTime()) {
                return true;
            }
            // Title, message and button all depend on whether anyone is logged in: without a login
            // the button leads to logging in, with one to becoming a member.
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle("会员功能")
                    .setMessage(loginInfo == null ? "该功能仅限会员使用，请先登录并开通会员。"
                            : "该功能仅限会员使用，开通会员后即可使用。")
                    .setPositiveButton(loginInfo == null ? "去登录" : "开通会员", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // The profile screen sells the membership; without a login the login
                            // screen comes first. Named by class name, so this utility needs none
                            // of the screens to compile.
                            Intent intent = new Intent().setClassName(context, loginInfo == null
                                    ? "com.example.raccoon.dialogwidget.app.activity.LoginActivity"
                                    : "com.example.raccoon.dialogwidget.app.activity.ProfileActivity");
                            // An Activity can start the screen in its own task; any other context,
                            // such as the application, needs NEW_TASK or startActivity throws.
                            if (!(context instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
            // Set after create(); a null listener leaves the dialog with none.
            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
            // Returns false at once, before the user answers, so the caller learns nothing of the
            // choice except through the dismiss listener.
            return false;
        }
    }
}
