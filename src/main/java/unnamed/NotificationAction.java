package unnamed;

/**
 * A notification action button; the core service's notification carries none.
 */
public final class NotificationAction {
    /**
     * The button's label; nothing else is stored.
     */
    public CharSequence title;
}
