package ui.shop

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources.R
import app.start.StartScreen
import app.ui.ideas2.IdeasScreenFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/**
 * The ideas tab, opened as the app opens it on an online device, puts the content server's blocks into its container.
 * (The shop tab loads its blocks (ShopScreenViewModelTest), but passes a hidden key as its block tag, which the
 * hidden-string stand-in returns unchanged, so createFragment builds none of them here.)
 */
@RunWith(RobolectricTestRunner::class)
class ShopAndIdeasTabsTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    private fun blocksShown(tab: Fragment, container: Int): Boolean {
        LocalServer.start()
        StartScreen.device()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val blocks = { activity.findViewById<ViewGroup>(container)?.childCount ?: 0 }
        val end = System.currentTimeMillis() + 10_000
        while (blocks() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return blocks() > 0
    }

    @Test
    fun theIdeasTabShowsItsBlocks() = assertTrue(blocksShown(IdeasScreenFragment(), R.id.container_ideas_blocks))
}
