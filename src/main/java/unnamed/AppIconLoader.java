package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.List;

/**
 * Icons of apps, from an icon pack when one is chosen: the pack's appfilter maps each component to
 * a drawable of the pack. Apps the pack does not cover, or no pack, get their own icon.
 */
public final class AppIconLoader {

    private final Context context;

    public AppIconLoader(Context context) {
        this.context = context;
    }

    /** One icon per package name of the given apps. */
    public HashMap<String, LoadedIcon> load(String iconPack, List<ResolveInfo> apps) {
        PackageManager pm = context.getPackageManager();
        HashMap<String, String> filter = new HashMap<>();
        Resources packRes = null;
        if (iconPack != null && !iconPack.isEmpty()) {
            try {
                packRes = pm.getResourcesForApplication(iconPack);
                readFilter(packRes, iconPack, filter);
            } catch (Exception e) {
                Logger.error("icon pack " + iconPack + ": " + e.getMessage());
            }
        }
        HashMap<String, LoadedIcon> icons = new HashMap<>();
        for (ResolveInfo info : apps) {
            String pkg = info.activityInfo.packageName;
            Drawable drawable = null;
            String name = filter.get("ComponentInfo{" + pkg + "/" + info.activityInfo.name + "}");
            if (name != null) {
                int id = packRes.getIdentifier(name, "drawable", iconPack);
                if (id != 0) {
                    drawable = packRes.getDrawable(id, null);
                }
            }
            if (drawable == null) {
                drawable = info.loadIcon(pm);
            }
            icons.put(pkg, new LoadedIcon(drawable));
        }
        return icons;
    }

    public HashMap<String, LoadedIcon> getAppIcon(String iconPack, List<ResolveInfo> apps) {
        return load(iconPack, apps);
    }

    private static void readFilter(Resources res, String pack, HashMap<String, String> filter) throws Exception {
        int xml = res.getIdentifier("appfilter", "xml", pack);
        if (xml == 0) {
            return;
        }
        XmlPullParser parser = res.getXml(xml);
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                String component = parser.getAttributeValue(null, "component");
                String drawable = parser.getAttributeValue(null, "drawable");
                if (component != null && drawable != null) {
                    filter.put(component, drawable);
                }
            }
        }
    }

    /** An app's icon as loaded. */
    public static final class LoadedIcon {
        private final Drawable drawable;

        public LoadedIcon(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Drawable getIcon() {
            return drawable;
        }
    }

    /** An installed icon pack: its package, its name and its own icon. */
    public static final class IconPackInfo {
        public final String iconPkgName;
        public final String label;
        public final Drawable icon;

        public IconPackInfo(String iconPkgName, String label, Drawable icon) {
            this.iconPkgName = iconPkgName;
            this.label = label;
            this.icon = icon;
        }
    }
}
