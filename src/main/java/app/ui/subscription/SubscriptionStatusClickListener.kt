package app.ui.subscription

import app.subscription.listing2.SubscriptionStatus

/** A tap on one of the manage-subscription screen's status tabs. */
interface SubscriptionStatusClickListener {
    fun onSubscriptionStatusClicked(subscriptionStatus: SubscriptionStatus)
}
