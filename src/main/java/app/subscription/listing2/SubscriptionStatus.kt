package app.subscription.listing2

import java.time.LocalDate

/**
 * A subscription's state: [subscriptionStatus] is the value the subscription service sends and
 * filters by, [subscriptionStatusLabel] the text the lists show.
 */
enum class SubscriptionStatus(val subscriptionStatus: String, val subscriptionStatusLabel: String) {
    ACTIVE("ACTIVE", "Active"),
    PAUSED("PAUSED", "Paused"),
    CANCELLED("CANCELLED", "Cancelled"),
    UPDATED("UPDATED", "Updated"),
    CLUB_COMPONENT_FAILED("CLUB_COMPONENT_FAILED", "Active");

    companion object {
        /**
         * The status that the service sent; when it sends none that is known, a subscription whose
         * end date (yyyy-MM-dd) has passed is cancelled, any other active.
         */
        fun getSubscriptionStatus(endDate: String?, subscriptionStatus: String?): SubscriptionStatus =
            entries.firstOrNull { it.subscriptionStatus.equals(subscriptionStatus?.trim(), ignoreCase = true) }
                ?: if (endDate?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }?.isBefore(LocalDate.now()) == true) CANCELLED
                else ACTIVE
    }
}
