/*
 * Attaches ValidateFieldsAction to the view model's validate LiveData, tied to the fragment's view
 * lifecycle so observation ends with the view.
 */
package app.ui.address

import androidx.lifecycle.Observer

internal fun observeValidateFields(fragment: ModifyOrderRecipientFragment) {
    fragment.modifyOrderViewModelOf().validate
        .observe(
            fragment.viewLifecycleOwner,
            Observer(ValidateFieldsAction(fragment))
        )
}
