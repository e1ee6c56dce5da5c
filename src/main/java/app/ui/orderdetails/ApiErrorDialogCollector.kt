/*
 * Shows or hides the API error whenever the view model flag emits, for as long as the view
 * lifecycle is active.
 */
package app.ui.orderdetails

internal fun OrderDetailsScreenFragment.collectApiErrorDialog() {
    viewModelOf().isShowApiErrorDialog.observe(viewLifecycleOwner) {
        setApiErrorVisible(it)
    }
}
