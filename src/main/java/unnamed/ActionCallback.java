package unnamed;

/** Handed one value when something happens, e.g. a list item that was tapped. */
public interface ActionCallback<T> {
    void call(T value);

    /**
     * This is another name for call and runs the same code.
     */
    default void invoke(T value) {
        call(value);
    }
}
