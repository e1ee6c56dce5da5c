package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.deleteaccount

import app.testing.awaitMain
import app.testing.signIn
import app.testing.useInMemoryUserProfiles
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.LocalServer

/**
 * Deleting the account, through the app's Koin and the local account service: a deleted account hands on to the
 * dialog's next step; an account that is already gone shows the service's message and goes no further.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountRulesTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun anAccountIsDeletedOnce() {
        LocalServer.start()
        useInMemoryUserProfiles()
        runBlocking { signIn("lee.wong@example.com", "Roses#2025") }
        awaitMain { GlobalContext.get().get<LoginRepository>().userProfile.value != null }
        val viewModel = DeleteAccountContentViewModel()
        var deleted = 0

        runBlocking { viewModel.onDeleteAccountClick { deleted++ } }
        assertEquals(1, deleted)
        assertNull(ShadowToast.getTextOfLatestToast())

        runBlocking { viewModel.onDeleteAccountClick { deleted++ } }
        assertEquals(1, deleted)
        assertEquals("User lee.wong@example.com not found", ShadowToast.getTextOfLatestToast())
        assertFalse(viewModel.isLoading.value)
    }
}
