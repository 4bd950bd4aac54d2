/*
 * Orders EntryList.SortEntry values by ascending sortKey; Integer.compare avoids the overflow that
 * subtracting extreme keys would cause.
 */
package unnamed;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		EntryList.SortEntry first = (EntryList.SortEntry) o1;
		return Integer.compare(first.sortKey, ((EntryList.SortEntry)o2).sortKey);
	}
}
