/*
 * Orders countries by countryName with String.compareTo: by UTF-16 code values, case-sensitive and
 * not locale-aware, and a null name throws.
 */
package unnamed;

import com.jalnezo.comm.widget.global.extend.CountryCodes;

import java.util.Comparator;

/** Orders countries by their shown name. */
public final class SortedCountryComparator implements Comparator<CountryCodes.SortedCountry> {
    public final int kind;

    public SortedCountryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CountryCodes.SortedCountry a, CountryCodes.SortedCountry b) {
        return a.countryName.compareTo(b.countryName);
    }
}
