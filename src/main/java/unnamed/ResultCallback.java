package unnamed;

/** Told the outcome of a started screen: its result code and the intent it handed back. */
public interface ResultCallback<R, D> {
    void onActivityResult(R result, D data);
}
