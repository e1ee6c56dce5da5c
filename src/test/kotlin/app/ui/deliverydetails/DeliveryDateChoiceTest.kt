/*
 * Drives DeliveryDetailsViewModel against a freshly emptied cart and checks two ways of editing an
 * item's delivery: the date calendar and the shipping-method list. Each test adds one item and
 * asks the view model to edit it. It then reads the single recorded navigation event to get the
 * selector's arguments and hands one offered entry back through an update method. Saving reaches
 * the repository asynchronously, so each test polls with awaitMain until the item's delivery info
 * shows the choice before it asserts. The cart and the event list are rebuilt before every test,
 * and Koin is stopped after each one.
 */
package app.ui.deliverydetails

import app.cart.CartRepository
import app.cart.emptyCartOfTheLocalServer
import app.cart.model.GetCalendarResponse
import app.cart.model.ShippingMethodsResponse
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.resources.R
import app.testing.awaitMain
import app.testing.recordEvents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.time.DayOfWeek
import java.time.LocalDate

/** The delivery details' date and shipping method of an item on the cart (the local server): offered from the item's calendar or methods, and saved as chosen. */
@RunWith(RobolectricTestRunner::class)
class DeliveryDateChoiceTest {
    /**
     * Filled by recordEvents. The tests read it with single(), so they expect exactly one event to
     * have been recorded.
     */
    private lateinit var events: List<UiEvent>
    private lateinit var repository: CartRepository

    /**
     * Every test starts with an empty cart, so the one item it adds is the only one, and
     * items.value.single() finds it.
     */
    @Before
    fun emptyCart() {
        repository = emptyCartOfTheLocalServer()
        events = recordEvents()
    }

    /**
     * Stops the Koin context that the test ran in, so the next test's setup can start a new one.
     */
    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun anEditedDateOpensTheItemsCalendarAndTheChosenDateIsSavedWithItsMethodTypeAndRange() {
        repository.addItem(LocalDate.now().plusDays(1))
        val viewModel = DeliveryDetailsViewModel()
        viewModel.onEditDeliveryDate(repository.items.value.single())
        // The navigation event is emitted from a coroutine, so the test waits on the main looper
        // until it arrives.
        awaitMain { events.isNotEmpty() }
        val selector = events.single() as NavAction.Navigate
        assertEquals(R.id.screen_delivery_date_selector, selector.destination)
        // The calendar reaches the selector as a Parcelable array in the navigation arguments, and
        // each element is cast back to CalendarDate.
        val dates = selector.args!!.getParcelableArray("calendarDates")!!.map { it as GetCalendarResponse.CalendarDate }
        assertTrue(dates.none { it.localDate!!.dayOfWeek == DayOfWeek.SUNDAY })

        // first() throws, and so fails the test, if the offered calendar contains no Saturday.
        val saturday = dates.first { it.localDate!!.dayOfWeek == DayOfWeek.SATURDAY }
        // The date and its CalendarDate are passed together. The checks below show that the saved
        // type and SLA are taken from the CalendarDate.
        viewModel.updateDeliveryDate(saturday.localDate!!.atStartOfDay(), saturday)
        // On a Friday the item already lies on that Saturday: wait for the saved type too.
        awaitMain { repository.items.value.single().getDeliveryInfo()?.deliveryDateType == saturday.calendarDateType }
        val delivery = repository.items.value.single().getDeliveryInfo()!!
        assertEquals(saturday.localDate, delivery.deliveryDate?.toLocalDate())
        assertEquals(saturday.calendarDateType, delivery.deliveryDateType)
        assertEquals(saturday.deliverySLA, delivery.deliverySLA)

        // A date of a range keeps its first day, and the item shows the range.
        val range = saturday.copy(deliveryDate = "2027-02-14", rangeStartDate = "2027-02-11", calendarDateType = "BETWEEN")
        // The range runs from 11 Feb to 14 Feb 2027. Both strings checked below start at
        // rangeStartDate: the displayed one joins the days with " - ", and the accessibility one
        // joins them with " to ".
        viewModel.updateDeliveryDate(LocalDate.of(2027, 2, 14).atStartOfDay(), range)
        awaitMain { repository.items.value.single().getDeliveryInfo()?.deliveryDateType == "BETWEEN" }
        assertEquals("Feb 11 - Feb 14, 2027", repository.items.value.single().getDeliveryDate())
        assertEquals("Feb 11 to Feb 14, 2027", repository.items.value.single().getAccessibilityDeliveryDate())
    }

    @Test
    fun anEditedShippingMethodOffersTheItemsMethodsAndTheChosenOneIsSavedWithItsDates() {
        repository.addItem(LocalDate.now().plusDays(1))
        val viewModel = DeliveryDetailsViewModel()
        // Opens the shipping-method selector instead of the calendar. Its arguments carry the
        // item's current method code and every offered method.
        viewModel.onEditPMallDeliveryDate(repository.items.value.single())
        awaitMain { events.isNotEmpty() }
        val selector = events.single() as NavAction.Navigate
        assertEquals(R.id.screen_pmall_delivery_date_selector, selector.destination)
        // STANDARD is the method that addItem saved for the item.
        assertEquals("STANDARD", selector.args!!.getString("selectedShippingMethodCode"))
        @Suppress("UNCHECKED_CAST")
        val methods = selector.args!!.get("shippingMethods") as List<ShippingMethodsResponse.ShippingMethod>
        assertEquals(listOf("STANDARD", "EXPRESS"), methods.map { it.shippingMethodCode })

        val express = methods.last()
        viewModel.updateShippingMethod(express)
        // Waits on the SLA, which the save sets to the chosen method's code.
        awaitMain { repository.items.value.single().getDeliveryInfo()?.deliverySLA == "EXPRESS" }
        val delivery = repository.items.value.single().getDeliveryInfo()!!
        // The method's ISO date strings become the item's delivery date and range start, and its
        // name becomes the first attribute's value.
        assertEquals(LocalDate.parse(express.deliveryDate), delivery.deliveryDate?.toLocalDate())
        assertEquals(LocalDate.parse(express.rangeStartDate), delivery.deliverRangeStartDate?.toLocalDate())
        assertEquals(express.shippingMethodName, delivery.attributes!!.first().attributeValue)
    }
}
