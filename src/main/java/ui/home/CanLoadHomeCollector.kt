/*
 * Collects a nullable flag, and when orDefault() makes it true, sets view-model events and then
 * loads the home page.
 */
package ui.home

import app.support.orDefault
import kotlinx.coroutines.flow.FlowCollector

internal class CanLoadHomeCollector(
    private val fragment: HomeScreenFragment,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value.orDefault()) {
            fragment.viewModelOf().setEvents()
            fragment.loadHomePage()
        }
    }
}
