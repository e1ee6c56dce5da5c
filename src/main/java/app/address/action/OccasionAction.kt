/*
 * Parcelable actions on a contact occasion: add one, set one, or pass an occasion code that may be
 * null.
 */
package app.address.action

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion

import app.strings.StringLookup

/**
 * To build a class that represents an action we can take on an Occasion object.
 */
sealed class OccasionAction : Parcelable {
    @Parcelize
    data class AddOccasion(val occasion: ContactOccasion) : OccasionAction()

    @Parcelize
    data class SetOccasion(val occasion: ContactOccasion) : OccasionAction() {
        override fun toString(): String =
            StringLookup.lookupStringFlagged("8011") +
                    occasion + ")"
    }

    @Parcelize
    data class OccasionCodeAction(val occasionCode: String?) : OccasionAction() {
        /**
         * A null code is concatenated as the text null after the looked-up prefix, followed by a
         * closing parenthesis.
         */
        override fun toString(): String =
            StringLookup.lookupStringFlagged("7999") +
                    occasionCode + ")"
    }
}
