package unnamed;

/**
 * A design screen part that can put its widget's style back to the defaults.
 */
public interface StyleResetter {
    /**
     * Puts the style back to its defaults. What is reset is up to the implementer.
     */
    void resetStyle();
}
