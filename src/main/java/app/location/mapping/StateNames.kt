package app.location.mapping

import android.content.res.Resources
import app.resources.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * US states by their two-letter keys, from the parallel arrays `us_states` (names) and
 * `us_states_acronyms` (keys).
 */
object StateNames : KoinComponent {
    private val resources: Resources by inject()

    // The three Armed Forces "states" of military (APO/FPO) mail.
    private val armedForcesStateKeys = setOf("AA", "AE", "AP")

    private val stateMap: Map<String, String> by lazy(LazyThreadSafetyMode.NONE) {
        resources.getStringArray(R.array.us_states_acronyms)
            .zip(resources.getStringArray(R.array.us_states))
            .toMap()
    }

    /** The name for a key such as "NY"; null for a null or unknown key. */
    fun getStateName(stateKey: String?): String? = stateMap[stateKey]

    fun getStateNamesListWithoutArmedForcesState(): List<String> =
        stateMap.filterKeys { it !in armedForcesStateKeys }.values.toList()

    /**
     * The key for a name given without its blanks, such as "NewYork" for "NY"; case is ignored.
     * Null when no state has that name.
     */
    fun getStateKeyUsingStateNameWithoutSpaces(stateName: String?): String? =
        stateMap.entries.firstOrNull { (_, name) ->
            name.filterNot { it.isWhitespace() }.equals(stateName, ignoreCase = true)
        }?.key

    /** The key for a name such as "New York" ("NY"); case is ignored. Null when no state has that name. */
    fun getStateKeyUsingStateName(stateName: String?): String? =
        stateMap.entries.firstOrNull { it.value.equals(stateName, ignoreCase = true) }?.key
}
