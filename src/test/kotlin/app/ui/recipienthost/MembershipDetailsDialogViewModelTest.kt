package app.ui.recipienthost

import android.os.Looper
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.resources.R
import app.support.EventStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import app.testing.signIn
import app.testing.useInMemoryUserProfiles

/**
 * Passport membership details, on the app's own Koin graph and the local server: the auto-renew state is read, and cancelling returns
 * to the account tab. The member is one of its own (Jo Reed): the server keeps the cancel for the rest of the run, where other tests
 * read Pat Lee's membership.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipDetailsDialogViewModelTest {
    private val events = mutableListOf<UiEvent>()

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun readsAutoRenewAndCancelsTheMembership() {
        LocalServer.start()
        useInMemoryUserProfiles()
        loadKoinModules(module {
            single<EventStream> {
                object : EventStream {
                    override fun emit(event: UiEvent) { events += event }
                    override fun asFlow(): Flow<UiEvent>? = null
                }
            }
        })
        runBlocking { signIn("jo.reed@example.com", "Lilies#2025") }

        val viewModel = MembershipDetailsDialogViewModel()
        viewModel.getCustomerDetails()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!viewModel.isChecked.value) Thread.sleep(50)
        }
        assertTrue(viewModel.isChecked.value)

        viewModel.cancelMyMembership()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (events.isEmpty()) Thread.sleep(50)
        }
        assertEquals(R.id.screen_account, (events.single() as NavAction.Navigate).destination)
    }
}
