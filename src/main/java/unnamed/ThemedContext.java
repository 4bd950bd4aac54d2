package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

/**
 * A themed context over its own Resources and class loader, so a density set on it does not reach
 * the application's resources.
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
    public ClassLoader getClassLoader() {
        return classLoader;
    }
}
