package unnamed;

/**
 * Builds the key that the code keeps hidden from a reader, one character at a time. The project
 * decodes no such key: the call throws, and its callers fall back to their own defaults.
 */
public final class StringBuilderFactory {

    /**
     * Always throws, for any text including null. Callers catch it to use their defaults.
     */
    public static StringBuilder newBuilderWith(String text) {
        throw new UnsupportedOperationException("hidden data is not decoded");
    }
}
