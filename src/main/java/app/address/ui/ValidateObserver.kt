/*
 * When the view model emits a non-null validate value, runs required-field validation on the
 * location type, country, APO/FPO state, state and province selectors. The APO/FPO city selector
 * is validated only for the APO/FPO location type. Each selector gets a message built from one
 * shared template, filled with that field's label. Apart from the null check, the emitted value is
 * not used. Observation is bound to the fragment's view lifecycle owner.
 */
package app.address.ui

import app.resources.R
import app.cart.model.LocationType

internal class ValidateObserver(
    private val fragment: RecipientAddressContentFragment,
) {
    suspend fun observeValidate() {
        fragment.viewModel.validate.observe(
            fragment.viewLifecycleOwner,
            FunctionObserver { validate ->
                if (validate != null) {
                    // A null emission skips every check. Any non-null emission, whatever its
                    // content, validates every unconditional field below, in this order.
                    fragment.binding.selectionLocationType.validateField(
                        fragment.getString(
                            R.string.template_checkout_field_required_2,
                            fragment.getString(R.string.label_delivery_detail_location_type_lowercase),
                        ),
                    )
                    fragment.binding.selectionCountry.validateField(
                        fragment.getString(
                            R.string.template_checkout_field_required_2,
                            fragment.getString(R.string.label_delivery_detail_country),
                        ),
                    )
                    // This selector and the next share the same state label, so their messages
                    // read the same.
                    fragment.binding.selectionApoFpoState.validateField(
                        fragment.getString(
                            R.string.template_checkout_field_required_2,
                            fragment.getString(R.string.label_checkout_state_lowercase),
                        ),
                    )
                    fragment.binding.selectionState.validateField(
                        fragment.getString(
                            R.string.template_checkout_field_required_2,
                            fragment.getString(R.string.label_checkout_state_lowercase),
                        ),
                    )
                    fragment.binding.selectionProvince.validateField(
                        fragment.getString(
                            R.string.template_checkout_field_required_2,
                            fragment.getString(R.string.label_checkout_province_lowercase),
                        ),
                    )

                    // The location type value is compared against APO_OR_FPO's value. Any other
                    // location type leaves the city selector unvalidated.
                    if (fragment.viewModel.locationType.value == LocationType.APO_OR_FPO.value) {
                        fragment.binding.selectionApoFpoCity.validateField(
                            fragment.getString(
                                R.string.template_checkout_field_required_2,
                                fragment.getString(R.string.label_checkout_apo_fpo),
                            ),
                        )
                    }
                }
            },
        )
    }
}
