/*
 * Runs required-field validation on the location type, country, state and province selection views
 * whenever the validate flow emits.
 */
package app.ui.checkout.mailingaddress

import app.resources.R
import kotlinx.coroutines.flow.FlowCollector

class ValidateFieldsCollector(
    private val fragment: MailingAddressFormModuleFragment
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        // A null emission skips validation entirely.
        value?.let {
            // Each message fills the shared required-field template with that field's label. All
            // four fields are validated, even the one the state/province routing left unused.
            fragment.formViews.selectionLocationType.validateField(
                fragment.getString(R.string.template_checkout_field_required_2,
                    fragment.getString(R.string.label_delivery_detail_location_type_lowercase)))
            fragment.formViews.selectionCountry.validateField(
                fragment.getString(R.string.template_checkout_field_required_2,
                    fragment.getString(R.string.label_delivery_detail_country)))
            fragment.formViews.selectionState.validateField(
                fragment.getString(R.string.template_checkout_field_required_2,
                    fragment.getString(R.string.label_checkout_state_lowercase)))
            fragment.formViews.selectionProvince.validateField(
                fragment.getString(R.string.template_checkout_field_required_2,
                    fragment.getString(R.string.label_checkout_province_lowercase)))
        }
    }
}
