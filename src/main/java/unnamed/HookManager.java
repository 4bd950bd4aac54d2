package unnamed;

import java.util.ArrayList;

/**
 * The app-wide hooks; App adds them at start and calls setup() on each, in the order added.
 */
public final class HookManager {
    public static final HookManager INSTANCE = new HookManager();
    /**
     * Filled at app start; the list order is the order setup() runs in.
     */
    public final ArrayList<HookBase> hooks = new ArrayList<>();
}
