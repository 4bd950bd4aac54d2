/*
 * Caches wrappers for compat menu items and submenus, so each underlying object maps to one
 * wrapper; other items pass through unchanged. The two cache fields are typed Object and become
 * WrapperMap instances on the first lookup. The Context constructor sets context, which is handed
 * to each new wrapper. Lifecycle, reset and indicator-listener methods are left to subclasses.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.BaseProgressIndicator$3;

public abstract class MenuWrapperFactory {

    /**
     * 维护keys保存已被包装过的map，并判断是否需要重新包装
     */
    public Object menuItemWrappers;

    /**
     * 维护keys保存已被包装过的map，并判断是否需要重新包装
     */
    public Object subMenuWrappers;

    public Object context;

    public MenuWrapperFactory(@NonNull Context context) {
        this.context = context;
    }

    // here the two fields hold a float array and an int array instead of maps
    public MenuWrapperFactory(int count) {
        // Two floats per slot: count 3 gives a float array of 6 and an int array of 3, and context
        // stays null.
        menuItemWrappers = new float[count * 2];
        subMenuWrappers = new int[count];
    }

    public MenuItem getMenuItemWrapper(MenuItem menuItem) {
        if (menuItem instanceof CompatMenuItem) {
            final CompatMenuItem supportMenuItem = (CompatMenuItem) menuItem;
            if (menuItemWrappers == null) {
                menuItemWrappers = new WrapperMap<>();
            }
            // A miss returns null, so a wrapper is created and stored once; later calls with the
            // same item return that stored wrapper.
            MenuItem wrapper = (MenuItem) ((WrapperMap) menuItemWrappers).getOrDefault(menuItem, null);
            if (wrapper == null) {
                wrapper = new MenuItemWrapper((Context) context, supportMenuItem);
                ((WrapperMap) menuItemWrappers).put(supportMenuItem, wrapper);
            }
            return wrapper;
        }
        // Items that are not CompatMenuItem come back as given, and the cache is left untouched.
        return menuItem;
    }

    public SubMenu getSubMenuWrapper(final SubMenu subMenu) {
        if (subMenu instanceof CompatSubMenu) {
            final CompatSubMenu supportSubMenu = (CompatSubMenu) subMenu;
            if (subMenuWrappers == null) {
                subMenuWrappers = new WrapperMap<>();
            }
            SubMenu wrapper = (SubMenu) ((WrapperMap) subMenuWrappers).getOrDefault(supportSubMenu, null);
            if (wrapper == null) {
                wrapper = new SubMenuWrapper((Context) context, supportSubMenu);
                ((WrapperMap) subMenuWrappers).put(supportSubMenu, wrapper);
            }
            return wrapper;
        }
        return subMenu;
    }

    public abstract void onPrepare();

    public abstract void onFinish();

    public abstract void onRelease();

    public abstract void clear();

    public abstract void reset();

    public abstract void addIndicatorListener(BaseProgressIndicator$3 listener);


}
