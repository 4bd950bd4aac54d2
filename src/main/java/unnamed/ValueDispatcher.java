package unnamed;

/**
 * Holds the receiver type of DispatchRunnable's value route.
 */
public final class ValueDispatcher {
    /**
     * The class holds only this callback type, which takes one int.
     */
    public interface Receiver {
        void receive(int value);
    }
}
