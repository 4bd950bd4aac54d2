/*
 * Runs a callback's work on an AsyncTask and reports back to that same callback: onStart runs
 * before the work, onRun runs in the background, then onFinish gets a non-null result and onError
 * gets anything else. The callback field must be set before execute is called.
 */
package unnamed;

import android.os.AsyncTask;

public final class AsyncLoader<T, P, R> extends AsyncTask<T, P, R> {
    public Callback<T, R> callback;
    public Exception error;

    @Override
    public final R doInBackground(T... p) {
        try {
            return (R) callback.onRun(p);
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    public final void onPostExecute(R result) {
        Callback callback = this.callback;

        super.onPostExecute(result);
        // A null result from onRun that threw nothing also goes to onError, with error still null.
        if (result != null) {
            callback.onFinish(result);
        } else {
            callback.onError(error);
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        callback.onStart();
    }

    public interface Callback<T, R> {
        R onRun(T... p);

        void onError(Exception exception);

        void onFinish(R result);

        void onStart();
    }
}
