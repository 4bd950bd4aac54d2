/*
 * Immutable holder for a URI together with offset, limit, enabled and flags values. Only the URI
 * is checked at runtime, and a null URI throws NullPointerException. The IntRange annotations are
 * lint hints only, so out-of-range offset or limit values are stored unchanged.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.IntRange;
import androidx.annotation.RestrictTo;

import java.util.Objects;

public final class UriRequest {

    public final Uri uri;
    public final int offset;
    public final int limit;
    public final boolean enabled;
    public final int flags;

    @Deprecated
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public UriRequest(
            Uri uri,
            @IntRange(from = 0) int offset,
            @IntRange(from = 1, to = 1000) int limit,
            boolean enabled,
            int flags) {
        this.uri = Objects.requireNonNull(uri);
        this.offset = offset;
        this.limit = limit;
        this.enabled = enabled;
        this.flags = flags;
    }
}
