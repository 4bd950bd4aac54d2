package unnamed;

/**
 * Supplies a RemoteContext on demand.
 */
public interface ContextHolder {

    RemoteContext getContext();

    /**
     * The holder's RemoteContext, under the name the widgets read.
     */
    default RemoteContext getRemoteViews() {
        return getContext();
    }

    /** The same RemoteContext, under the names the widgets read (host, root). */
    default RemoteContext getHost() {
        return getContext();
    }

    default RemoteContext getRoot() {
        return getContext();
    }

    default RemoteContext getComponent() {
        return getContext();
    }

    default RemoteContext getRootView() {
        return getContext();
    }

    default RemoteContext getContextView() {
        return getContext();
    }
}
