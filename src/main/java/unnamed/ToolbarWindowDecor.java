/*
 * Drives an action bar through a Toolbar wrapped in a ToolbarWidgetWrapper and routes menu events
 * to the window callback. The constructor wraps that callback in WindowCallbackWrapper, which
 * intercepts panel views and panel preparation. ensureMenu lazily installs the two menu callbacks
 * once and returns the menu from the wrapper's Ͱ. populateMenu is posted by invalidateOptionsMenu
 * and rebuilds that menu through the callback. Display options change only through
 * setToolbarFlags, which rewrites just the masked bits of the wrapper's ͱ.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import java.util.ArrayList;

public final class ToolbarWindowDecor extends ActionBarBase {
    public final ToolbarWidgetWrapper toolbarWrapper;
    /**
     * Becomes true after the first successful onPreparePanel, which is also when the wrapper's ϥ
     * is set; later prepares leave ϥ untouched.
     */
    public boolean menuPrepared;
    /**
     * Guards ensureMenu so the callbacks are installed only on its first call.
     */
    public boolean menuCreated;
    public final WindowCallbackWrapper callbackWrapper;
    /**
     * Each listener is notified in list order when setIndicatorEnabled actually changes the value.
     */
    public final ArrayList<ActionBarBase.ActionBarItem> menuListeners = new ArrayList<>();
    public boolean indicatorEnabled;

    /**
     * Forwards sub-menu opens and menu closes to the window callback under feature id 108.
     */
    public final class ToolbarMenuCallback implements MenuPresenter.Callback {
        /**
         * While true, an onCloseMenu reached during the close work returns at once, so each outer
         * close calls Ϗ and onPanelClosed one time.
         */
        public boolean dispatching;

        @Override
        public boolean onOpenSubMenu(MenuBuilder menu) {
            if (ToolbarWindowDecor.this.callbackWrapper != null) {
                ToolbarWindowDecor.this.callbackWrapper.onMenuOpened(108, menu);
                return true;
            }
            // Without a window callback, opening the sub-menu is reported as unhandled.
            return false;
        }

        @Override
        public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
            if (this.dispatching) {
                return;
            }
            this.dispatching = true;
            ToolbarWindowDecor.this.toolbarWrapper.Ϗ();
            if (ToolbarWindowDecor.this.callbackWrapper != null) {
                ToolbarWindowDecor.this.callbackWrapper.onPanelClosed(108, menu);
            }
            this.dispatching = false;
        }
    }

    /**
     * Leaves item selection unhandled. On a mode change it reports the panel closed when Ϩ() is
     * true. Otherwise it reports the panel opened only if the callback agrees to prepare panel 0.
     */
    public final class PanelMenuCallback implements MenuBuilder.Callback {
        @Override
        public boolean onMenuItemSelected(MenuBuilder subMenu, MenuItem item) {
            return false;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
            if (ToolbarWindowDecor.this.callbackWrapper != null) {
                if (ToolbarWindowDecor.this.toolbarWrapper.Ͱ.Ϩ()) {
                    ToolbarWindowDecor.this.callbackWrapper.onPanelClosed(108, menu);
                } else if (ToolbarWindowDecor.this.callbackWrapper.onPreparePanel(0, null, menu)) {
                    ToolbarWindowDecor.this.callbackWrapper.onMenuOpened(108, menu);
                }
            }
        }
    }

    public final class WindowCallbackWrapper extends DelegatingWindowCallback {
        public WindowCallbackWrapper(Window.Callback callback) {
            super(callback);
        }

        @Override
        public View onCreatePanelView(int featureId) {
            // For feature id 0 it returns a blank View in the wrapper's context instead of asking
            // the delegate.
            if (featureId == 0) {
                return new View(ToolbarWindowDecor.this.toolbarWrapper.Ͱ.getContext());
            }
            return delegate.onCreatePanelView(featureId);
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            boolean result = delegate.onPreparePanel(featureId, view, menu);
            // A failed prepare never sets ϥ or menuPrepared; only the first success does.
            if (result && !ToolbarWindowDecor.this.menuPrepared) {
                ToolbarWindowDecor.this.toolbarWrapper.ϥ = true;
                ToolbarWindowDecor.this.menuPrepared = true;
            }
            return result;
        }
    }

    /**
     * Keeps bits outside the mask and takes masked bits from flags. For example, current 12, flags
     * 0 and mask 8 give (12 & ~8) | 0 = 4.
     */
    public void setToolbarFlags(int flags, int mask) {
        int current = this.toolbarWrapper.ͱ;
        this.toolbarWrapper.ϣ((current & (~mask)) | (flags & mask));
    }

    /**
     * Sets cb1 and cb2 on Ͱ, and also on the ActionMenuView Ͱ.ͱ when it is present at that moment.
     * The menu is returned on every call.
     */
    public Menu ensureMenu() {
        if (!this.menuCreated) {
            ToolbarMenuCallback cb1 = new ToolbarMenuCallback();
            PanelMenuCallback cb2 = new PanelMenuCallback();
            this.toolbarWrapper.Ͱ.Ԥ = cb1;
            this.toolbarWrapper.Ͱ.ԥ = cb2;
            if (this.toolbarWrapper.Ͱ.ͱ != null) {
                ActionMenuView menuView = this.toolbarWrapper.Ͱ.ͱ;
                menuView.ϯ = cb1;
                menuView.Ӻ = cb2;
            }
            this.menuCreated = true;
        }
        return this.toolbarWrapper.Ͱ.getMenu();
    }

    /**
     * callbackWrapper is built before it is stored in the wrapper's Ϥ, and the click listener
     * reads it at click time, so it is set by then.
     */
    public ToolbarWindowDecor(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.toolbarWrapper = new ToolbarWidgetWrapper(toolbar, false);
        this.callbackWrapper = new WindowCallbackWrapper(callback);
        this.toolbarWrapper.Ϥ = this.callbackWrapper;
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Item clicks skip onPreparePanel and go straight to the delegate with feature id
                // 0.
                return ToolbarWindowDecor.this.callbackWrapper.delegate.onMenuItemSelected(0, item);
            }
        });
        this.toolbarWrapper.setWindowTitle(title);
    }

    @Override
    public void setIndicatorEnabled(boolean indicatorEnabled) {
        // Listeners are notified only when the value really changes; the list size is read once
        // before the loop.
        if (indicatorEnabled != this.indicatorEnabled) {
            this.indicatorEnabled = indicatorEnabled;
            int count = this.menuListeners.size();
            for (int i = 0; i < count; i++) {
                this.menuListeners.get(i).onMenuVisibilityChanged();
            }
        }
    }

    @Override
    public int getDisplayOptions() {
        return this.toolbarWrapper.ͱ;
    }

    @Override
    public Context getThemedContext() {
        return this.toolbarWrapper.Ͱ.getContext();
    }

    @Override
    public boolean isOverflowMenuShowing() {
        return this.toolbarWrapper.ͷ();
    }

    @Override
    public boolean invalidateOptionsMenu() {
        // Removing before posting leaves at most one pending populateMenu, so several
        // invalidations before the next animation frame rebuild the menu once.
        this.toolbarWrapper.Ͱ.removeCallbacks(this.populateMenu);
        this.toolbarWrapper.Ͱ.postOnAnimation(this.populateMenu);
        return true;
    }

    @Override
    public boolean hideOverflowMenu() {
        return this.toolbarWrapper.Ͱ.Ϯ();
    }

    @Override
    public boolean collapseActionView() {
        // Collapses only when Ϣ() is true and reports whether it did.
        if (this.toolbarWrapper.Ϣ()) {
            this.toolbarWrapper.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public void refreshState() {
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent ev) {
        // Building the menu first lets shortcuts work before the menu has ever been shown. QWERTY
        // mode is on unless the device's keyboard type equals 1.
        Menu menu = ensureMenu();
        if (menu != null) {
            KeyCharacterMap kmap = KeyCharacterMap.load(ev.getDeviceId());
            menu.setQwertyMode(kmap.getKeyboardType() != 1);
            return menu.performShortcut(keyCode, ev, 0);
        }
        return false;
    }

    @Override
    public boolean onKeyUp(KeyEvent event) {
        // Only action 1 hides the overflow menu; the event is reported as consumed in both
        // branches.
        if (event.getAction() == 1) {
            hideOverflowMenu();
            return true;
        }
        return true;
    }

    @Override
    public void cancelMenuPopulation() {
        // Drops a populateMenu still waiting from invalidateOptionsMenu.
        this.toolbarWrapper.Ͱ.removeCallbacks(this.populateMenu);
    }

    @Override
    public void setHomeButtonEnabled(boolean enabled) {
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        setToolbarFlags(4, 4);
    }

    @Override
    public void enableDisplayShowTitle() {
        // Sets bit 8 and leaves the other option bits as they are; disableDisplayShowTitle clears
        // the same bit.
        setToolbarFlags(8, 8);
    }

    @Override
    public void disableDisplayShowTitle() {
        setToolbarFlags(0, 8);
    }

    @Override
    public void setDisplayUseLogo(boolean useLogo) {
    }

    @Override
    public void setTitle(String title) {
        this.toolbarWrapper.setTitle(title);
    }

    @Override
    public void setWindowTitle(CharSequence title) {
        this.toolbarWrapper.setWindowTitle(title);
    }

    /**
     * Clears the menu, then asks the delegate's onCreatePanelMenu and the wrapper's onPreparePanel
     * to fill it. If either returns false, the menu is cleared again so no half-built items
     * remain. Going through the wrapper means the first success also sets menuPrepared.
     */
    public final Runnable populateMenu = new Runnable() {
        @Override
        public void run() {
            WindowCallbackWrapper cb = ToolbarWindowDecor.this.callbackWrapper;
            Menu menu = ToolbarWindowDecor.this.ensureMenu();
            MenuBuilder mb = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
            // For a MenuBuilder, Ӽ() and ӻ() bracket the rebuild, with ӻ() in finally so it runs
            // even if a callback throws.
            if (mb != null) {
                mb.Ӽ();
            }
            try {
                menu.clear();
                if (!cb.delegate.onCreatePanelMenu(0, menu) || !cb.onPreparePanel(0, null, menu)) {
                    menu.clear();
                }
            } finally {
                if (mb != null) {
                    mb.ӻ();
                }
            }
        }
    };

}
