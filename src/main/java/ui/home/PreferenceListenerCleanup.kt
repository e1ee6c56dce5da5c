/*
 * Unregisters the listener from the preferences; typed as a flow completion action, it ignores the
 * collector and any error, so cleanup is the same however collection ended.
 */
package ui.home

import android.content.SharedPreferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceListenerCleanup(
    val observedPreferences: SharedPreferences,
    val listener: SharedPreferences.OnSharedPreferenceChangeListener
) : suspend (FlowCollector<String?>, Throwable?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<String?>, e: Throwable?) {

        observedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
