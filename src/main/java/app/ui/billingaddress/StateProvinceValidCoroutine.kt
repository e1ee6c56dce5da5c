/*
 * Reacts to the view model's state-or-province validity flow: false runs the fragment's region
 * validation, true resets both the state and province selectors, and null does nothing.
 */
package app.ui.billingaddress

internal class StateProvinceValidCoroutine(private val fragment: BillingAddressScreenFragment) {

    val validateRegionField : suspend (Boolean?) -> Unit = { isRegionValid ->
        when(isRegionValid) {
            false -> fragment.validateRegionField()
            true -> {
                fragment.binding.selectionState.reset()
                fragment.binding.selectionProvince.reset()
            }
            null -> Unit
        }
    }

    suspend fun collectStateOrProvinceValid() {
        fragment.viewModel.stateOrProvinceIsValid.collect(validateRegionField)
    }
}
