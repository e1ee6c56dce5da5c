/*
 * Keeps the view model's recipients in step with the last loaded checkout response, and invoke
 * suspends while that flow emits.
 */
package app.ui.deliverydetails

import kotlinx.coroutines.CoroutineScope

class RecipientsLoop(private val viewModel: DeliveryDetailsViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.checkoutRepository.getLastLoadedResponse().collect(RecipientsCollector(viewModel))
    }
}
