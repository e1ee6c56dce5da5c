/*
 * Runs required-field validation on the recipient form's selections each time a non-null Unit
 * arrives, serving as the function behind a LiveData observer. Each field gets its error text from
 * one shared template formatted with that field's own label. On each such signal, location type,
 * country and both state selections are checked. The APO/FPO city selection is checked only when
 * the view model's selected location type equals the APO/FPO value.
 */
package app.ui.address

import app.resources.R.StringResources
import app.cart.model.LocationType

internal class ValidateFieldsAction(
    private val fragment: ModifyOrderRecipientFragment
) : (Unit?) -> Unit {

    override fun invoke(it: Unit?) {
        // A null value, which LiveData may deliver, triggers no validation at all.
        if (it != null) {
            fragment.bindingOf().selectionLocationType
                .validateField(
                    fragment.getString(
                        StringResources.template_checkout_field_required_2,
                        fragment.getString(StringResources.label_delivery_detail_location_type_lowercase)
                    )
                )

            fragment.bindingOf().selectionCountry
                .validateField(
                    fragment.getString(
                        StringResources.template_checkout_field_required_2,
                        fragment.getString(StringResources.label_delivery_detail_country)
                    )
                )

            // The APO/FPO state and the regular state are both validated whatever the location
            // type, and both use the same state label.
            fragment.bindingOf().selectionApoFpoState
                .validateField(
                    fragment.getString(
                        StringResources.template_checkout_field_required_2,
                        fragment.getString(StringResources.label_checkout_state_lowercase)
                    )
                )

            fragment.bindingOf().selectionState
                .validateField(
                    fragment.getString(
                        StringResources.template_checkout_field_required_2,
                        fragment.getString(StringResources.label_checkout_state_lowercase)
                    )
                )

            // The location type is read from the view model's selectedLocationType at validation
            // time, so the check follows the latest selection.
            if (fragment.modifyOrderViewModelOf().selectedLocationType.value == LocationType.APO_OR_FPO.value) {
                fragment.bindingOf().selectionApoFpoCity
                    .validateField(
                        fragment.getString(
                            StringResources.template_checkout_field_required_2,
                            fragment.getString(StringResources.label_checkout_apo_fpo)
                        )
                    )
            }
        }
    }
}
