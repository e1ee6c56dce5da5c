package app.prefs2;

import app.json.CounterBag;
import app.json.Dictionary;

/**
 * Interface to an object that stores Key-Value pairs in a persistent storage.
 * <p>
 * Getters return the given default value when the requested key is not present.
 */
public interface KeyValueStore {
	/**
	 * Returns the String value to which the specified key is mapped, or {@code defValue} if this store
	 * contains no mapping for the key.
	 *
	 * @param key identifies the preference to return
	 * @param defValue the value to return if the requested preference doesn't exist
	 */
	String getString( String key, String defValue );

	/**
	 * Returns the integer value to which the specified key is mapped, or {@code defValue} if this store
	 * contains no mapping for the key.
	 *
	 * @param key identifies the preference to return
	 * @param defValue the value to return if the requested preference doesn't exist
	 */
	Integer getInteger( String key, Integer defValue );

	/**
	 * Returns the long value to which the specified key is mapped, or {@code defValue} if this store
	 * contains no mapping for the key.
	 *
	 * @param key identifies the preference to return
	 * @param defValue the value to return if the requested preference doesn't exist
	 */
	Long getLong( String key, Long defValue );

	/**
	 * Returns the Boolean value mapped to key, or defaultValue if this store contains no mapping
	 * for the key.
	 */
	Boolean getBoolean( String key, Boolean defaultValue );

	/**
	 * Returns the string stored under {@code key} converted to a {@link CounterBag}.
	 */
	CounterBag getArray( final String key, final boolean emptyIfMissing );

	/**
	 * Returns the string stored under {@code key} converted to a {@link Dictionary}.
	 */
	Dictionary getDictionary( final String key, final boolean emptyIfMissing );

	/**
	 * Creates a mapping in this store from the specified key to the specified value.
	 *
	 * @param key with which the specified value is to be associated
	 * @param value that is to be associated with the specified key
	 */
	void putString( String key, String value );

	/**
	 * Stores the string form of the specified value under the specified key.
	 *
	 * @param key with which the specified value is to be associated
	 * @param value that is to be associated with the specified key
	 */
	void putDictionary( String key, Dictionary value );

	/**
	 * Stores an int under key. SharedPreferencesStore applies this asynchronously and ignores it
	 * after release, like its other put methods.
	 */
	void putInt( String key, int value );

	/**
	 * Stores a boolean under key; see putInt for when the write may be ignored.
	 */
	void putBoolean( String key, boolean value );

	/**
	 * Stores a long under key; see putInt for when the write may be ignored.
	 */
	void putLong( String key, long value );

	/**
	 * Removes the preference identified by {@code key} from this store.
	 *
	 * @param key identifies the preference to remove
	 */
	void remove( String key );

	/**
	 * Returns whether key has a mapping, whatever type is stored under it.
	 */
	boolean contains( String key );
}
