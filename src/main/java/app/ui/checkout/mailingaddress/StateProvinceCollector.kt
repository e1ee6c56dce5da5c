/*
 * Routes the view model's state/province value into either the state view or the province view. On
 * null, it resets both views to one placeholder.
 */
package app.ui.checkout.mailingaddress

import app.support.AddressUtils
import app.strings.StringLookup
import kotlinx.coroutines.flow.FlowCollector

class StateProvinceCollector(
    private val fragment: MailingAddressFormModuleFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            // The state view wins only when the province field is hidden and either the country is
            // not Canada or APO/FPO states are shown. For example, with the province field hidden,
            // Canada and no APO/FPO states, the value goes to the province view.
            if (!(fragment.viewModel.isShowProvinceField.value)
                && (!(AddressUtils.isCanada(fragment.viewModel.countryDetail.value?.name))
                        || fragment.viewModel.showApoFpoState.value)
            ) {
                fragment.formViews.selectionState.reset()
                fragment.formViews.selectionState.value = value
            } else {
                fragment.formViews.selectionProvince.reset()
                fragment.formViews.selectionProvince.value = value
            }
        } else {
            // Both views are reset because the null branch does not check which one is in use.
            fragment.formViews.selectionState.clear()
            val resetValue = StringLookup.lookupStringFlagged("11193")
            fragment.formViews.selectionState.value = resetValue
            fragment.formViews.selectionProvince.clear()
            fragment.formViews.selectionProvince.value = resetValue
        }
    }
}
