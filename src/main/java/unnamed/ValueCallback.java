package unnamed;

/** A task that hands its value to call when it runs. */
public abstract class ValueCallback<T> implements Runnable {
    public final T value;

    public ValueCallback(T value) {
        this.value = value;
    }

    public abstract void call(T value);

    @Override
    public void run() {
        // Every run passes the value fixed at construction.
        call(value);
    }
}
