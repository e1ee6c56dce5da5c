package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import app.json.CounterBag;
import app.json.Dictionary;
import app.util2.ValueConverter;

import thread.dispatch.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of a KeyValueStore based on an android.content.SharedPreferences instance.
 * <p>
 * Writes are applied asynchronously with {@literal SharedPreferences#apply()} and are ignored
 * once the store has been released.
 */
public final class SharedPreferencesStore implements KeyValueStore, SharedPreferences.OnSharedPreferenceChangeListener {
	public static KeyValueStore open( Context context, TaskExecutor executor, String name ) {
		return new SharedPreferencesStore(
				context.getSharedPreferences( name, Context.MODE_PRIVATE ),
				executor );
	}

	public final TaskExecutor executor;

	/**
	 * Listeners notified when a preference changes.
	 */
	public final List listeners = Collections.synchronizedList( new ArrayList() );

	public final SharedPreferences prefs;
	public boolean closed = false;
    /**
     * Volatile because notifyListeners reads it on the executor without taking the lock.
     */
    public volatile boolean released = false;

    /**
	 * Creates a new instance of SharedPreferencesStore using <code>prefs</code> as its
	 * preferences source.
	 *
	 * @param prefs the source for preferences
	 * @param executor runs the listener notifications
	 */
	public SharedPreferencesStore( SharedPreferences prefs, TaskExecutor executor ) {
		this.prefs = prefs;
		this.executor = executor;
	}

	/**
	 * {@inheritDoc}
	 */

	public void putString( String key, String value ) {
		synchronized( this ) {
			// Checked under the same lock as the edit; apply() updates memory at once and writes
			// to disk later.
			if( released ) {
				return;
			}
			prefs.edit()
					.putString( key, value )
					.apply();
		}
	}

	/**
	 * {@inheritDoc}
	 */

	public CounterBag getArray( final String key, final boolean emptyIfMissing ) {
		synchronized( this ) {
			// Reads the raw object through getAll(), as the other getters do, so any stored type
			// reaches ValueConverter; the typed SharedPreferences getters throw ClassCastException
			// on a type mismatch.
			return ValueConverter.toJsonArrayOrEmpty( ValueConverter.toStringOrDefault(
					prefs.getAll()
							.get( key ), null ), emptyIfMissing );
		}
	}

	/**
	 * {@inheritDoc}
	 */

	public void putDictionary( String key, Dictionary value ) {
		synchronized( this ) {
			if( released ) {
				return;
			}
			prefs.edit()
					.putString( key, value.toString() )
					.apply();
		}
	}

	/**
	 * {@inheritDoc}
	 */

	public void putInt( String key, int value ) {
		synchronized( this ) {
			if( released ) {
				return;
			}
			prefs.edit()
					.putInt( key, value )
					.apply();
		}
	}

	/**
	 * {@inheritDoc}
	 */

	public boolean contains( String key ) {
		synchronized( this ) {
			return prefs.contains( key );
		}
	}

	/**
	 * {@inheritDoc}
	 */

	public void remove( String key ) {
		synchronized( this ) {
			if( released ) {
				return;
			}
			prefs.edit()
					.remove( key )
					.apply();
		}
	}

	/**
	 * {@inheritDoc}
	 */

	public Boolean getBoolean( String key, Boolean defaultValue ) {
		synchronized( this ) {
			return ValueConverter.toBooleanOrDefault(
					prefs.getAll()
							.get( key ), defaultValue );
		}
	}

	/**
	 * {@inheritDoc}
	 */

	public String getString( String key, String defaultValue ) {
		synchronized( this ) {
			return ValueConverter.toStringOrDefault(
					prefs.getAll()
							.get( key ), defaultValue );
		}
	}

	/**
	 * {@inheritDoc}
	 */

	public Dictionary getDictionary( final String key, final boolean emptyIfMissing ) {
		synchronized( this ) {
			return ValueConverter.toJsonObjectOrEmpty( ValueConverter.toStringOrDefault(
					prefs.getAll()
							.get( key ), null ), emptyIfMissing );
		}
	}

	/**
	 * {@inheritDoc}
	 */

	public Integer getInteger( String key, Integer defaultValue ) {
		synchronized( this ) {
			return ValueConverter.toIntegerOrDefault(
					prefs.getAll()
							.get( key ), defaultValue );
		}
	}

	/**
	 * {@inheritDoc}
	 */

	public void putBoolean( String key, boolean value ) {
		synchronized( this ) {
			if( released ) {
				return;
			}
			prefs.edit()
					.putBoolean( key, value )
					.apply();
		}
	}

	/**
	 * {@inheritDoc}
	 */

	public void putLong( String key, long value ) {
		synchronized( this ) {
			if( released ) {
				return;
			}
			prefs.edit()
					.putLong( key, value )
					.apply();
		}
	}

	/**
	 * {@inheritDoc}
	 */

	public Long getLong( String key, Long defaultValue ) {
		synchronized( this ) {
			return ValueConverter.toLongOrDefault(
					prefs.getAll()
							.get( key ),
					defaultValue );
		}
	}

	/**
	 * Notify all the given listeners that the preference associated to
	 * <code>key</code> has changed.
	 *
	 * @param key the key of the preference that has changed
	 */
	public final void notifyListeners( List listeners, String key ) {
		// Rechecked because release can happen after the task was posted but before it runs.
		if( released ) {
			return;
		}

		// Every element must be a PreferenceListener, or the cast throws ClassCastException here.
		for( Object l : listeners ) {
			( (PreferenceListener) l ).onKeyChanged( this, key );
		}
	}

	public static void dispatchChanged( SharedPreferencesStore store, List listeners, String key ) {
		store.notifyListeners( listeners, key );
	}

	/**
	 * Called by Android when a SharedPreference managed by this KeyValueStore has been changed.
	 * <p>
	 * A snapshot of the current listeners is notified on the executor, unless there are none or
	 * the store has been released.
	 *
	 * @see PreferenceListener
	 */

	public void onSharedPreferenceChanged( SharedPreferences sharedPreferences, String key ) {
		synchronized( this ) {
			if( released ) {
				return;
			}
			List list = ValueConverter.copyList( listeners );
			// With no listeners, no task is posted at all.
			if( list.isEmpty() ) {
				return;
			}
			// Listeners run later on the executor, not on the thread that reported the change;
			// posting happens while the lock is held.
			executor.postPrimary( new PreferenceChangeDispatch( this, list, key ) );
		}
	}
}
