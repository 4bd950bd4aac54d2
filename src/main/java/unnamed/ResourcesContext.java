/*
 * Context that keeps the base context's theme but answers resource, asset and class-loader lookups
 * from the Resources and ClassLoader given at construction, so anything inflated through it reads
 * those instead of the base context's.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

/**
 * 持有独立 Resources 的 Context，用于按屏宽调整密度
 */
public class ResourcesContext extends ContextThemeWrapper {

    private final ClassLoader classLoader;
    private final Resources resources;

    public ResourcesContext(Context base, int themeResId, ClassLoader classLoader, Resources resources) {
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
        // Assets come from the supplied Resources so that asset and resource lookups agree.
        return resources.getAssets();
    }

    @Override
    public ClassLoader getClassLoader() {
        return classLoader;
    }
}
