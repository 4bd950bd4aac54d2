package unnamed;

/**
 * Marks a type that stands for a resource value; PinyinHelper and MessageHolder carry it.
 */
public interface ResourceEncoder {
}
