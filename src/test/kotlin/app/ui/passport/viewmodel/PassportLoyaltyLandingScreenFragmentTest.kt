package app.ui.passport.viewmodel

import androidx.fragment.app.FragmentActivity
import app.resources.R
import app.start.StartScreen
import app.ui.passport.tier.PassportTierStatusModuleFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/** The Passport loyalty landing (screen_passport_loyalty_landing) places its tier status module. */
@RunWith(RobolectricTestRunner::class)
class PassportLoyaltyLandingScreenFragmentTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun theLandingPlacesTheTierStatusModule() {
        LocalServer.start()
        StartScreen.device()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        val screen = PassportLoyaltyLandingScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        ShadowLooper.idleMainLooper()
        assertTrue(screen.childFragmentManager.findFragmentById(R.id.container_tier_status) is PassportTierStatusModuleFragment)
    }
}
