package unnamed;

/**
 * Rows of the list sort screen.
 */
public final class SortItems {

    /** One row: the title shown, and the caller's own object carried through the sort. */
    public static final class SortItem {
        public String title;
        public Object data;
    }

    /**
     * No instances. Only the nested SortItem is used.
     */
    private SortItems() {
    }
}
