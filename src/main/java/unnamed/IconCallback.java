/*
 * Background-task callback that loads a preference's icon from the web. call runs the blocking
 * OkHttp request and decodes the body into a drawable. onFinish then sets whatever came back, so a
 * null result leaves the preference with no icon. onError and onStart do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.preference.Preference;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the image at the given address and sets it as the preference's icon. When the image
 * cannot be had (no network, an error reply, data that is no image) the preference keeps no icon.
 */
public class IconCallback implements CallbackAsyncTask.Callback<String, Drawable> {

    public final Preference preference;

    public IconCallback(Preference preference) {
        this.preference = preference;
    }

    @Override
    public Drawable call(String... urls) {
        // Only the first address is used, and a new OkHttpClient is made for each call.
        Request request = new Request.Builder().url(urls[0]).get().build();
        // The response and its body stream are closed by try-with-resources on every path,
        // including the early null returns.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            try (InputStream in = response.body().byteStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream gives null for data that is not an image, and that becomes a null
                // icon rather than an error.
                return bitmap == null ? null : new BitmapDrawable(preference.getContext().getResources(), bitmap);
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onFinish(Drawable icon) {
        preference.setIcon(icon);
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onStart() {
    }
}
