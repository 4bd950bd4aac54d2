/*
 * Checks that Robolectric reads the app's package name and label from the manifest and resources.
 * It also checks that a WidgetStyle holding an int array and a float comes back unchanged from its
 * string form.
 */
package com.example.raccoon.dialogwidget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void appResourcesAndManifestAreSeen() {
        Context context = RuntimeEnvironment.getApplication();
        // The label is compared through the package manager, so the manifest's application label
        // must resolve to the app_name string.
        assertEquals("com.example.raccoon.dialogwidget", context.getPackageName());
        assertEquals(context.getString(R.string.app_name),
                context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString());
    }

    @Test
    public void widgetStyleSurvivesItsJsonForm() {
        WidgetStyle style = new WidgetStyle();
        style.put("colors", new int[]{0xff112233, 0x80ffffff});
        style.put("radius", 12.5f);
        // The style is rebuilt from its string. getValueOr returns the stored value as the given
        // class, or the given default when the key is absent; "missing" therefore gives 3.
        WidgetStyle stored = new WidgetStyle(style.toString());
        assertArrayEquals(new int[]{0xff112233, 0x80ffffff},
                (int[]) stored.getValueOr(null, int[].class, "colors"));
        assertEquals(12.5f, (Float) stored.getValueOr(0f, Float.class, "radius"), 0f);
        assertEquals(3, (int) stored.getValueOr(3, Integer.class, "missing"));
    }
}
