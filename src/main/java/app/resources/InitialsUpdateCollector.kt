/*
 * Forwards each emitted string to the activity, which shows it as the account title.
 */
package app.resources

import kotlinx.coroutines.flow.FlowCollector

internal class InitialsUpdateCollector(private val activity: MainActivity) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        activity.setAccountTitle(value)
    }
}
