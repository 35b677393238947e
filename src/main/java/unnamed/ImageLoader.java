/*
 * Small helpers for background work and files: a factory for tasks with a loading dialog, a bitmap
 * writer and a JSON setter.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageLoader {

    /**
     * A task with a loading dialog over the given activity. Callers set its taskCallback and then
     * call the callback's runTask.
     */
    public static <P, R> BackgroundTask<P, R> createTask(Activity activity) {
        return new BackgroundTask<>(new LoadingDialog(activity));
    }

    /**
     * Writes the bitmap to file in the given format, creating the folder if needed. On any failure
     * no file is left behind, and the failure is thrown.
     */
    public static void saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) throws IOException {
        File dir = file.getParentFile();
        // isDirectory is checked first so an existing folder skips mkdirs, whose false return
        // would otherwise count as a failure.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // Stays false if the stream cannot be opened, the encoder refuses, or anything throws, so
        // the finally block removes any partial or empty file.
        boolean written = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            written = bitmap.compress(format, quality, out);
        } finally {
            if (!written) {
                file.delete();
            }
        }
        // compress reports failure by returning false rather than throwing, so it is turned into
        // an exception here, after the stream is closed and the file removed.
        if (!written) {
            throw new IOException("Cannot encode " + file);
        }
    }

    /**
     * Puts the string under the key; a null value leaves the key out.
     */
    public static void putString(JSONObject json, String key, String value) throws JSONException {
        json.put(key, value);
    }
}
