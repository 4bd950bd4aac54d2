/*
 * A SubMenuBuilder whose item-change notifications also reach the parent menu it was built with.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MenuPopupCompat extends SubMenuBuilder {
    @Override
    public final void onItemsChanged(boolean z) {
        super.onItemsChanged(z);
        // Without this, changes in the submenu would not be reported to the parent.
        mParentMenu.onItemsChanged(z);
    }

    public MenuPopupCompat(Context context, MenuBuilder anchorMenu, MenuItemImpl anchorView) {
        super(context, anchorMenu, anchorView);
    }
}
