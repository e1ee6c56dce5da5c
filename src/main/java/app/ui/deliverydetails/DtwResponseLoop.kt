/*
 * Feeds each last-loaded checkout response into DtwResponseCollector. Invoke suspends for as long
 * as that flow keeps emitting.
 */
package app.ui.deliverydetails

import kotlinx.coroutines.CoroutineScope

class DtwResponseLoop(private val viewModel: DeliveryDetailsViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.checkoutRepository.getLastLoadedResponse().collect(DtwResponseCollector(viewModel))
    }
}
