/*
 * Saves an occasion reminder through AddressRepositoryImpl and reads it back with the address
 * book, both against the local server. Before each test, Koin is started with in-memory user
 * profiles and a module that supplies resources, preferences, a coroutine scope, Retrofit services
 * aimed at the local server and the login and logging repositories. After each test the scope is
 * cancelled and Koin is stopped, so the next test can start it again. The test signs in, waits for
 * a profile, adds one reminder and then finds it under its recipient.
 */
package address.impl

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import app.api.AddressBookService
import app.api.GuestTokenService
import app.cart.model.OccasionReminderRequest
import app.core.repository.datadog.DataDogRepository
import app.core.repository.datadog.DataDogRepositoryImpl
import app.network.constants.Result
import com.example.app.core.data.repository.login.LoginRepositoryImpl
import com.example.app.core.domain.login.LoginRepository
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.testing.inMemoryUserProfiles
import app.testing.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import server.LocalServer

/** Occasion reminders: a reminder saved for a recipient is listed with that recipient when the address book is read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OccasionReminderRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The SupervisorJob keeps one failed child from cancelling the others, and the scope is
     * cancelled after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The base URL comes from LocalServer.start. Unknown JSON fields are ignored, so extra fields
     * in server replies do not fail parsing.
     */
    private val retrofit = Retrofit.Builder().baseUrl(LocalServer.start()).addConverterFactory(JacksonConverterFactory.create(
        jacksonObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES))).build()

    @Before
    fun startDependencies() {
        // Koin refuses a second start while one is running, which is why stopDependencies stops it
        // after every test.
        startKoin {
            modules(inMemoryUserProfiles(), module {
                single<Resources> { context.resources }
                single<SharedPreferences> { context.getSharedPreferences("occasions_test", Context.MODE_PRIVATE) }
                single<CoroutineScope> { scope }
                single<GuestTokenService> { retrofit.create(GuestTokenService::class.java) }
                single<AddressBookService> { retrofit.create(AddressBookService::class.java) }
                single<LoginRepository> { LoginRepositoryImpl() }
                single<DataDogRepository> { DataDogRepositoryImpl() }
            })
        }
    }

    @After
    fun stopDependencies() {
        scope.cancel()
        stopKoin()
    }

    @Test
    fun savedReminderIsListedWithItsRecipient() = runBlocking {
        val claims = """{"sub":"auth0|9","email":"pat.lee@example.com","given_name":"Pat","family_name":"Lee","contactId":"C1001"}"""
        signIn(claims)
        val login: LoginRepository = org.koin.core.context.GlobalContext.get().get()
        // Waits up to 5 seconds for the first non-null profile. On timeout, withTimeout throws and
        // the test fails.
        withTimeout(5_000) { login.userProfile.first { it != null } }

        val repository: AddressBookApi = AddressRepositoryImpl()
        // The reminder is for recipient "R2001" and has the occasion code "ANNV". Per the later
        // check, day is "02" and month is "03".
        val request = OccasionReminderRequest(
            "Sam", "Lee", "Pat", "Lee", null, "R2001", "ANNV", "02", "03", null, "pat.lee@example.com", null,
            subscribedPushNotification = true, subscribedEmail = true, subscribedPhone = false, oneDayBefore = true,
            threeDaysBefore = false, oneWeekBefore = true, twoWeeksBefore = false, oneMonthBefore = false, occasionName = "Anniversary"
        )
        val added = repository.addOccasionReminder(listOf(request))
        // A Success gives its value. Otherwise the Failure's error is thrown, so the test fails
        // with the real cause. single requires exactly one result for one request.
        val saved = (added as? Result.Success ?: throw (added as Result.Failure).error).value.single()
        assertEquals(200, saved.status)

        val read = repository.getContactsWithAddressesAndOccasions()
        val book = (read as? Result.Success ?: throw (read as Result.Failure).error).value
        // Each single throws if there are no matches or several, so the reminder must appear
        // exactly once under exactly one R2001 contact.
        val occasion = book.contactList!!.single { it.rcpId == "R2001" }.occasions!!.single { it.occasionId == saved.occasionId }
        assertEquals("ANNV", occasion.occasion)
        assertEquals("02" to "03", occasion.dateDD to occasion.dateMM)
        assertTrue(occasion.oneWeekBefore)
        assertTrue(occasion.isRemindMeON)
    }
}
