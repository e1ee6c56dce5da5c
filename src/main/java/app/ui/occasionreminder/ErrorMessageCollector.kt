/*
 * Observes the view model's error messages for the view's lifetime and shows each String value as
 * a toast, ignoring values that are not Strings.
 */
package app.ui.occasionreminder

internal class ErrorMessageCollector(
    private val fragment: OccasionReminderContentFragment
) {
    fun collect() {
        val toastAction = ErrorToastAction(fragment)
        fragment.viewModel.errorMessage.observe(
            fragment.viewLifecycleOwner,
            FunctionObserverWrapper(
                { value: Any? -> (value as? String)?.let(toastAction) }
            )
        )
    }
}
