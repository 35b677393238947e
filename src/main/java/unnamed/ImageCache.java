/*
 * Keeps decoded bitmaps in one process-wide LruCache whose keys are MD5 hashes of a path or caller
 * key and whose capacity is counted in bytes. Each loader hashes its key and returns a hit
 * straight away. Only on a miss does it decode the file from disk, store any non-null result, and
 * return it. The rotated loader folds the orientation into the hashed key, while the other three
 * hash the bare path string, so those three share one entry for the same path.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.widget.utils.MD5Utils;

import java.io.File;

public class ImageCache {
    /**
     * Bitmap缓存器 - 根据MD5(key)缓存，容量为最大内存的1/8
     */
    public static LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>((int) Runtime.getRuntime().maxMemory() / 8) {
        // Measuring each entry by getByteCount makes the maxMemory()/8 capacity a byte budget.
        // With a 256 MB heap that is 33554432 bytes, and least recently used bitmaps are evicted
        // once the total passes it.
        @Override
        public int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    /**
     * For a later load to hit this entry, callers must pass the same string that loader hashes:
     * the bare path, or the path plus an underscore plus the orientation.
     */
    public static void cacheBitmap(String key, Bitmap bitmap) {
        String MD5Key = MD5Utils.encryptionMD5(key.getBytes());
        bitmapCache.put(MD5Key, bitmap);
    }

    /**
     * 根据path和orientation，缓存处理后的Bitmap
     */
    public static Bitmap loadBitmapRotated(String path, int orientation) {
        if (TextUtils.isEmpty(path)) return null;
        // For path /a.jpg and orientation 90 the hashed string is /a.jpg_90, so each orientation
        // of one file gets its own entry.
        String MD5Key = MD5Utils.encryptionMD5((path + "_" + orientation).getBytes());
        Bitmap bitmap = bitmapCache.get(MD5Key);
        if (bitmap != null) return bitmap;
        File file = new File(path);
        // A missing file yields null and nothing is cached, so the next call checks the disk
        // again.
        if (file.exists()) {
            bitmap = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illlllllllllll(BitmapFactory.decodeFile(file.getAbsolutePath()), orientation);
            if (bitmap != null) bitmapCache.put(MD5Key, bitmap);
        }
        return bitmap;
    }

    /**
     * 根据path获取Bitmap
     */
    public static Bitmap loadBitmapOriented(String path) {
        if (TextUtils.isEmpty(path)) return null;
        String MD5Key = MD5Utils.encryptionMD5(path.getBytes());
        Bitmap bitmap = bitmapCache.get(MD5Key);
        if (bitmap != null) return bitmap;
        File file = new File(path);
        if (file.exists()) {
            bitmap = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.IIlllll(BitmapFactory.decodeFile(file.getAbsolutePath()));
            if (bitmap != null) bitmapCache.put(MD5Key, bitmap);
        }
        return bitmap;
    }

    /**
     * 根据path的MD5在dir目录中获取Bitmap
     */
    public static Bitmap loadBitmapFromDir(String dir, String path) {
        if (TextUtils.isEmpty(path)) return null;
        String MD5Key = MD5Utils.encryptionMD5(path.getBytes());
        Bitmap bitmap = bitmapCache.get(MD5Key);
        if (bitmap != null) return bitmap;
        File file = new File(dir, MD5Key);
        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) bitmapCache.put(MD5Key, bitmap);
        }
        return bitmap;
    }

    public static Bitmap loadBitmapFromFile(String originalPath) {
        if (TextUtils.isEmpty(originalPath)) return null;
        String MD5Key = MD5Utils.encryptionMD5(originalPath.getBytes());
        Bitmap bitmap = bitmapCache.get(MD5Key);
        if (bitmap != null) return bitmap;
        File file = new File(originalPath);
        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) bitmapCache.put(MD5Key, bitmap);
        }
        return bitmap;
    }
}
