package unnamed;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.module.GlideModule;

/**
 * The app's Glide module base. Glide finds it through its manifest entry (meta-data named after
 * the module, value "GlideModule"), since no annotation processor generates the module list.
 */
public abstract class BaseGlideModule extends AppGlideModule implements GlideModule {
}
