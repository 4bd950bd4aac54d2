/*
 * Combines TypedContract and BaseContract into one generic type with no members of its own.
 */
package unnamed;

public interface ValueSink<T> extends TypedContract<T>, BaseContract {
}
