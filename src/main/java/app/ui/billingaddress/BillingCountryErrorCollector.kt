/*
 * Shows a required-field error on the country selector when the flag is true, and resets the
 * selector when it is false.
 */
package app.ui.billingaddress

import app.resources.R

import kotlinx.coroutines.flow.FlowCollector

internal class BillingCountryErrorCollector(
    private val fragment: BillingAddressScreenFragment,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // A null flag changes nothing on the selector.
        if (value == null) return
        if (value) {
            // The message fills the required-field template with the lowercase country label.
            val error = fragment.getString(
                R.string.template_checkout_field_required_2,
                fragment.getString(R.string.label_delivery_detail_country_lowercase),
            )
            fragment.binding.selectionCountry.validateField(error)
        } else {
            fragment.binding.selectionCountry.reset()
        }
    }
}
