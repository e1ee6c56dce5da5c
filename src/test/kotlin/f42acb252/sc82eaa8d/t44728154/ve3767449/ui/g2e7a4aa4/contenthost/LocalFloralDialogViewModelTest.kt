/*
 * Starts Koin in the class initializer with a module written here. It provides the application's
 * Resources and an EventStream that appends each emitted event to the events list and offers no
 * flow. The test calls onLearnMoreClicked once and expects exactly one event: a Navigate to the
 * web view destination. Its arguments must hold the health and safety URL from resources and
 * JavaScript enabled.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.g2e7a4aa4.contenthost

import android.app.Application
import android.content.res.Resources
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.resources.R
import app.support.EventStream
import kotlinx.coroutines.flow.Flow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The local floral popup's "learn more" opens the health and safety page in the app's web view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalFloralDialogViewModelTest {
    /**
     * Filled only by the stub EventStream below; JUnit creates a new test instance, and so a new
     * list, for each test.
     */
    private val events = mutableListOf<UiEvent>()

    /**
     * Runs on construction, before the view model is created, and stop ends this Koin context
     * after the test.
     */
    init {
        startKoin {
            modules(module {
                single<Resources> { RuntimeEnvironment.getApplication().resources }
                single<EventStream> {
                    object : EventStream {
                        override fun emit(event: UiEvent) { events += event }
                        /**
                         * No flow is offered; the test reads only the recorded events.
                         */
                        override fun asFlow(): Flow<UiEvent>? = null
                    }
                }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun learnMoreOpensTheHealthAndSafetyPage() {
        val resources = RuntimeEnvironment.getApplication().resources
        LocalFloralDialogViewModel().onLearnMoreClicked()

        val navigate = events.single() as NavAction.Navigate
        assertEquals(R.id.screen_webview, navigate.destination)
        assertEquals(resources.getString(R.string.links_health_and_safety_measures_url), navigate.args!!.getString("webviewUrl"))
        assertEquals(true, navigate.args!!.getBoolean("enableJavascript"))
    }
}
