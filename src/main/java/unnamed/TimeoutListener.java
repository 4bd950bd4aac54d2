/*
 * Extends ErrorCallback with a callback that receives the timeout value and the error.
 */
package unnamed;

public interface TimeoutListener extends ErrorCallback {
    void onTimeoutError(long timeout, Throwable error);
}
