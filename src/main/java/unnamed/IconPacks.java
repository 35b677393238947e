package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The icon packs installed on the device, as the icon-pack row lists them.
 */
public class IconPacks {

    /** One installed icon pack; an empty package name stands for the apps' own icons. */
    public static class IconPack {
        public String packageName;
        public String label;
        public Drawable icon;

        public IconPack(String packageName, String label, Drawable icon) {
            this.packageName = packageName;
            this.label = label;
            this.icon = icon;
        }
    }
}
