/*
 * Runs the account view model against the app's Koin graph with in-memory user profiles, swapping
 * the event stream for a stub that records every emitted UiEvent in a list. The test signs in from
 * a claims JSON and polls the main looper until the greeting equals the formatted resource string.
 * It then clicks a menu row and signs out, checking the recorded navigation destinations in order
 * and the logged-out state. stopKoin after each test resets the global container for the next one.
 */
package app.ui.account.overview

import android.content.res.Resources
import android.os.Looper
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.resources.R
import app.support.EventStream
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.testing.signIn
import app.testing.useInMemoryUserProfiles

/** The account tab's view model, on the app's own Koin graph: it greets the signed-in user, a menu row opens its screen, and sign-out ends the session and goes home. */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {
    /**
     * Filled by the stub EventStream below; the final assertion reads only its Navigate entries.
     */
    private val events = mutableListOf<UiEvent>()

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun greetsTheUserOpensMenuScreensAndSignsOut() {
        useInMemoryUserProfiles()
        // Registers a replacement EventStream in the running global Koin context; asFlow returns
        // null, so nothing can collect from it and this list is the only record of emitted events.
        loadKoinModules(module {
            single<EventStream> {
                object : EventStream {
                    override fun emit(event: UiEvent) { events += event }
                    override fun asFlow(): Flow<UiEvent>? = null
                }
            }
        })
        val claims = """{"sub":"auth0|42","email":"ann@example.com","given_name":"Ann","family_name":"Lee","contactId":"C-100"}"""
        runBlocking { signIn(claims) }
        val login = GlobalContext.get().get<LoginRepository>()
        val resources = GlobalContext.get().get<Resources>()
        val hello = resources.getString(R.string.template_screen_account_hello, "Ann")

        val viewModel = AccountViewModel()
        // Polls for up to 100 rounds of about 50 ms each, roughly five seconds, idling the main
        // looper every round because the greeting arrives asynchronously; the sleep is skipped
        // once the title matches.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.welcomeTitle.value != hello) Thread.sleep(50)
        }
        assertEquals(hello, viewModel.welcomeTitle.value)
        assertEquals(resources.getString(R.string.copy_screen_account_welcome_message_default), viewModel.body.value)

        viewModel.onMenuClicked(R.id.screen_orders)
        viewModel.signOut()

        // Order matters: the menu click's destination comes first, then sign-out's navigation to
        // home_nav_graph, and events of other types are filtered out.
        assertEquals(
            listOf(R.id.screen_orders, R.id.home_nav_graph),
            events.filterIsInstance<NavAction.Navigate>().map { it.destination }
        )
        assertFalse(login.isAccountLoggedIn())
    }
}
