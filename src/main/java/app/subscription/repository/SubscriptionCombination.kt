/*
 * Groups a subscription's type, interval and duration into one value-compared record with a custom
 * string form.
 */
package app.subscription.repository

import app.strings.StringLookup

/**
 * Data class that represents a combination of subscription data.
 */
data class SubscriptionCombination(
    val subscriptionType: String,
    val subscriptionInterval: String,
    val subscriptionDuration: String
) {
    override fun toString(): String {
        // The text before the duration value comes from StringLookup.decode, not from a literal.
        return "SubscriptionCombination(subscriptionType=$subscriptionType, subscriptionInterval=$subscriptionInterval" +
            StringLookup.decode("9063") + "$subscriptionDuration)"
    }
}
