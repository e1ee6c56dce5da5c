/*
 * Publishes the recipients of each cart snapshot to the view model, replacing the previous list
 * outright.
 */
package app.ui.deliverydetails

import app.cart.model.CartModels
import kotlinx.coroutines.flow.FlowCollector

class RecipientsCollector(private val viewModel: DeliveryDetailsViewModel) : FlowCollector<CartModels?> {

    override suspend fun emit(value: CartModels?) {
        // Recipients with the default passport address are left out
        val recipients = value?.recipients
            ?.filter { recipient -> recipient.recipientAddress?.address1 != "Default Passport Address" } ?: emptyList()

        viewModel.recipients.value = recipients
    }
}
