package unnamed;

/**
 * Creates the map that a cache keeps its entries in.
 */
public interface MapFactory {
    /**
     * Returns Object; callers cast it to the map type they expect.
     */
    Object createMap();
}
