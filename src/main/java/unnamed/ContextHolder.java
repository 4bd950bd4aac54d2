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
}
