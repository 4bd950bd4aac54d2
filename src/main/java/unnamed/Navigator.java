/*
 * Abstract base for navigators over NavDestination types. Subclasses create destinations, navigate
 * to them and pop the back stack, and they may override the state save and restore hooks, which do
 * nothing by default.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDestination;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class Navigator<D extends NavDestination> {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Name {
        String value();
    }

    public abstract NavDestination navigate(NavDestination destination, Bundle args, NavigationOptions navOptions);

    public void restoreState(Bundle savedState) {
    }

    public Bundle saveState() {
        return null;
    }

    public abstract D createDestination();

    public abstract boolean popBackStack();
}
