/*
 * Keeps listeners in a copy-on-write list and maps each one to an ObserverEntry that ties a
 * LifecycleEventObserver to its Lifecycle. Removing a listener detaches its observer, if it has
 * one, and then runs the BatteryRefreshTask callback.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final  class ListenerRegistry {
	public final  BatteryRefreshTask callback;
	public final  CopyOnWriteArrayList<Listener> listeners;
	public final  HashMap<Listener, ObserverEntry> observers;

	public ListenerRegistry( BatteryRefreshTask callback) {
		
		this.callback = callback;
		this.listeners = new CopyOnWriteArrayList();
		this.observers = new HashMap();
	}

	public final  void remove( Listener listener) {
		this.listeners.remove(listener);
		ObserverEntry observer  = this.observers.remove(listener);
		if (observer != null) {
			observer.lifecycle.removeObserver(observer.observer);
			// Clears the entry's reference once the observer is detached from the lifecycle.
			observer.observer = null;
		}
		// Runs even when the listener was never registered, so every remove call triggers a
		// refresh.
		this.callback.run();
	}

	/**
	 * The constructor adds the observer to the lifecycle, so creating an entry also subscribes it.
	 */
	public static final class ObserverEntry {
		public final Lifecycle lifecycle;
		public LifecycleEventObserver observer;

		public ObserverEntry(Lifecycle lifecycle, LifecycleEventObserver observer) {
			this.lifecycle = lifecycle;
			this.observer = observer;
			lifecycle.addObserver(observer);
		}
	}
}
