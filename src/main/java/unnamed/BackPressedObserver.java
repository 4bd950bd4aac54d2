/*
 * Lifecycle observer that holds an activity and its back-press dispatcher and, on every lifecycle
 * event, forwards both, together with the event's source and the event, to the static
 * ComponentActivity.Ͱ. No event is filtered out.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BackPressedObserver implements LifecycleEventObserver {

    public final OnBackPressedDispatcher backPressedDispatcher;
    public final ComponentActivity activity;

    public BackPressedObserver(ComponentActivity activity, OnBackPressedDispatcher dispatcher) {

        this.backPressedDispatcher = dispatcher;
        this.activity = activity;
    }


    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        ComponentActivity.Ͱ(
                this.backPressedDispatcher, this.activity,
                source, event
        );
    }
}
