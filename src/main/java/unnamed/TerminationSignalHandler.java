/*
 * Receives a sun.misc signal and does nothing with it.
 */
package unnamed;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class TerminationSignalHandler implements SignalHandler {
    @Override
    public final void handle(Signal signal) {
    }
}
