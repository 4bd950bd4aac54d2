/*
 * Deprecated lifecycle owner that narrows getLifecycle to return a LifecycleRegistry.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

@Deprecated
public interface LegacyLifecycleOwner extends LifecycleOwner {
    @Override
    LifecycleRegistry getLifecycle();
}
