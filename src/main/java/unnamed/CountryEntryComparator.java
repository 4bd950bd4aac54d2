/*
 * Orders country entries by comparing their pinyin strings with String.compareTo, which compares
 * UTF-16 code units and is case-sensitive, so uppercase letters sort before lowercase ones.
 */
package unnamed;

import com.jalnezo.comm.widget.global.extend.CountryCodes;

import java.util.Comparator;

/** Orders countries by their pinyin. */
public final class CountryEntryComparator implements Comparator<CountryCodes.CountryEntry> {
    public final int kind;

    public CountryEntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CountryCodes.CountryEntry a, CountryCodes.CountryEntry b) {
        // Entries with equal pinyin compare as 0, so a stable sort keeps their original order.
        return a.pinyin.compareTo(b.pinyin);
    }
}
