/*
 * Holds a store, a listener snapshot and a changed key, so the executor can notify those listeners
 * later without reading the live listener list.
 */
package app.prefs2;

import java.util.List;

/**
 * Notifies a snapshot of listeners that a preference key changed.
 **/
public final class PreferenceChangeDispatch implements Runnable {
	public final SharedPreferencesStore store;
	public final List listeners;
	public final String key;

	public PreferenceChangeDispatch(SharedPreferencesStore store, List listeners, String key) {
		this.store = store;
		this.listeners = listeners;
		this.key = key;
	}

	@Override
	public final void run() {
		// Does nothing if the store was released after this was posted.
		SharedPreferencesStore.dispatchChanged(store, listeners, key);
	}
}
