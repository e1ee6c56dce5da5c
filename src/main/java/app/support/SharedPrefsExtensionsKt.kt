@file:JvmName("SharedPrefsExtensionsKt")

package app.support

import android.content.SharedPreferences
import app.broadcast.PreferencesReader
import app.strings.StringLookup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.util.concurrent.atomic.AtomicInteger

/**
 * Emits the current value stored under [observeKey] and every later change to it.
 * The change listener is registered when collection starts and removed when the last collection completes.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> SharedPreferences.observeAsFlow(observeKey: String, default: T): Flow<T?> {
    // The branch is chosen by the runtime type of default, so a null default is read as a String
    // and any type not listed here throws IllegalArgumentException.
    val initial: T? = when (default) {
        null, is String -> PreferencesReader.getString(this, observeKey, default as String?) as T?
        is Int -> getInt(observeKey, default) as T
        is Long -> getLong(observeKey, default) as T
        is Boolean -> getBoolean(observeKey, default) as T
        is Float -> getFloat(observeKey, default) as T
        is Set<*> -> getStringSet(observeKey, default as Set<String>) as T
        is MutableSet<*> -> getStringSet(observeKey, default as MutableSet<String>) as T
        else -> throw IllegalArgumentException("generic type not handle " + T::class.java.name)
    }
    // Collectors get this value first. A StateFlow drops a new value that equals the current one,
    // so rewriting the same value emits nothing.
    val flow = MutableStateFlow(initial)
    // Number of active collectors sharing the listener.
    val collectors = AtomicInteger(0)
    // Only changes to observeKey are re-read. Changes to any other key are ignored.
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (observeKey == key) {
            try {
                // Re-read the value for the observed key; a missing or unreadable value emits null
                val value: T? = when (default) {
                    null, is String -> PreferencesReader.getString(this, observeKey, default as String?) as T?
                    is Int -> getInt(observeKey, default) as T
                    is Long -> getLong(observeKey, default) as T
                    is Boolean -> getBoolean(observeKey, default) as T
                    is Float -> getFloat(observeKey, default) as T
                    is Set<*> -> getStringSet(observeKey, default as Set<String>) as T
                    is MutableSet<*> -> getStringSet(observeKey, default as MutableSet<String>) as T
                    else -> throw IllegalArgumentException(
                        StringLookup.lookupStringFlagged("11798") + T::class.java.name
                    )
                }
                flow.value = value!!
            } catch (e: Exception) {
                flow.value = null
            }
        }
    }
    // SharedPreferences keeps listeners only weakly. The onCompletion block captures listener,
    // which keeps it reachable while the returned flow is held. The StateFlow never completes on
    // its own, so unregistering happens when the last collector is cancelled.
    return flow
        .onCompletion {
            if (collectors.decrementAndGet() == 0) {
                this@observeAsFlow.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
        .onStart {
            if (collectors.getAndIncrement() == 0) {
                this@observeAsFlow.registerOnSharedPreferenceChangeListener(listener)
            }
            flow.value = this@observeAsFlow.getItem(observeKey, default)
        }
}

/**
 * One-shot read using the same type dispatch as observeAsFlow. Unsupported types throw, and a null
 * default reads a String.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> SharedPreferences.getItem(key: String, default: T): T? {
    return when (default) {
        null, is String -> PreferencesReader.getString(this, key, default as String?) as T?
        is Int -> getInt(key, default) as T
        is Long -> getLong(key, default) as T
        is Boolean -> getBoolean(key, default) as T
        is Float -> getFloat(key, default) as T
        is Set<*> -> getStringSet(key, default as Set<String>) as T
        is MutableSet<*> -> getStringSet(key, default as MutableSet<String>) as T
        else -> throw IllegalArgumentException("generic type not handle " + T::class.java.name)
    }
}
