/*
 * Abstract base for popup menus: subclasses supply the anchor, offsets, dismiss listener and other
 * window settings, while this class fixes the id at 0, answers the sub-menu hooks with false and
 * routes list clicks to the menu. A click finds the menu through the adapter behind the list and
 * passes it the clicked item with a flag chosen by subclass type. measureContentWidth returns the
 * widest row width, up to a cap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.u371;
import androidx.appcompat.view.menu.u376;
import androidx.appcompat.view.menu.u377;
import androidx.appcompat.view.menu.u3cf;
import androidx.appcompat.view.menu.u3e3;

public abstract class MenuPopupBase implements MenuItemView, u3e3, AdapterView.OnItemClickListener {
    public Rect bounds;

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setAnchorView(View anchorView);

    public abstract void setHorizontalOffset(int xOffset);

    public abstract void setVerticalOffset(int yOffset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setDropDownAlwaysVisible(boolean dropDownAlwaysVisible);

    public abstract void setSoftInputMode(int mode);

    @Override public final int getId() {
        return 0;
    }

    @Override
    public final void Ϗ(Context context, u377 menu) {

    }

    @Override
    public final boolean Ϳ(u3cf opennedSubMenu) {
        return false;
    }

    public abstract void setMenuCallback(u377 callback);

    @Override
    public final boolean Ϧ(u3cf subMenu) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int itemIndex, long id) {

        // Unwrap a header-wrapped adapter to reach the menu adapter.
        ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
        // A list with header or footer views wraps its adapter in HeaderViewListAdapter, so the
        // menu is read from the adapter inside.
        u376 menuAdapter = listAdapter instanceof HeaderViewListAdapter
                ? (u376) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter()
                : (u376) listAdapter;

        u377 menu = menuAdapter.ͱ;

        int flag;
        if (this instanceof u371) {
            // The flag is 4 when this popup is also a u371 and 0 otherwise; it is passed unchanged
            // to the menu's Ϫ.
            flag = 4;
        } else {
            flag = 0;
        }

        // The item is taken from the outer adapter, which uses the same positions the AdapterView
        // reported in itemIndex.
        MenuItem item = (MenuItem) listAdapter.getItem(itemIndex);
        menu.Ϫ(item, this, flag);
    }

    /** Measures the adapter's items and returns the widest one, capped at {@code max}. */
    public static int measureContentWidth(ListAdapter adapter, Context context, int max) {
        // UNSPECIFIED specs let each row report its natural size instead of being fitted to a
        // parent.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int count = adapter.getCount();
        View itemView = null;
        FrameLayout parentView = null;
        int maxWidth = 0;

        int previousType = 0;
        for (int position = 0; position < count; ++position) {
            int type = adapter.getItemViewType(position);
            // A recycled view is reused only among rows of the same view type; on a type change it
            // is dropped so that getView makes a fresh one.
            if (type != previousType) {
                previousType = type;
                itemView = null;
            }

            // A single throwaway FrameLayout serves as the parent for every measure and is created
            // only when the adapter has rows.
            if (parentView == null)
                parentView = new FrameLayout(context);

            itemView = adapter.getView(position, itemView, parentView);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();
            // Stops at the cap: with max 300 and widths 120 then 340, the second row returns 300
            // without measuring the rest. An empty adapter returns 0.
            if (itemWidth >= max)
                return max;
            else if (itemWidth > maxWidth)
                maxWidth = itemWidth;
        }

        return maxWidth;
    }

}
