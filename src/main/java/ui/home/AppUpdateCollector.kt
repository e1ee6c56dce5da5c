/*
 * Turns each in-app update result into the view model's isAppUpdateAvailable flag, decided by
 * AppFlavor from the entry's appVersion.
 */
package ui.home

import app.cart.model.InAppUpdateContentResponse
import app.network.constants.Result
import app.support.AppFlavor
import kotlinx.coroutines.flow.FlowCollector

class AppUpdateCollector(
    private val viewModel: HomeScreenViewModel
) : FlowCollector<Result<InAppUpdateContentResponse.Entry?>?> {

    override suspend fun emit(value: Result<InAppUpdateContentResponse.Entry?>?) {
        // A null emission writes nothing, so the flag keeps whatever it held before.
        if (value == null) return
        val isAppUpdateAvailable = AppFlavor.isAppUpdateAvailable(value.getOrNull()?.appVersion)
        viewModel.isAppUpdateAvailable.value = isAppUpdateAvailable
    }
}
