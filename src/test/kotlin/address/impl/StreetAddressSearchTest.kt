package address.impl

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/**
 * The address search behind the address forms, through the app's Koin and address client: the suggestions of a street,
 * the address that one of them formats to, and the verification that holds for one match only.
 */
@RunWith(RobolectricTestRunner::class)
class StreetAddressSearchTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun aStreetIsSuggestedFormattedAndVerified() = runBlocking {
        LocalServer.start()
        val addresses = GlobalContext.get().get<AddressBookApi>()

        val found = addresses.searchStreetAddress("Harbor Road", zipCode = "02110", countryCode = "US").getOrThrow()
        assertEquals(listOf("10 Harbor Road, Boston MA 02110", "12 Harbor Road, Boston MA 02110"), found.results?.map { it.suggestion })
        val formatted = addresses.formatStreetAddress("USA", found.results!!.first().id).getOrThrow()
        assertEquals("10 Harbor Road", formatted.address?.first()?.get("addressLine1")?.asText())

        assertEquals(true, addresses.verifyAddress("US", arrayOf("900 Market Street", "San Francisco CA 94102")).getOrThrow())
        assertEquals(false, addresses.verifyAddress("US", arrayOf("42 Elm Street", "Springfield IL")).getOrThrow())
    }
}
