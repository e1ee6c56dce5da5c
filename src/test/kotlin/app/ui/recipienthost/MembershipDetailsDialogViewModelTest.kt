package app.ui.recipienthost

import android.os.Looper
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import app.db.sqldelight.DatabaseBuilder
import app.db.sqldelight.userprofile.SqlDelightUserProfileDao
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.mobile.client.shared.db.UserProfileDatabase
import app.resources.R
import app.support.EventStream
import app.support.dispatchers.CoroutineDispatchers
import com.auth0.android.result.Credentials
import com.example.app.core.data.repository.login.LoginRepositoryImpl
import com.example.app.core.domain.login.LoginRepository
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import lanvetec.userprofile.UserProfileRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import app.testing.unsignedIdToken

/** Passport membership details, on the app's own Koin graph and the local server: the auto-renew state is read, and cancelling returns to the account tab. */
@RunWith(RobolectricTestRunner::class)
class MembershipDetailsDialogViewModelTest {
    private val events = mutableListOf<UiEvent>()

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun readsAutoRenewAndCancelsTheMembership() {
        LocalServer.start()
        val driver = JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY).also { UserProfileDatabase.schema.create(it) }
        loadKoinModules(module {
            single<UserProfileRepository> { SqlDelightUserProfileDao(DatabaseBuilder(driver).build(), CoroutineDispatchers()) }
            single<EventStream> {
                object : EventStream {
                    override fun emit(event: UiEvent) { events += event }
                    override fun asFlow(): Flow<UiEvent>? = null
                }
            }
        })
        val claims = """{"sub":"auth0|1001","email":"pat.lee@example.com","given_name":"Pat","contactId":"C1001"}"""
        val idToken = unsignedIdToken(claims)
        val login = GlobalContext.get().get<LoginRepository>() as LoginRepositoryImpl
        runBlocking { login.saveSession(Credentials(idToken, "account-token", "Bearer", "refresh-token", Date(), "openid")) }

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
