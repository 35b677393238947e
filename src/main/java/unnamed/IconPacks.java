/*
 * Looks up app icons in installed icon packs. getIcon loads the pack's resources, finds its
 * appfilter XML and walks it with a pull parser. It stops at the first item whose component names
 * the app's package and loads that item's drawable. IconPack holds one pack's package, label and
 * icon for display.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * The icon packs installed on the device, as the icon-pack row lists them.
 */
public class IconPacks {

    /**
     * The icon a pack draws for an app, from the pack's appfilter (the launcher theme format: an
     * item per activity, "ComponentInfo{package/activity}", naming a drawable of the pack). Null
     * when no pack is chosen, the pack is gone or it has no icon for the app.
     */
    public static Drawable getIcon(Context context, String packPkg, String appPkg) {
        if (TextUtils.isEmpty(packPkg) || appPkg == null) return null;
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(packPkg);
            // getIdentifier returns 0 when the pack ships no appfilter XML, which ends the lookup
            // with null.
            int filterId = res.getIdentifier("appfilter", "xml", packPkg);
            if (filterId == 0) return null;
            XmlPullParser parser = res.getXml(filterId);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags named item give a component; all other events give null and are
                // skipped.
                String component = event == XmlPullParser.START_TAG && "item".equals(parser.getName())
                        ? parser.getAttributeValue(null, "component") : null;
                // The match includes the slash, so appPkg com.a matches
                // ComponentInfo{com.a/com.a.Main} but not ComponentInfo{com.ab/...}; the first
                // item for any of the app's activities wins.
                if (component != null && component.startsWith("ComponentInfo{" + appPkg + "/")) {
                    int iconId = res.getIdentifier(parser.getAttributeValue(null, "drawable"), "drawable", packPkg);
                    // A drawable name the pack does not define resolves to 0 and gives null
                    // instead of throwing.
                    return iconId == 0 ? null : res.getDrawable(iconId, null);
                }
            }
        } catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
            // A missing pack or unreadable XML is logged, and the method returns null, the same as
            // when nothing matches.
            Logger.instance.logError(e);
        }
        return null;
    }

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
