/*
 * Lifecycle observer that links a navigation back-stack entry, a string key and a Kotlin Function1
 * callback. Each lifecycle event from the owner it is added to is forwarded, with all three
 * values, to NavigationResults.onResultLifecycleEvent.
 */
package app.support;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

public final class NavEntryObserver implements LifecycleEventObserver {
    public final NavBackStackEntry entry;
    public final String key;
    public final Function1 callback;

    public NavEntryObserver(NavBackStackEntry entry, String key, Function1 callback) {
        this.entry = entry;
        this.key = key;
        this.callback = callback;
    }

    /**
     * Called once per lifecycle transition of the owner this observer is registered on.
     * lifecycleOwner identifies that owner, which need not be the stored entry.
     */
    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        NavigationResults.onResultLifecycleEvent(this.entry, this.key, this.callback, lifecycleOwner, event);
    }
}
