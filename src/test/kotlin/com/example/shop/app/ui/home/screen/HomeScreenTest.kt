/*
 * Launches the app on a 360 by 640 dp xhdpi screen and checks three behaviours of the home tab.
 * homeBlocksShown waits until the home blocks container has children, which the tests take as the
 * home screen being loaded. shownTexts collects the visible TextViews of a subtree. The permission
 * test notes the last requested permission, switches to the ideas tab and back, and expects no new
 * request. The link test clicks "Same-day gifts" in the user bar and expects the product listing
 * with its category URL. The assistance test compares the block's visible, non-button texts.
 */
package com.example.shop.app.ui.home.screen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.resources.R
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.navController
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The home tab as the app starts on it: it asks for the notification permission once, the user bar's link opens the
 * page that it names, and the assistance block under the home blocks says what it is for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeScreenTest {

    /**
     * Clears the global Koin context that the launched app set up.
     */
    @After
    fun stopTheApp() = stopKoin()

    /**
     * Depth-first: a view that isn't shown (including one under a hidden ancestor) adds nothing, a
     * ViewGroup adds its children's results in child order, and any other view adds itself if it
     * is a TextView. Button is a TextView, so buttons are included.
     */
    private fun View.shownTexts(): List<TextView> =
        if (!isShown) emptyList()
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).shownTexts() } }
            ?: listOfNotNull(this as? TextView)

    /**
     * A missing container counts as zero children, so the wait continues until the container
     * exists and is filled.
     */
    private fun FragmentActivity.homeBlocksShown() =
        awaitMain { (findViewById<ViewGroup>(R.id.container_home_blocks)?.childCount ?: 0) > 0 }

    @Test
    fun theNotificationPermissionIsAskedOnce() {
        val activity = launchApp()
        activity.homeBlocksShown()
        // The home screen must have asked for a permission on its first showing.
        val asked = shadowOf(activity).lastRequestedPermission
        assertNotNull(asked)
        // a new home screen, after another tab
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        tabs.selectedItemId = R.id.screen_ideas
        ShadowLooper.idleMainLooper()
        // Coming back to the home graph builds a new home screen, which is why homeBlocksShown is
        // awaited again.
        tabs.selectedItemId = R.id.home_nav_graph
        activity.homeBlocksShown()
        assertEquals(R.id.screen_home, activity.navController().currentDestination?.id)
        // Robolectric stores a new request object for each request, so the same instance means the
        // new home screen did not ask again.
        assertSame(asked, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun theUserBarLinkOpensTheListingThatItNames() {
        val activity = launchApp()
        // The lambda searches the user bar again on each call, because the text may appear only
        // after the bar is filled.
        val link = { activity.findViewById<View>(R.id.container_user_bar)!!.shownTexts().firstOrNull { it.text.toString() == "Same-day gifts" } }
        awaitMain { link() != null }
        link()!!.performClick()
        awaitMain { activity.navController().currentDestination?.id == R.id.screen_product_listing }
        assertEquals(R.id.screen_product_listing, activity.navController().currentDestination?.id)
        assertEquals("/same-day-flowers", activity.navController().currentBackStackEntry?.arguments?.getString("categoryUrl"))
    }

    @Test
    fun theAssistanceBlockHasItsTitleAndLine() {
        val activity = launchApp()
        activity.homeBlocksShown()
        // Buttons are filtered out because they are TextViews too; empty texts are dropped in the
        // comparison below.
        val texts = activity.findViewById<View>(R.id.container_assistance)!!.shownTexts().filter { it !is android.widget.Button }.map { it.text.toString() }
        assertEquals(
            listOf(activity.getString(R.string.label_quick_assistance), activity.getString(R.string.label_need_help_description)),
            texts.filter { it.isNotEmpty() },
        )
    }
}
