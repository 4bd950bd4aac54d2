/*
 * Resets the inherited fields to state 2, an empty buffer and size zero.
 */
package unnamed;

public final class ResetState extends ResettableState {
    @Override()
    public final void reset() throws java.lang.Exception {
        state = 2;
        buffer = new byte[0];
        size = 0;
    }
}
