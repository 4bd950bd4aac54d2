/*
 * Reads the static app shortcuts that launcher activities declare in their "android.app.shortcuts"
 * meta-data XML. getLauncherShortcuts and findShortcut query launcher activities with meta-data,
 * and getShortcutsForActivity loads each activity's XML together with its app's Resources.
 * parseShortcuts then walks the pull parser and turns each shortcut element, with its intent and
 * categories children, into ShortcutInfo2 and ShortcutIntentInfo objects. Failures for one
 * activity are logged and produce an empty list, so one unreadable app does not stop the scan.
 * Nothing is cached, and each call re-reads the package data.
 */
package com.jalnezo.comm.widget.global.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.Logger;

public final class ShortcutParser {

    /**
     * GET_META_DATA is needed so activityInfo.metaData is filled; without it
     * getShortcutsForActivity finds nothing. The result is a raw list of ShortcutInfo2 collected
     * from every launcher activity.
     */
    public static ArrayList getLauncherShortcuts(Context context) {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        final PackageManager pm = context.getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);
        ArrayList shortcuts = new ArrayList();
        for (ResolveInfo app : apps) {
            shortcuts.addAll(getShortcutsForActivity(pm, app));
        }
        return shortcuts;
    }

    public static ArrayList getShortcutsForActivity(PackageManager pm,
                                                    ResolveInfo resolveInfo) {

        // Returns an empty list when the activity has no meta-data, no shortcuts key or no
        // loadable XML, and also on any exception.
        try {
            // 判断是否设置了shortcut
            if (resolveInfo.activityInfo.metaData == null) {
                return new ArrayList();
            }

            // 是否包含"android.app.shortcuts"
            if (!resolveInfo.activityInfo.metaData.containsKey("android.app.shortcuts")) {
                return new ArrayList();
            }

            // 所有shortcut的集合
            final ArrayList shortcuts = new ArrayList();

            // 通过"android.app.shortcuts"获得xml的资源id如下
            // <?xml version="1.0" encoding="utf-8"?>
            // <shortcuts xmlns:android="http://schemas.android.com/apk/res/android"/>
            XmlResourceParser parser = resolveInfo.activityInfo.loadXmlMetaData(pm, "android.app.shortcuts");
            if (parser == null) {
                return new ArrayList();
            }

            // The owning app's Resources are used so that string and drawable references in its
            // XML resolve against that app rather than this one.
            Resources resources = pm.getResourcesForApplication(resolveInfo.activityInfo.applicationInfo);
            shortcuts.addAll(parseShortcuts(parser, resources));
            // packageName is filled in after parsing because the parser does not know which app
            // owns the XML.
            for (Object obj : shortcuts) {
                ShortcutInfo2 info = (ShortcutInfo2) obj;
                info.packageName = resolveInfo.activityInfo.packageName;
            }
            parser.close();
            return shortcuts;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
            return new ArrayList();
        }
    }


    /**
     * Restricts the launcher query to one package and returns the first shortcut whose id matches,
     * or null. shortcutId must not be null, since equals is called on it. If two activities
     * declare the same id, the one parsed first wins.
     */
    public static ShortcutInfo2 findShortcut(Context context,
                                             String packageName, String shortcutId) {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(packageName);

        final PackageManager pm = context.getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);

        ArrayList shortcuts = new ArrayList();
        for (ResolveInfo app : apps) {
            shortcuts.addAll(getShortcutsForActivity(pm, app));
        }
        for (Object obj : shortcuts) {
            ShortcutInfo2 shortcutInfo2 = (ShortcutInfo2) obj;
            if (shortcutId.equals(shortcutInfo2.shortcutId)) {
                return shortcutInfo2;
            }
        }
        return null;
    }

    public static String readShortcutAttribute(XmlResourceParser xml,
                                               Resources res, String name) {
        int id = xml.getAttributeResourceValue(ANDROID_NS, name, -1);
        if (id != -1) {
            return res.getString(id);
        } else {
            return xml.getAttributeValue(ANDROID_NS, name);
        }
    }

    /**
     * Scans to the end of the document and collects every shortcut start tag at any depth. After
     * reading a shortcut's attributes, the inner loop consumes its children up to the shortcut's
     * own end tag.
     */
    public static ArrayList parseShortcuts(XmlResourceParser parser, Resources resources) throws XmlPullParserException, IOException {
        // 所有shortcut的集合
        final ArrayList shortcuts = new ArrayList();

        while (true) {
            final int next = parser.next();
            if (next == XmlPullParser.END_DOCUMENT) {
                break;
            }

            if (next == XmlPullParser.START_TAG
                    && "shortcut".equals(parser.getName())) {
                ShortcutInfo2 shortcut = new ShortcutInfo2();

                // 是否允许在UI中应用这个shortcut
                boolean enabled = parser.getAttributeBooleanValue(ANDROID_NS,
                        "enabled", true);
                shortcut.enabled = enabled;

                int iconResId = parser.getAttributeResourceValue(ANDROID_NS,
                        "icon", -1);
                // -1 means the icon attribute is missing or is not a resource, so the icon stays
                // null.
                if (iconResId != -1) {
                    shortcut.icon = resources.getDrawable(iconResId);
                } else {
                    shortcut.icon = null;
                }

                // 这个shortcut的唯一引用id（关键ID）
                String shortcutId = readShortcutAttribute(parser, resources, "shortcutId");
                shortcut.shortcutId = shortcutId;

                // 短名称（名称）
                String shortcutShortLabel = readShortcutAttribute(parser, resources,
                        "shortcutShortLabel");
                shortcut.shortcutShortLabel = shortcutShortLabel;

                // 长名称（描述）
                String shortcutLongLabel = readShortcutAttribute(parser, resources,
                        "shortcutLongLabel");
                shortcut.shortcutLongLabel = shortcutLongLabel;

                // Breaks at the first END_TAG it sees, which is the shortcut's own because
                // skipElement fully consumes each child; text events are ignored. For example,
                // with <shortcut><intent/><categories/></shortcut>, each child is skipped to its
                // end tag, and then </shortcut> ends the loop.
                while (true) {
                    int event = parser.next();
                    if (event == XmlPullParser.END_TAG) {
                        break;
                    }
                    if (event == XmlPullParser.START_TAG) {
                        String tagName = parser.getName();

                        if ("intent".equals(tagName)) {
                            final ShortcutIntentInfo intentInfo = new ShortcutIntentInfo();

                            final String action = readShortcutAttribute(parser, resources,
                                    "action");
                            intentInfo.action = action;

                            final String data = readShortcutAttribute(parser, resources,
                                    "data");
                            intentInfo.data = data;

                            final String targetClass = readShortcutAttribute(parser,
                                    resources, "targetClass");
                            intentInfo.targetClass = targetClass;

                            final String targetPackage = readShortcutAttribute(parser,
                                    resources, "targetPackage");
                            intentInfo.targetPackage = targetPackage;

                            // Runs after the attributes are read, because it moves the parser past
                            // the element and later attribute reads would see a different event.
                            skipElement(parser);

                            shortcut.intentList.add(intentInfo);
                        } else if ("categories".equals(tagName)) {
                            final String cat = readShortcutAttribute(parser, resources, "name");

                            skipElement(parser);

                            // Each categories element adds one name, so several categories
                            // elements produce several entries.
                            shortcut.categories.add(cat);
                        } else {
                            Logger.debug("other tag " + tagName);
                            // 跳过其它元素
                            skipElement(parser);
                        }
                    }
                }

                shortcuts.add(shortcut);
            }
        }
        return shortcuts;
    }

    /**
     * Expects the parser on a START_TAG and advances to the matching END_TAG, recursing into
     * nested elements so their end tags do not stop it early; it also stops at the end of the
     * document.
     */
    public static void skipElement(XmlResourceParser parser)
            throws XmlPullParserException, IOException {
        while (true) {
            final int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT) {
                break;
            }
            if (event == XmlPullParser.START_TAG) {
                skipElement(parser);
            } else if (event == XmlPullParser.END_TAG) {
                return;
            }
        }
    }

    /**
     * The namespace used for every android: attribute lookup.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * One parsed shortcut; this class never sets appName or iconBitmap.
     */
    public final static class ShortcutInfo2 {
        public String packageName;
        public boolean enabled;
        public Drawable icon;
        public Bitmap iconBitmap;
        public String appName;
        public String shortcutId;
        public String shortcutShortLabel;
        public String shortcutLongLabel;
        /**
         * Holds the intents in the order they appear in the document.
         */
        public final ArrayList<ShortcutIntentInfo> intentList = new ArrayList<>();
        public final ArrayList<String> categories = new ArrayList<>();

        @Override
        public final String toString() {
            return "ShortcutDto{" +
                    "packageName='" + packageName + '\'' +
                    ", enabled=" + enabled +
                    ", icon=" + icon +
                    ", iconBitmap=" + iconBitmap +
                    ", appName='" + appName + '\'' +
                    ", shortcutId='" + shortcutId + '\'' +
                    ", shortcutShortLabel='" + shortcutShortLabel + '\'' +
                    ", shortcutLongLabel='" + shortcutLongLabel + '\'' +
                    ", intentList=" + intentList +
                    ", categories=" + categories +
                    '}';
        }
    }

    public final static class ShortcutIntentInfo {
        public String action;
        public String data;
        public String targetClass;
        public String targetPackage;

        @Override
        public final String toString() {
            return "IntentDto{" +
                    "action='" + action + '\'' +
                    ", data='" + data + '\'' +
                    ", targetClass='" + targetClass + '\'' +
                    ", targetPackage='" + targetPackage + '\'' +
                    '}';
        }
    }
}
