package unnamed;

import android.content.Context;

/** What asks for permissions: it gives the context that requests run in. */
public interface PermissionHost {
    Context getContext();
}
