/*
 * Uses each emitted ContactOccasion only as a trigger: the value itself is discarded and
 * fragment.viewModel.setReminderData() is called without arguments.
 */
package app.ui.occasionreminder

import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion as OccasionReminderResponse
import kotlinx.coroutines.flow.FlowCollector

class ReminderDataCollector(private val fragment: OccasionReminderContentFragment) :
    FlowCollector<OccasionReminderResponse> {
    override suspend fun emit(value: OccasionReminderResponse) {
        fragment.viewModel.setReminderData()
    }
}
