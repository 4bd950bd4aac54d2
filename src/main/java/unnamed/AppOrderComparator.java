/*
 * Orders app items by the position of their package name in the activity's appPackages list, which
 * is read on every comparison. Names missing from the list sort after all listed ones.
 */
package unnamed;

import com.jalnezo.comm.widget.global.activity.SortMultipleAppActivity;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * 用于按保存的顺序排序
 */
public final class AppOrderComparator implements Comparator {
    public final SortMultipleAppActivity activity;
    public AppOrderComparator(SortMultipleAppActivity activity) {
        this.activity = activity;
    }
    @Override
    public final int compare(Object o1, Object o2) {
        final ArrayList<String> appPackages = activity.appPackages;
        SortMultipleAppActivity.AppItem a = (SortMultipleAppActivity.AppItem)o1;
        SortMultipleAppActivity.AppItem b = (SortMultipleAppActivity.AppItem)o2;
        int indexA = appPackages.indexOf(a.packageName);
        if (indexA == -1) {
            // A name missing from the list becomes MAX_VALUE, so it sorts last; two missing names
            // compare as equal.
            indexA = Integer.MAX_VALUE;
        }
        int indexB = appPackages.indexOf(b.packageName);
        if (indexB == -1) {
            indexB = Integer.MAX_VALUE;
        }
        // Both values lie between 0 and MAX_VALUE, so the subtraction cannot overflow; e.g. 0
        // minus MAX_VALUE gives -2147483647, putting a first.
        return indexA - indexB;
    }
}
