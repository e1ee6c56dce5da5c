package app.support

import app.loyalty.api.LoyaltyApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The tier status screen logs the member's tier: the first tier seen is kept as the achieved one, later ones leave it. */
@RunWith(RobolectricTestRunner::class)
class PassportTierHelperTest {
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
        assertNull(helper.logVipTierStatus(null))
        assertNull(loyalty.customerCurrentTierAchievement.value)

        helper.logVipTierStatus("Gold")
        assertEquals("Gold", loyalty.customerCurrentTierAchievement.value)
        helper.logVipTierStatus("Platinum")
        assertEquals("Gold", loyalty.customerCurrentTierAchievement.value)
    }
}
