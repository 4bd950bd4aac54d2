/*
 * Orders items according to an integer kind fixed at construction. Kind 0 sorts time-zone entries
 * by initial and then by zone id, and kind 1 sorts app entries by initial and then by label. Every
 * other kind sorts media newest first. Each call casts both arguments to the type its kind
 * expects.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.comm.widget.global.activity.TimeZoneListActivity;

import java.util.Comparator;
import java.util.Set;

// Inline comparators
public final class SortComparator implements Comparator {

    /**
     * Picks which element type compare expects; it never changes after construction.
     */
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result = -1;
        switch (kind) {
            case 0:
                TimeZoneListActivity.Entry entry1 = (TimeZoneListActivity.Entry) a;
                TimeZoneListActivity.Entry entry2 = (TimeZoneListActivity.Entry) b;
                // Equal initials fall back to comparing zone ids as strings. Otherwise the smaller
                // initial sorts first.
                if (entry2.initial == entry1.initial) {
                    return entry1.zone.id.compareTo(entry2.zone.id);
                }
                return entry2.initial < entry1.initial ? 1 : -1;
            case 1:
                MusicAppActivity.AppEntry appEntry1 = (MusicAppActivity.AppEntry) a;
                MusicAppActivity.AppEntry appEntry2 = (MusicAppActivity.AppEntry) b;
                Set<String> blockedApps = MusicAppActivity.blockedApps;

                // Follows the same rule as kind 0, with the label text as the tiebreaker. result
                // stays -1 unless the first entry's initial is the larger one.
                if (appEntry2.initial == appEntry1.initial) {
                    return appEntry1.label.toString().compareTo(appEntry2.label.toString());
                } else if (appEntry2.initial < appEntry1.initial) {
                    result = 1;
                }
                return result;
            default:
                // Any kind other than 0 or 1 treats both arguments as LocalMedia, so a wrong kind
                // fails here with a ClassCastException.
                // Newest added first, as PictureSelector's SortUtils orders media.
                return Long.compare(((LocalMedia) b).getDateAddedTime(), ((LocalMedia) a).getDateAddedTime());
        }
    }
}
