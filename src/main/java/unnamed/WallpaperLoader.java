/*
 * Loads the system wallpaper as a background task and crops it to a horizontal band from its
 * middle. It shows the result in the design activity's cover image, falling back to a default
 * drawable on error.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

public class WallpaperLoader implements CallbackAsyncTask.Callback {
  public final WidgetDesignActivity activity;

  public WallpaperLoader(WidgetDesignActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object call(Object[] objects) {
    Void[] params = (Void[]) objects;
    WallpaperManager manager = WallpaperManager.getInstance(App.context);
    Drawable drawable = manager.getDrawable();
    Bitmap bitmap = null;
    if (drawable != null) {
      // Assumes the wallpaper drawable is a BitmapDrawable; any other type throws
      // ClassCastException here.
      bitmap = ((BitmapDrawable) drawable).getBitmap();
      int height = bitmap.getHeight();
      // For a 2000-pixel-high bitmap, halfHeight is 1000 and the crop starts at 500, covering rows
      // 500 to 1499.
      int halfHeight = height / 2;
      // middle half of the wallpaper
      bitmap = Bitmap.createBitmap(bitmap, 0, halfHeight - (halfHeight / 2), bitmap.getWidth(), halfHeight);
    }
    // Null when there is no wallpaper drawable; CallbackAsyncTask sends a null result to onError,
    // which shows the fallback image.
    return bitmap;
  }

  @Override
  public void onError(Exception e) {
    activity.coverImage.setImageResource(R.drawable.bg_wallpaper_default);
  }

  @Override
  public void onFinish(Object object) {
    Bitmap bitmap = (Bitmap) object;
    activity.coverImage.setImageBitmap(bitmap);
  }

  @Override
  public void onStart() {
  }
}
