/*
 * Returns true for NetworkInfo instances and for null, and false for any other object.
 */
package unnamed;

import android.net.NetworkInfo;

public final class NetworkInfoFilter implements Functions.Function<Object, Boolean> {
    @Override
    public Boolean apply(Object networkInfo) {
        if (networkInfo instanceof NetworkInfo || null == networkInfo) return true;
        else return false;
    }
}
