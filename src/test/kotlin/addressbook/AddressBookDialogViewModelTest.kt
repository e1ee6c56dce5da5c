package addressbook

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import app.testing.signIn
import app.testing.useInMemoryUserProfiles

/** The address book dialog, on the app's own Koin graph and the local server: a signed-in customer's recipients are listed with their relationships, and a search of three or more letters narrows them. */
@RunWith(RobolectricTestRunner::class)
class AddressBookDialogViewModelTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun listsTheRecipientsAndNarrowsThemBySearch() {
        LocalServer.start()
        useInMemoryUserProfiles()
        runBlocking { signIn("pat.lee@example.com", "Secret#2025") }

        val viewModel = AddressBookDialogViewModel(SavedStateHandle())
        viewModel.loadAddressBook()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.addresses.value.isEmpty()) Thread.sleep(50)
        }
        assertEquals(listOf("42 Elm Street", "900 Market Street"), viewModel.addresses.value.map { it.addressLineOne })
        assertEquals(listOf("Sister", "Friend"), viewModel.addresses.value.map { it.formattedRelationship })

        viewModel.onSearchTextChanged("spring")
        assertEquals(listOf("Sam Lee"), viewModel.addresses.value.map { it.getFullName() })
        viewModel.onSearchTextChanged("sp")
        assertEquals(2, viewModel.addresses.value.size)
    }
}
