/*
 * Replaces the resources, assets and class loader with the ones given, and takes the theme from
 * themeResId. ContextThemeWrapper builds its theme from getResources(), so the theme also uses the
 * given Resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

/**
 * A themed context with its own Resources (and so its own density) and class loader.
 */
public final class ThemedContext extends ContextThemeWrapper {
    private final ClassLoader classLoader;
    private final Resources resources;

    public ThemedContext(Context base, int themeResId, ClassLoader classLoader, Resources resources) {
        super(base, themeResId);
        this.classLoader = classLoader;
        this.resources = resources;
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public AssetManager getAssets() {
        // Assets come from the given Resources, so they always match it.
        return resources.getAssets();
    }

    @Override
    public ClassLoader getClassLoader() {
        return classLoader;
    }
}
