package unnamed;

import java.io.IOException;

/**
 * Decodes source data of type {@code T} into a resource holding a {@code Z}.
 *
 * @param <T> The type of the data to be decoded
 * @param <Z> The type the data will be decoded to
 */
public interface ResourceDecoder<T, Z> {
  /**
   * Returns true if this decoder is capable of decoding the given source, and false otherwise.
   *
   * @param source The source.
   * @param options Options that affect how the source is decoded.
   */
  boolean canDecode(T source, DecodeOptions options) throws IOException;

  /**
   * @param source The data to decode from.
   * @param width The requested width of the decoded resource.
   * @param height The requested height of the decoded resource.
   * @param options Options that affect how the source is decoded.
   * @return A resource containing the decoded data.
   */
  Bitmap2<Z> decode(T source, int width, int height, DecodeOptions options)
      throws IOException;
}
