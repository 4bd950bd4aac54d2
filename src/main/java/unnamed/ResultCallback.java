package unnamed;

/** Told the outcome of a started screen: its result code and the intent it handed back. */
public interface ResultCallback<R, D> {
    void onActivityResult(R result, D data);

    /** The same call under the name list adapters use. */
    default void accept(R result, D data) {
        // Lets implementers override only onActivityResult.
        onActivityResult(result, data);
    }
}
