package unnamed;

/**
 * Supplies a RemoteContext on demand.
 */
public interface ContextHolder {

    RemoteContext provide();
}
