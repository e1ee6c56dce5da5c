/*
 * Holds subscription confirmation and terms copy, both nullable and empty by default.
 */
package app.subscription.repository

import app.strings.StringLookup

data class SubscriptionDisclaimerDetail(
    val subscriptionConfirmationCopy: String? = "",
    val subscriptionTermsCondition: String? = ""
) {

    override fun toString(): String {
        // The text after subscriptionTermsCondition comes from a lookup.
        return "SubscriptionDisclaimerDetail(subscriptionConfirmationCopy=$subscriptionConfirmationCopy, subscriptionTermsCondition=$subscriptionTermsCondition${StringLookup.lookupStringFlagged("9122")}"
    }

}
