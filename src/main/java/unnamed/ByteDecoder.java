package unnamed;

/**
 * Decodes bytes that the code keeps hidden from a reader. The project decodes none of them: the
 * call throws, and its callers fall back to their own defaults.
 */
public final class ByteDecoder {

    public static byte[] decode(byte[] data) {
        throw new UnsupportedOperationException("hidden data is not decoded");
    }
}
