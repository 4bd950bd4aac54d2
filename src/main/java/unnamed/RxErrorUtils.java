/*
 * Reports an RxJava error that has nowhere else to go. A null error becomes a
 * NullPointerException, and an error not on isBug's list is wrapped in UndeliverableException. The
 * result is printed, then passed to the current thread's uncaught exception handler.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class RxErrorUtils {

    public static void reportError(Throwable error) {
        if (error == null) {
            error = ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
        } else {
            if (!isBug(error)) {
                error =  new UndeliverableException(error);
            }
        }
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
        // Thread.getUncaughtExceptionHandler falls back to the thread's group when no handler is
        // set, so on the running thread this is not null.
        uncaughtExceptionHandler.uncaughtException(currentThread, error);
    }

    // errors of these types are passed on without wrapping
    private static boolean isBug(Throwable t) {
        // instanceof also matches subclasses, so any subtype of IllegalStateException, for
        // example, is passed on unwrapped.
        if(!(t instanceof OnErrorNotImplementedException) &&  !(t instanceof MissingBackpressureException) && !(t instanceof IllegalStateException) && !(t instanceof NullPointerException) && !(t instanceof IllegalArgumentException) && !(t instanceof CompositeException)) {
            return false;
        } else {
            return true;
        }
    }

}
