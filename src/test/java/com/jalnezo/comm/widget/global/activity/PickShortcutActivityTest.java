package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import com.jalnezo.comm.widget.global.utils.LaunchUtils;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PickShortcutActivityTest {

    /**
     * One enabled shortcut with id compose and short label "New note", whose intent targets
     * com.example.notes.Compose; the package, id, label and class all reappear in the assertions.
     */
    private static final String SHORTCUTS = "<shortcuts xmlns:android=\"http://schemas.android.com/apk/res/android\">"
            + "<shortcut android:shortcutId=\"compose\" android:enabled=\"true\" android:shortcutShortLabel=\"New note\">"
            + "<intent android:action=\"android.intent.action.VIEW\" android:targetPackage=\"com.example.notes\" android:targetClass=\"com.example.notes.Compose\"/>"
            + "</shortcut></shortcuts>";

    /** An app's shortcuts XML as the package manager hands it out (plain XML behind the parser type). */
    private static XmlResourceParser shortcutsXml() {
        try {
            XmlPullParser parser = Xml.newPullParser();
            // Namespace processing is on, so attributes are matched by the android namespace URI
            // plus a local name such as shortcutId.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new StringReader(SHORTCUTS));
            AttributeSet attrs = Xml.asAttributeSet(parser);
            // A dynamic proxy makes the plain pull parser pass as an XmlResourceParser, which is
            // both an XmlPullParser and an AttributeSet; each call is routed to one of the two
            // objects.
            return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                    new Class<?>[]{XmlResourceParser.class}, (proxy, method, args) -> {
                        // close is answered here with null, because the pull parser has no close
                        // method to forward it to.
                        if (method.getName().equals("close")) return null;
                        // no resource references in the XML: every attribute is a plain value
                        if (method.getName().equals("getAttributeResourceValue")) return args[args.length - 1];
                        // Methods declared on AttributeSet go to the attribute view over the same
                        // parser, which reads the parser's current tag; everything else goes to
                        // the parser itself.
                        Object target = method.getDeclaringClass() == AttributeSet.class ? attrs : parser;
                        return method.invoke(target, args);
                    });
        } catch (Exception e) {
            // Checked exceptions from parser setup are wrapped so the helper can be called from
            // getXml, which declares none.
            throw new RuntimeException(e);
        }
    }

    /**
     * Polls the condition up to 200 times with 20 ms sleeps, about four seconds, and idles the
     * main looper each round; on timeout it returns without failing, so callers assert afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPickedShortcutGoesBackAsItsCommand() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Installs the package with the label Notes, which the loaded row is later expected to
        // report as appName.
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        Shadows.shadowOf(app.getPackageManager()).installPackage(notes);
        // Sets the package's icon; the later assertion expects a non-null iconBitmap for this row.
        Shadows.shadowOf(app.getPackageManager()).setApplicationIcon(notes.packageName, new ColorDrawable(Color.GREEN));
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = notes.packageName;
        launcher.activityInfo.name = notes.packageName + ".Main";
        launcher.activityInfo.applicationInfo = notes.applicationInfo;
        // The android.app.shortcuts meta-data entry holds the shortcuts XML resource id; the value
        // 1 is enough because the Resources registered below return the same XML for any id.
        launcher.activityInfo.metaData = new Bundle();
        launcher.activityInfo.metaData.putInt("android.app.shortcuts", 1);
        // The launcher entry is registered for the plain MAIN/LAUNCHER intent and again for the
        // same intent limited to the notes package, so both kinds of query find it.
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(notes.packageName), launcher);
        Resources own = app.getResources();
        // ShadowPackageManager.resources maps a package name to the Resources handed out for it;
        // this subclass reuses the app's own assets, metrics and configuration but serves the
        // inline shortcuts XML from getXml.
        ShadowPackageManager.resources.put(notes.packageName, new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
            @Override
            public XmlResourceParser getXml(int id) {
                return shortcutsXml();
            }
        });

        // the tap-action feature opens the picker with a plain intent and reads "pkg"
        PickShortcutActivity activity = Robolectric.buildActivity(PickShortcutActivity.class,
                new Intent(app, PickShortcutActivity.class)).setup().get();
        // Waits until the adapter holds the one shortcut; the assertion after it repeats the check
        // because await does not fail on timeout.
        await(() -> activity.adapter.getItemCount() == 1);
        assertEquals(1, activity.adapter.getItemCount());

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Once the list is laid out, onRangeChanged is called by hand on the data loader, and the
        // next await waits until getItem(0) is no longer null.
        activity.dataLoader.onRangeChanged();
        await(() -> activity.dataLoader.getItem(0) != null);
        // the row's app icon came through the app's Glide model loader
        assertNotNull(activity.dataLoader.getItem(0).iconBitmap);
        assertEquals("Notes", activity.dataLoader.getItem(0).appName);
        // A second layout makes the row view reflect the loaded item before its title is read.
        list.layout(0, 0, 480, 800);

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("New note", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        // The click goes to the click_layout inside the row, not to the row view itself.
        row.findViewById(R.id.click_layout).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("appShortcut://com.example.notes/compose", Shadows.shadowOf(activity).getResultIntent().getStringExtra("pkg"));
        assertTrue(activity.isFinishing());
        // as a tap action, the command starts the shortcut's intent
        LaunchUtils.launch(activity, Shadows.shadowOf(activity).getResultIntent().getStringExtra("pkg"));
        // The started intent is read from the application's shadow, and its class is the
        // targetClass from the shortcut XML.
        assertEquals("com.example.notes.Compose", Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
