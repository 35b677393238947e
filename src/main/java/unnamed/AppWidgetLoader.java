/*
 * A CallbackAsyncTask callback. call produces the cropped wallpaper, onFinish puts it on the
 * activity's previewImage, and onError falls back to the bundled drawable.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.ThemeActivity;

/**
 * The theme screen's background: the middle half of the home-screen wallpaper, or the bundled
 * picture when there is none.
 */
public class AppWidgetLoader implements CallbackAsyncTask.Callback<Object, Bitmap> {
    public final ThemeActivity activity;

    public AppWidgetLoader(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap call(Object... objects) {
        Drawable drawable = WallpaperManager.getInstance(App.context).getDrawable();
        // A drawable that is not a BitmapDrawable yields null, which onFinish then passes to
        // setImageBitmap.
        if (!(drawable instanceof BitmapDrawable)) return null;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int half = bitmap.getHeight() / 2;
        // Takes a full-width band half the height, starting a quarter of the way down. For
        // example, height 2000 gives half 1000 and rows 500 to 1499.
        return Bitmap.createBitmap(bitmap, 0, half - half / 2, bitmap.getWidth(), half);
    }

    @Override
    public void onFinish(Bitmap bitmap) {
        activity.previewImage.setImageBitmap(bitmap);
    }

    @Override
    public void onError(Exception e) {
        activity.previewImage.setImageResource(R.drawable.bg_wallpaper_default);
    }

    @Override
    public void onStart() {
    }
}
