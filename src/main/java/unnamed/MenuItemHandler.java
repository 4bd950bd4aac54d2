/*
 * Callback with two hooks on a MenuBuilder: one for an activated MenuItem and one for a
 * MenuItemImpl selected through a presenter.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public interface MenuItemHandler {
    void onMenuItemActivated(MenuBuilder menuBuilder, MenuItem menuItem);

    void onPresenterItemSelected(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl);
}
