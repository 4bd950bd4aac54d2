/*
 * Lifecycle observer that adds its Listener to the registry's listener list when the lifecycle
 * rises to minState and removes it when it falls below. Each of those two changes is followed by
 * callback.run(). ON_DESTROY removes the listener through registry.remove instead.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class StateGatedObserver implements LifecycleEventObserver {
    public final ListenerRegistry registry;
    public final Lifecycle.State minState;
    public final Listener observer;

    public StateGatedObserver(ListenerRegistry registry, Lifecycle.State minState, Listener observer) {
        this.registry = registry;
        this.minState = minState;
        this.observer = observer;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ListenerRegistry registry = this.registry;
        BatteryRefreshTask callback = registry.callback;
        CopyOnWriteArrayList<Listener> listeners = registry.listeners;
        Lifecycle.State minState = this.minState;
        Listener observer = this.observer;
        // upTo(minState) is the event that enters minState. For STARTED that is ON_START, and for
        // DESTROYED it is null, which never matches.
        if (event == Lifecycle.Event.upTo(minState)) {
            listeners.add(observer);
            callback.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            registry.remove(observer);
        } else if (event == Lifecycle.Event.downFrom(minState)) {
            listeners.remove(observer);
            callback.run();
        }
    }
}
