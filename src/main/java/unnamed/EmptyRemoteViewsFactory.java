/*
 * A stateless factory with no rows: lifecycle calls do nothing and getCount is zero, so no
 * position is valid for getViewAt, which answers null.
 */
package unnamed;

import android.widget.RemoteViews;

/**
 * The factory of a list that has nothing to show: no rows.
 */
public final class EmptyRemoteViewsFactory implements WidgetRemoteViewsFactory {

    public static final EmptyRemoteViewsFactory INSTANCE = new EmptyRemoteViewsFactory();

    /**
     * Another name for INSTANCE, the same object.
     */
    public static final EmptyRemoteViewsFactory EMPTY = INSTANCE;

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        return null;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, which hasStableIds declares stable.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
