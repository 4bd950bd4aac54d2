/*
 * One Comparator class whose kind picks the ordering. Kinds 0 to 3 hand both items, with the
 * Function2 held in extra, to a comparison helper on a widget class; any other kind orders
 * ResolveInfo entries by their package's position in the List held in extra.
 */
package unnamed;

import android.content.pm.ResolveInfo;

import com.jalnezo.widget.app.box.AppBoxWidget;
import com.jalnezo.widget.app.box.GridAppBoxWidget;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.usage.stats.GridUsageStatsWidget;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ComparatorFactory implements Comparator {
    /**
     * Fixed per instance; extra must be of the type this kind casts it to, or compare throws
     * ClassCastException.
     */
    public final int kind;
    public final Object extra;

    public ComparatorFactory(int kind, Object extra) {
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return AppBoxWidget.getAppItems$lambda6((Function2) extra, first, second);
            case 1:
                return GridAppBoxWidget.getAllCmpList$lambda7((Function2) extra, first, second);
            case 2:
                return GridUsageStatsWidget.getTimeStats$lambda7((Function2) extra, first, second);
            case 3:
                return QuadrantWidget.Companion.getMajorityImportanceTimeTaskList$lambda8((Function2) extra, first, second);
            default:
                // Orders by position in the package list; unlisted packages go last.
                List list = (List) extra;
                ResolveInfo resolveInfo = (ResolveInfo) first;
                ResolveInfo otherResolveInfo = (ResolveInfo) second;
                int indexOf = list.indexOf(resolveInfo.activityInfo.packageName);
                if (indexOf == -1) {
                    indexOf = Integer.MAX_VALUE;
                }
                int otherIndexOf = list.indexOf(otherResolveInfo.activityInfo.packageName);
                if (otherIndexOf == -1) {
                    otherIndexOf = Integer.MAX_VALUE;
                }
                // Cannot overflow, since each index is 0 to size-1 or MAX_VALUE. With list [a, b],
                // a against an unlisted c gives 0 - MAX_VALUE, negative, so a comes first; two
                // unlisted packages compare equal.
                return indexOf - otherIndexOf;
        }
    }
}
