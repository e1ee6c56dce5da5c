/*
 * Lifecycle observer that wraps another LifecycleEventObserver together with a NavBackStackEntry.
 * Every event it receives is passed, with the entry, the inner observer and the owner, to
 * NavigationResults.onObserverLifecycleEvent.
 */
package app.support;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

public final class StateChangeObserver implements LifecycleEventObserver {
    public final NavBackStackEntry entry;
    /**
     * Held here rather than registered, so it receives events only if
     * NavigationResults.onObserverLifecycleEvent passes them on.
     */
    public final LifecycleEventObserver observer;

    public StateChangeObserver(NavBackStackEntry entry, LifecycleEventObserver observer) {
        this.entry = entry;
        this.observer = observer;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        NavigationResults.onObserverLifecycleEvent(this.entry, this.observer, lifecycleOwner, event);
    }
}
