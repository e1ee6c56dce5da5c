/*
 * Checks PassportTierHelper against the LoyaltyApi held in the app's Koin graph. logVipTierStatus
 * records a tier as the achieved one only while none is recorded. After init, the helper fetches
 * the customer's details once a signed-in profile marks a Passport member. Both tests share one
 * MainScope, which is cancelled after each test before Koin is stopped.
 */
package app.support

import app.loyalty.api.LoyaltyApi
import app.testing.awaitMain
import app.testing.signIn
import app.testing.useInMemoryUserProfiles
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/**
 * The member's Passport tier: a signed-in Passport member's tier is fetched and logged (home starts the helper), and
 * the first tier seen is kept as the achieved one; later ones leave it.
 */
@RunWith(RobolectricTestRunner::class)
class PassportTierHelperTest {
    /**
     * The helper and the member-state flow run their coroutines in this scope, so cancelling it
     * ends that work before the next test.
     */
    private val scope = MainScope()

    @After
    fun stopTheApp() {
        scope.cancel()
        stopKoin()
    }

    @Test
    fun onlyTheFirstTierSeenIsKeptAsAchieved() = runBlocking {
        val loyalty = GlobalContext.get().get<LoyaltyApi>()
        val helper = PassportTierHelper(scope)
        // A null tier returns null and records nothing.
        assertNull(helper.logVipTierStatus(null))
        assertNull(loyalty.customerCurrentTierAchievement.value)

        helper.logVipTierStatus("Gold")
        assertEquals("Gold", loyalty.customerCurrentTierAchievement.value)
        helper.logVipTierStatus("Platinum")
        assertEquals("Gold", loyalty.customerCurrentTierAchievement.value)
    }

    @Test
    fun aPassportMembersTierIsFetchedOnceTheySignInAndOnlyThen() = runBlocking {
        LocalServer.start()
        useInMemoryUserProfiles()
        val loyalty = GlobalContext.get().get<LoyaltyApi>()
        val login = GlobalContext.get().get<LoginRepository>()
        PassportTierHelper(scope).init()
        signIn("""{"sub":"auth0|1001","email":"pat.lee@example.com","contactId":"C1001"}""")
        awaitMain { login.userProfile.value != null }
        // Time for a fetch that a non-member must not start.
        repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        // The first profile's claims carry no isPassportMember, so the member flag stays false and
        // no tier is recorded.
        assertFalse(login.getPassportMemberStateFlow(scope).value)
        assertNull(loyalty.customerCurrentTierAchievement.value)

        signIn("""{"sub":"auth0|1001","email":"pat.lee@example.com","contactId":"C1001","isPassportMember":"true"}""")
        // Signing in again with the claim set to the string true makes the helper fetch. The tier
        // it records is the vip tier name of the fetched customer details.
        awaitMain { loyalty.customerCurrentTierAchievement.value != null }
        assertNotNull(loyalty.customerDetails.value?.vipTierName)
        assertEquals(loyalty.customerDetails.value?.vipTierName, loyalty.customerCurrentTierAchievement.value)
    }
}
