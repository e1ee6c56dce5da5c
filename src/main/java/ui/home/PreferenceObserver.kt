/*
 * Pushes one preference's new value into a String flow whenever that key changes. The default
 * value's runtime type picks the typed getter, only String results reach the flow, and read
 * failures set it to null. Reads always go through observedPreferences, not the instance handed to
 * the callback.
 */
package ui.home

import android.content.SharedPreferences
import app.broadcast.PreferencesReader
import kotlinx.coroutines.flow.MutableStateFlow

class PreferenceObserver(
    val observeKey: String,
    val flow: MutableStateFlow<String?>,
    val observedPreferences: SharedPreferences,
    val defaultValue: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // Changes to other keys are skipped, and a null key never matches because observeKey is
        // non-null.
        if (observeKey == key) {
            try {
                // An unsupported default type throws in the else branch and is caught below,
                // leaving the flow null.
                val value = when (defaultValue) {
                    is String? -> {
                        PreferencesReader.getString(observedPreferences, observeKey, defaultValue)
                    }
                    is Int -> {
                        // For example, an Int default of 5 reads an Int, which the String cast
                        // below turns into null.
                        observedPreferences.getInt(observeKey, defaultValue)
                    }
                    is Long -> {
                        observedPreferences.getLong(observeKey, defaultValue)
                    }
                    is Boolean -> {
                        observedPreferences.getBoolean(observeKey, defaultValue)
                    }
                    is Float -> {
                        observedPreferences.getFloat(observeKey, defaultValue)
                    }
                    is Set<*> -> {
                        observedPreferences.getStringSet(
                            observeKey,
                            defaultValue as Set<String>
                        )
                    }
                    is MutableSet<*> -> {
                        observedPreferences.getStringSet(
                            observeKey,
                            defaultValue as MutableSet<String>
                        )
                    }
                    else -> throw IllegalArgumentException("generic type not handle ${String::class.java.name}")
                }
                // A missing value or one that is not a String leaves the flow null
                flow.value = value as? String
            } catch (e: Exception) {
                // A typed getter throws ClassCastException when the stored value has another type;
                // an Int stored under a Boolean default ends here as null.
                flow.value = null
            }
        }
    }
}
