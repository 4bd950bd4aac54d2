/*
 * Wraps a remote context and returns it from getContext; it exposes no views of its own.
 */
package unnamed;

import java.util.HashMap;

public final class BlankWidget implements ContextHolder {
    public final RemoteContext context;

    public BlankWidget(RemoteContext context) {
        new HashMap<>();
        this.context = context;
    }

    @Override
    public RemoteContext getContext() {
        return context;
    }

}
