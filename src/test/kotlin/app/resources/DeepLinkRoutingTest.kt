package app.resources

import android.content.Intent
import android.net.Uri
import app.start.StartScreen
import app.support.EventStream
import app.support.events.broadcast
import app.strings.StringLookup
import app.testing.awaitMain
import app.testing.navController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.LocalServer

/**
 * Where MainActivity routes what it is started with: a push names its screen by its type (the cart for 0, the
 * orders for 11, which a guest reaches through sign-in), an app link to a page that the content server doesn't
 * know stays on the home tab and says so, a vanity path opens the page that the server names for it, and a second
 * product link opens its page after the first (the manifest hands such links to MainActivity); and where
 * it routes an in-app link (an article's, to the web view).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeepLinkRoutingTest {

    @After
    fun stopTheApp() = stopKoin()

    private fun launch(intent: Intent): MainActivity {
        LocalServer.start()
        StartScreen.device()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun destinationOf(intent: Intent, expected: Int): Int? {
        val activity = launch(intent)
        awaitMain { activity.navController().currentDestination?.id == expected }
        return activity.navController().currentDestination?.id
    }

    private fun push(type: String) = Intent().putExtra("type", type).putExtra(StringLookup["7425"], type)

    @Test
    fun aPushOpensTheScreenOfItsType() {
        assertEquals(R.id.screen_cart, destinationOf(push("0"), R.id.screen_cart))
        assertEquals(R.id.screen_login, destinationOf(push("11"), R.id.screen_login))
    }

    @Test
    fun anAppLinkToAnUnknownPageSaysSo() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/no-such-page"))
        val message = { ShadowToast.getTextOfLatestToast() }
        val activity = launch(link)
        awaitMain { message() != null }
        assertEquals(activity.getString(R.string.no_such_product_found), message())
        assertEquals(R.id.screen_home, activity.navController().currentDestination?.id)
    }

    @Test
    fun aVanityAppLinkOpensThePageThatTheServerNamesForIt() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/roses"))
        val activity = launch(link)
        awaitMain { activity.navController().currentDestination?.id == R.id.screen_product_detail }
        assertEquals(R.id.screen_product_detail, activity.navController().currentDestination?.id)
        assertEquals("classic-red-rose-bouquet-1001rrb", activity.navController().currentBackStackEntry?.arguments?.getString(StringLookup.lookup("7607")))
    }

    @Test
    fun twoProductLinksInARowOpenBothPages() {
        fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/$path"))
        val first = link("classic-red-rose-bouquet-1001rrb")
        val handler = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(first, 0).singleOrNull()
        assertEquals(MainActivity::class.java.name, handler?.activityInfo?.name)
        val activity = launch(first)
        val product = { activity.navController().currentBackStackEntry?.arguments?.getString(StringLookup.lookup("7607")) }
        awaitMain { product() == "classic-red-rose-bouquet-1001rrb" }
        activity.onNewIntent(link("red-wine-duo-1030rwd"))
        awaitMain { product() == "red-wine-duo-1030rwd" }
        assertEquals(R.id.screen_product_detail, activity.navController().currentDestination?.id)
        assertEquals("red-wine-duo-1030rwd", product())
    }

    @Test
    fun anInAppLinkToAnArticleOpensItInTheWebView() {
        val activity = launch(Intent())
        awaitMain { activity.navController().currentDestination != null }
        GlobalContext.get().get<EventStream>().broadcast("/webview?url=https%3A%2F%2Fwww.shop.example%2Fblog%2Fkeep-roses-fresh&js=true&title=Roses")
        awaitMain { activity.navController().currentDestination?.id == R.id.screen_webview }
        val arguments = activity.navController().currentBackStackEntry?.arguments
        assertEquals(R.id.screen_webview, activity.navController().currentDestination?.id)
        assertEquals("https://www.shop.example/blog/keep-roses-fresh", arguments?.getString("webviewUrl"))
        assertEquals(true, arguments?.getBoolean("enableJavascript"))
    }
}
