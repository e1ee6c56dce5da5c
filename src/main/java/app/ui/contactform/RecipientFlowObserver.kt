/*
 * Each recipient emission initializes the view model's recipient details and fills both adapters.
 */
package app.ui.contactform

internal class RecipientFlowObserver(private val fragment: AddressFormHostFragment) {

    suspend fun observe() {
        fragment.viewModel.recipient.collect { recipient ->
            fragment.viewModel.initializeRecipientDetails(recipient)
            // A null recipient yields empty lists here and a null count below.
            fragment.mailingAddressAdapter.addAddresses(recipient?.addresses ?: listOf())
            fragment.reminderAdapter.addReminders(recipient?.occasions ?: listOf())
            fragment.forwardReminderCountUpdate(recipient?.occasions?.size)
        }
    }
}
