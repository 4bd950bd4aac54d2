/*
 * Compares schemes by the char value of their initial, so 'A' sorts before 'B' and every uppercase
 * letter sorts before any lowercase one.
 */
package unnamed;

import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;

import java.util.Comparator;

/** Orders schemes by their index letter. */
public final class InitialComparator implements Comparator<CustomSchemeActivity.SchemeItem> {
    @Override
    public int compare(CustomSchemeActivity.SchemeItem a, CustomSchemeActivity.SchemeItem b) {
        return Character.compare(a.initial, b.initial);
    }
}
