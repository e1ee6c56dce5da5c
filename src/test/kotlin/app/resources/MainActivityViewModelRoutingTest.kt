package app.resources

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.account.usecase.GetUserInitialsUseCase
import app.cart.CartRepository
import app.cart.CartRepositoryImpl
import app.cart.model.UserAccount
import app.resources.koin.dataSourceModule
import app.resources.koin.servicesModule
import app.resources.koin.utilitiesModule
import app.strings.StringLookup
import com.example.app.core.data.repository.login.LoginRepositoryImpl
import com.example.app.core.data.repository.profile.ProfileRepository
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.flow.MutableStateFlow
import app.testing.inMemoryUserProfiles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.LocalServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * MainActivityViewModel's routing of what MainActivity is handed: a push notification's extras name the screen's
 * type and its order, and a push with a type alone goes home; an app link's path is looked up on the content server,
 * whose answer (a product here) MainActivity routes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityViewModelRoutingTest {

    private lateinit var viewModel: MainActivityViewModel

    /** The account tab's initials read no profile here (ProfileRepositoryImpl is still left out); routing needs none. */
    private object SignedOutProfile : ProfileRepository {
        override val profile = MutableStateFlow<UserAccount?>(null)
        override fun getCustomerType() = error("not called")
        override suspend fun updateFields(fields: Map<ProfileRepository.Field, String?>) = error("not called")
        override suspend fun updatePassword(oldPassword: String, newPassword: String) = error("not called")
        override suspend fun refreshProfile() = error("not called")
        override suspend fun deleteAccount() = error("not called")
        override suspend fun getDeleteAccountModalContent() = error("not called")
    }

    @Before
    fun start() {
        LocalServer.start()
        val context = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(context)
            modules(utilitiesModule, dataSourceModule, servicesModule, inMemoryUserProfiles(), module {
                single<LoginRepository> { LoginRepositoryImpl() }
                single<ProfileRepository> { SignedOutProfile }
                single<CartRepository> { CartRepositoryImpl() }
                single { GetUserInitialsUseCase(get()) }
            })
        }
        val koin = GlobalContext.get()
        viewModel = MainActivityViewModel(SavedStateHandle(), koin.get(), koin.get(), koin.get())
    }

    @After
    fun stop() {
        viewModel.onCleared()
        stopKoin()
    }

    /** Hands [intent] to the view model and waits until it calls back, as MainActivity's DeepLinkIntentHandler. */
    private fun handle(intent: Intent) {
        val handled = CountDownLatch(1)
        viewModel.handleDeepLinkingAndPushNotification(intent) { handled.countDown() }
        assertTrue(handled.await(10, TimeUnit.SECONDS))
    }

    @Test
    fun aPushNotificationsExtrasNameItsScreen() {
        handle(Intent().putExtra("type", "11").putExtra(StringLookup["7425"], "11").putExtra("orderId", "W-1001"))
        assertEquals("11", viewModel.type.value)
        assertEquals("W-1001", viewModel.orderId.value)

        viewModel.resetPushNotificationData()
        handle(Intent().putExtra("type", "0"))
        assertEquals("/home", viewModel.redirectUrl.value)
    }

    @Test
    fun anAppLinksPathIsResolvedToTheProductItNames() {
        handle(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/classic-red-rose-bouquet-1001rrb")))
        assertEquals("/classic-red-rose-bouquet-1001rrb", viewModel.redirectUrl.value)
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.deepLinkType.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("product", viewModel.deepLinkType.value?.type)
    }

    /** Waits until the content server's answer on where an app link's path leads has come back. */
    private fun resolvedType(): String? {
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.deepLinkType.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return viewModel.deepLinkType.value?.type
    }

    @Test
    fun aSeasonalPushCarriesItsZipCodeAndOccasion() {
        handle(Intent().putExtra(StringLookup["7425"], "5").putExtra("key_url", "/best-selling-flowers-gifts")
            .putExtra("zipcode", "02110").putExtra("occasion_code", "BDAY"))
        assertEquals(listOf("5", "/best-selling-flowers-gifts", "02110", "BDAY"),
            listOf(viewModel.type.value, viewModel.redirectUrl.value, viewModel.zipCode.value, viewModel.occasionCode.value))

        viewModel.resetPushNotificationData()
        handle(Intent().putExtra(StringLookup["7425"], "1").putExtra("key_url", "/sympathy").putExtra("zipcode", "02110"))
        assertEquals(listOf(null, null), listOf(viewModel.zipCode.value, viewModel.occasionCode.value))
    }

    /** An app link whose query holds a character that a URI takes only encoded, as a mail's tracking tag, is handled. */
    @Test
    fun anAppLinkWithAnUnencodedCharacterIsHandled() {
        handle(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/sympathy?utm_content=hero|spring")))
    }

    /** Only the shop's own hosts are app links; the customer-service page stays on the web; a vanity path leads to its listing. */
    @Test
    fun anAppLinkIsFollowedOnlyForTheShopsHostsAndPages() {
        handle(Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/classic-red-rose-bouquet-1001rrb")))
        handle(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/customer-service")))
        assertEquals(listOf(null, ""), listOf(viewModel.redirectUrl.value, viewModel.completeDeepLinkUrl.value))

        handle(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.store.example/sympathy")))
        assertEquals("/sympathy", viewModel.redirectUrl.value)
        assertEquals("1", resolvedType())
    }
}
