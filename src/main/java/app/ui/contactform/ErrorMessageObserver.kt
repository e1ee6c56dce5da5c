package app.ui.contactform

import androidx.lifecycle.Observer

/**
 * Observes error messages from the ViewModel and displays them as toasts.
 * Sets up a LiveData observer bound to the fragment's view lifecycle.
 *
 * @param host The fragment providing lifecycle owner and context
 */
internal class ErrorMessageObserver(private val host: AddressFormHostFragment) {
    /**
     * Sets up the error message observer on the ViewModel.
     */
    fun observe() {
        val viewModel = host.peekViewModel()
        val errorMessageLiveData = viewModel.errorMessage
        // Call only after the view is created; binding to viewLifecycleOwner drops this observer
        // when the view is destroyed.
        errorMessageLiveData.observe(host.viewLifecycleOwner, Observer(ErrorToastHandler(host)))
    }
}
