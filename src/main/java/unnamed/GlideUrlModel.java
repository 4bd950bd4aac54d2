/*
 * Two models with the same package and icon pack are equal and hash alike, so Glide treats them as
 * one cache key.
 */
package unnamed;

import java.util.Objects;

/**
 * Glide model of an app's icon: the app's package and, optionally, the icon pack to draw it from.
 */
public final class GlideUrlModel {
    public final String packageName;
    public final String iconPackPackageName;

    /**
     * No icon pack: the app's own icon.
     */
    public GlideUrlModel(String packageName) {
        this(packageName, null);
    }

    public GlideUrlModel(String packageName, String iconPackPackageName) {
        this.packageName = packageName;
        this.iconPackPackageName = iconPackPackageName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideUrlModel)) return false;
        GlideUrlModel other = (GlideUrlModel) o;
        return Objects.equals(packageName, other.packageName) && Objects.equals(iconPackPackageName, other.iconPackPackageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, iconPackPackageName);
    }

    @Override
    public String toString() {
        return "app-icon://" + packageName + "/" + iconPackPackageName;
    }
}
