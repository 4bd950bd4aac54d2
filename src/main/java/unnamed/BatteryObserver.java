package unnamed;

/**
 * Told of each new value: the battery state from BatteryMonitor, the screen rotation from
 * RotationManager.
 */
public abstract class BatteryObserver<T> {
    /**
     * Gets each value as the source passes it.
     */
    public abstract void call(T value);
}
