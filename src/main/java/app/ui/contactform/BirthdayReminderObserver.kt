package app.ui.contactform

internal class BirthdayReminderObserver(private val fragment: AddressFormHostFragment) {

    suspend fun observe() {
        // Resetting to false triggers one more pass here, which skips the update.
        fragment.viewModel.isBirthdayReminder.collect { it ->
            if (it) {
                fragment.viewModel.updateOccasionReminders(isBirthdayReminder = true)
            }
            // Consume the event so it is handled only once
            fragment.viewModel.isBirthdayReminder.value = false
        }
    }
}
