/*
 * Registers the listener on the preferences as a flow start action, ignoring the collector; the
 * cleanup counterpart must get this same listener instance to remove it.
 */
package ui.home

import android.content.SharedPreferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceListenerRegistrar(
    val observedPreferences: SharedPreferences,
    val listener: SharedPreferences.OnSharedPreferenceChangeListener
) : suspend (FlowCollector<String?>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<String?>) {

        observedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }
}
