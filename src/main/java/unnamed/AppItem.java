/*
 * Holds one app's display name, package name and icon bitmap, fixed at construction; getTitle and
 * getLabel both return the name, and toString shows the name and package but leaves out the icon.
 */
package unnamed;

import android.graphics.Bitmap;

public final class AppItem {
    public final String appName;
    public final Bitmap icon;
    public final String pkg;

    public AppItem(String appName, String pkg, Bitmap icon) {
        this.appName = appName;
        this.pkg = pkg;
        this.icon = icon;
    }

    @Override
    public final String toString() {
        return DialogClickRouter.appendAndBuild(new StringBuilder("AppBoxItem{appName='").append(this.appName).append("', pkg='"), this.pkg, "'}");
    }

    // The name and the package under the names the app boxes read.
    public String getTitle() {
        return appName;
    }

    public String getLabel() {
        return appName;
    }

    public String getPackageName() {
        return pkg;
    }
}
