/*
 * Sealed outcomes of address validation: success carrying the request, an error that may request
 * scrolling to top, or every field empty.
 */
package app.address.action

import app.cart.model.AddContactRequest

import app.strings.StringLookup

sealed class AddressValidation {

    data class ValidationSuccess(val address: AddContactRequest) : AddressValidation()

    data class ScrollToTopError(val scrollToTopOfView: Boolean = false) : AddressValidation() {
        /**
         * Text is a looked-up prefix, then the flag and a closing parenthesis.
         */
        override fun toString(): String = StringLookup.lookupStringFlagged("7862") + "$scrollToTopOfView)"
    }

    data object AllFieldsAreEmpty : AddressValidation()

}
