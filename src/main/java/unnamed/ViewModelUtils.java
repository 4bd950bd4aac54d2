/*
 * Builds a StoreProvider from an owner that must also be a ViewModelStoreOwner; otherwise the cast
 * throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelUtils {
	
	public static StoreProvider create(LifecycleOwner owner) {
		return new StoreProvider(owner, ((ViewModelStoreOwner)owner).getViewModelStore());
	}
}
