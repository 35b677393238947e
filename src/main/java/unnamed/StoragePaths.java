/*
 * Holds file-system paths and preference names that are shared across the app. Every folder path
 * sits under the app's external Pictures directory.
 */
package unnamed;

import android.os.Environment;

import com.example.raccoon.dialogwidget.app.App;

import java.io.File;

/**
 * Paths are resolved once, at class load, from App.context, so that instance must exist before
 * any field here is first read.
 */
public class StoragePaths {
    public static String picturesDir;
    static {
        App.context.getExternalFilesDir("").getAbsolutePath();
        picturesDir = App.context.getExternalFilesDir( Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    /**
     * These initializers run after the static block above because static initializers run in
     * textual order, so picturesDir is already set when they read it. Moving them above the block
     * would join against null. Each one appends a subfolder name after the separator.
     */
    public static String cacheDir = StringUtils.joinPath(new StringBuilder().append(picturesDir), File.separator, "cache");
    public static String headDir = StringUtils.joinPath(new StringBuilder().append(picturesDir), File.separator, "head");
    public static String rssDir = StringUtils.joinPath(new StringBuilder().append(picturesDir), File.separator, "rss");
    public static String imgDir = StringUtils.joinPath(new StringBuilder().append(picturesDir), File.separator, "img");

    public static String configName = "config";
    public static String settingName = "setting";
    public static String phoneName = "phone";

    public static String permissionKeyName = "SP_FILE_XIAO_MI_PERMISSION_KEY";
    public static  String privateReadKeyName = "SP_FILE_NEW_PRIVATE_READ_KEY_V2";
}
