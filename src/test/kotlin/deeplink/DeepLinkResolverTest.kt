/*
 * Starts Koin with the utilities module only and renders two markdown links into a TextView
 * through the Markwon instance from Koin. It then clicks each ClickableSpan in turn and reads the
 * resulting NavAction as the first item of the EventStream's flow, after draining the main looper.
 * The custom-scheme link must yield a DeepLink carrying the same Uri. The https link must yield a
 * Navigate to the web view screen with the URL in its arguments.
 */
package deeplink

import android.app.Application
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.main.helpers.events.NavAction
import app.resources.R
import app.resources.koin.utilitiesModule
import app.strings.StringLookup
import app.support.EventStream
import io.noties.markwon.Markwon
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A link in the content's markdown, as the app's Markwon shows it: an in-app link goes to the screen that it names
 * (through MainActivity's NavController), any other link to the in-app web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkResolverTest {

    @Before
    fun start() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(utilitiesModule)
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aContentLinkLeadsToItsScreen() {
        val koin = GlobalContext.get()
        val eventBus = koin.get<EventStream>()
        val view = TextView(RuntimeEnvironment.getApplication())
        koin.get<Markwon>().setMarkdown(view, "[Roses](acme://app/products?href=/roses) [Care](https://www.store.example/care)")
        val text = view.text as Spanned
        // Spans are sorted by their start offset, so the destructuring gives the in-app link first
        // and the web link second, in the same order as the markdown.
        val (inApp, web) = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }

        // Clicks the link, drains the main looper so any posted emission runs, and then blocks for
        // the first event on the stream's flow. A null flow fails with a NullPointerException, and
        // an event that isn't a NavAction fails the cast.
        fun clicked(link: ClickableSpan): NavAction {
            link.onClick(view)
            ShadowLooper.idleMainLooper()
            return runBlocking { eventBus.asFlow()!!.first() as NavAction }
        }

        assertEquals(NavAction.DeepLink(Uri.parse("acme://app/products?href=/roses")), clicked(inApp))
        val toWeb = clicked(web) as NavAction.Navigate
        assertEquals(R.id.screen_webview, toWeb.destination)
        // The argument key comes from StringLookup rather than being written out here.
        assertEquals("https://www.store.example/care", toWeb.args?.getString(StringLookup.lookup("11831")))
    }
}
