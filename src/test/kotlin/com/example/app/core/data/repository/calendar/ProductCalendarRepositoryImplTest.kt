/*
 * Runs the calendar repository from the app's Koin against the local server. validate turns a zip
 * code into its state and city list. getProductCalendarForZipcode returns a florist delivery
 * calendar that begins at a given date. stopKoin after the test clears the global context.
 */
package com.example.app.core.data.repository.calendar

import com.example.mobile.app.data.repository.calendar.ProductCalendarRepository
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** A zip code's place and a florist product's delivery calendar, through the app's Koin and cart client. */
@RunWith(RobolectricTestRunner::class)
class ProductCalendarRepositoryImplTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun aZipCodeNamesItsPlaceAndAProductItsDeliveryDates() = runBlocking {
        LocalServer.start()
        val calendar = GlobalContext.get().get<ProductCalendarRepository>()

        val place = calendar.validate("62701").getOrThrow()
        assertEquals("IL", place.state)
        assertEquals(listOf("Springfield"), place.cityList?.city)

        // Tomorrow is passed as the calendar's start date.
        val start = LocalDate.now().plusDays(1)
        val details = calendar.getProductCalendarForZipcode("1001", "62701", "Residence", "1001-RRB-12", start).getOrThrow()
        assertEquals("FLORIST", details.deliveryIndicator)
        // No returned date may fall on a Sunday.
        assertTrue(details.calendarDates.none { LocalDate.parse(it.deliveryDate).dayOfWeek == DayOfWeek.SUNDAY })
        // The first date is the start date, or the next day if the start is a Sunday; for example,
        // a Sunday start gives Monday.
        assertEquals(start.takeIf { it.dayOfWeek != DayOfWeek.SUNDAY } ?: start.plusDays(1), LocalDate.parse(details.calendarDates.first().deliveryDate))
    }
}
