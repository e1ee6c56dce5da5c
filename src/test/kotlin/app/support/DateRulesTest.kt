/*
 * Checks the date helpers against fixed dates: service timestamps and a month-and-year form, the
 * loose forms that parseLocalDateFlexible reads, card expiry months, and the range and label text
 * built from DeliveryDateDetails and FlexDetails. Koin holds the application's Resources during
 * each test. Helpers that take Resources from Koin and helpers called on it therefore read the
 * same strings.
 */
package app.support

import android.app.Application
import android.content.res.Resources
import app.order.item.DeliveryDateDetails
import app.order.item.FlexDetails
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/**
 * The date rules that orders, calendars and card entry rest on: the forms the services send dates
 * in, a card's expiry month, and the delivery date and its label on an order's item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateRulesTest {
    /**
     * Read from the application on each access, so these are the same resources that the Koin
     * single hands out.
     */
    private val resources: Resources get() = RuntimeEnvironment.getApplication().resources

    @Before
    fun startDependencies() {
        startKoin { modules(module { single<Resources> { RuntimeEnvironment.getApplication().resources } }) }
    }

    @After
    fun stopDependencies() = stopKoin()

    @Test
    fun serviceDatesParseInEachFormTheyComeIn() {
        val march4 = LocalDate.of(2026, 3, 4)
        // A space or a T before the time gives the same date, and text in neither form gives null.
        assertEquals(march4, "2026-03-04 10:15:00".parseLocalDate())
        assertEquals(march4, "2026-03-04T10:15:00".parseLocalDate())
        assertNull("March 4".parseLocalDate())
        assertEquals(LocalDateTime.of(2026, 3, 4, 10, 15), "2026-03-04T10:15:00".parseLocalDateTime())

        val medium = "MMM dd, yyyy".createFormatter()
        assertEquals("Mar 04, 2026", "2026-03-04T10:15:00".convertToFormattedDate(targetFormat = medium))
        // A month alone is shown as the month and its year, whatever format was asked for.
        assertEquals(" March 2026", "Mar-2026".convertToFormattedDate(targetFormat = medium))

        // The flexible parser reads a day-month-short-year form, month/day/year and ISO dates,
        // each as March 4.
        assertEquals(march4, "4-Mar-26".parseLocalDateFlexible())
        assertEquals(march4, "03/04/2026".parseLocalDateFlexible())
        assertEquals(march4, "2026-03-04".parseLocalDateFlexible())
        // A month alone, in the leading-blank form that convertToFormattedDate gives, parses to
        // the month's last day. Unreadable text falls back to today.
        assertEquals(LocalDate.of(2026, 3, 31), " March 2026".parseLocalDateFlexible())
        assertEquals(LocalDate.now(), "soon".parseLocalDateFlexible())
    }

    @Test
    fun aCardExpiresAfterItsMonth() {
        val thisMonth = YearMonth.now()
        // The current month is not yet expired, the month before is expired, and a month three
        // years ahead is not.
        assertFalse(thisMonth.format("MM/yy".createFormatter()).isCardExpired("MM/d/yy"))
        assertTrue(thisMonth.minusMonths(1).format("MM/yy".createFormatter()).isCardExpired("MM/d/yy"))
        assertFalse(thisMonth.plusYears(3).format("MM/yy".createFormatter()).isCardExpired("MM/d/yy"))
    }

    @Test
    fun aDeliveryRangeReadsFromItsStartToItsDate() {
        val date = LocalDate.of(2026, 3, 6)
        val range = app.resources.R.string.label_delivery_range_selected_to
        // With no start date, the end date shows alone with its short year. A start date puts both
        // dates, as month and day, into the range string. With no dates the text is empty.
        assertEquals("03-06-26", resources.getDateRangeText(date, null, range))
        assertEquals(resources.getString(range, "03-4", "03-6"), resources.getDateRangeText(date, LocalDate.of(2026, 3, 4), range))
        assertEquals("", resources.getDateRangeText(null, null, range))
    }

    @Test
    fun anItemsDeliveryLabelAndDateFollowItsBrandAndFlexRange() {
        val range = DeliveryDateDetails(arrivalStartDate = "2026-03-04 00:00:00.0", arrivalEndDate = "2026-03-06 00:00:00.0")
        val oneDay = DeliveryDateDetails(arrivalStartDate = "2026-03-04 00:00:00.0", arrivalEndDate = "2026-03-04 00:00:00.0")
        val flex = FlexDetails("2026-03-04")
        val on = resources.getString(app.resources.R.string.label_delivery_date_arrives_on)
        val by = resources.getString(app.resources.R.string.label_delivery_date_arrives_by)
        val between = resources.getString(app.resources.R.string.label_delivery_date_arrives_between)

        // For brand 1001, a range reads as between only when there is a flex detail; a one-day
        // range, or no flex detail, reads as on. Brand 1010 with one day and no flex detail reads
        // as by.
        assertEquals(between, getDeliveryDateLabel("1001", range, flex))
        assertEquals(on, getDeliveryDateLabel("1001", oneDay, flex))
        assertEquals(on, getDeliveryDateLabel("1001", range, null))
        assertEquals(by, getDeliveryDateLabel("1010", oneDay, null))
        // A month alone ("Mar-2026") is a date the item arrives by, whatever its brand.
        assertEquals(by, getDeliveryDateLabel("1001", DeliveryDateDetails(deliveryDate = "Mar-2026"), null))

        // Only a real range with a flex detail appends the range's end, spelled out, to the date
        // passed in. Otherwise that date comes back as given.
        assertTrue(getDeliveryDate("Mar 04, 2026", range, flex)!!.endsWith(" - March 06, 2026"))
        assertEquals("Mar 04, 2026", getDeliveryDate("Mar 04, 2026", oneDay, flex))
        assertEquals("Mar 04, 2026", getDeliveryDate("Mar 04, 2026", range, null))
    }
}
