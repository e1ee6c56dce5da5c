package com.example.shop.app.ui.addressbook.contacts

import android.os.Looper
import address.impl.AddressBookApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import app.testing.signIn
import app.testing.useInMemoryUserProfiles

/** The contact book, on the app's own Koin graph and the local server: it loads a signed-in customer's address book and counts its contacts. */
@RunWith(RobolectricTestRunner::class)
class AddressBookViewModelTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun countsTheSignedInCustomersContacts() {
        LocalServer.start()
        useInMemoryUserProfiles()
        runBlocking { signIn("pat.lee@example.com", "Secret#2025") }

        val viewModel = AddressBookViewModel()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.contactCount.value == 0) Thread.sleep(50)
        }
        // Sam Lee and Morgan Diaz, and any recipient that another test added to the shared local server
        val contacts = GlobalContext.get().get<AddressBookApi>().addressBookResponse.value?.contactList.orEmpty()
        assertTrue(contacts.map { it.rcpId }.containsAll(listOf("R2001", "R2002")))
        assertEquals(contacts.size, viewModel.contactCount.value)
        assertFalse(viewModel.isEmpty.value)
        assertFalse(viewModel.isLoading.value)
    }
}
