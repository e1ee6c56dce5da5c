/*
 * Mirrors the view model's APO/FPO state into the APO/FPO state selection view. A non-null value
 * is shown as-is, and null resets the view to a placeholder or a default state.
 */
package app.ui.checkout.mailingaddress

import app.cart.model.LocationType
import app.strings.StringLookup
import kotlinx.coroutines.flow.FlowCollector

class ApoFpoStateCollector(
    private val fragment: MailingAddressFormModuleFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            fragment.formViews.selectionApoFpoState.reset()
            fragment.formViews.selectionApoFpoState.value = value
        } else {
            // On null, the view first gets a looked-up placeholder string. For the APO/FPO
            // location type, that is then replaced by the alphabetically first value from the view
            // model's APO/FPO state map.
            fragment.formViews.selectionApoFpoState.clear()
            fragment.formViews.selectionApoFpoState.value = StringLookup.lookupStringFlagged("11175")
            if (fragment.viewModel.locationType.value == LocationType.APO_OR_FPO.value) {
                fragment.formViews.selectionApoFpoState.value =
                    fragment.viewModel.apoAndFpoStates.value.values.sorted().first() as String
            }
        }
    }
}
