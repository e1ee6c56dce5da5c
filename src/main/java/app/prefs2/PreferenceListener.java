package app.prefs2;

/**
 * Interface available to clients of {KeyValueStore} to receive notifications when a preference
 * changes.
 *
 */
public interface PreferenceListener {
	/**
	 * Called when the preference identified by <code>key</code> changes in <code>store</code>.
	 *
	 * @param store the KeyValueStore where the preference changed
	 * @param key identifies the preference that changed
	 */
	void onKeyChanged( KeyValueStore store, String key );
}
