package app.subscription.listing2

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/** A subscription's status is the one the subscription service sends; without a known one, its end date decides. */
class SubscriptionStatusTest {
    @Test
    fun theServiceStatusDecides() {
        assertEquals(SubscriptionStatus.PAUSED, SubscriptionStatus.getSubscriptionStatus("2000-01-01", "PAUSED"))
        assertEquals(SubscriptionStatus.ACTIVE, SubscriptionStatus.getSubscriptionStatus("2000-01-01", "active"))
    }

    @Test
    fun withoutAKnownStatusAnEndedSubscriptionIsCancelled() {
        assertEquals(SubscriptionStatus.CANCELLED, SubscriptionStatus.getSubscriptionStatus("2000-01-01", ""))
        val later = LocalDate.now().plusYears(1).toString()
        assertEquals(SubscriptionStatus.ACTIVE, SubscriptionStatus.getSubscriptionStatus(later, null))
    }
}
