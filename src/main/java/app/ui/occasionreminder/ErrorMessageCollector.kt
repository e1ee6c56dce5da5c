package app.ui.occasionreminder

internal class ErrorMessageCollector(
    private val fragment: OccasionReminderContentFragment
) {
    fun collect() {
        // Tied to the view lifecycle, so observation ends when the view is destroyed.
        fragment.viewModel.errorMessage.observe(
            fragment.viewLifecycleOwner,
            FunctionObserverWrapper(
                ErrorToastAction(fragment)
            )
        )
    }
}
