package app.ui.deliverydetails

import app.cart.CartRepository
import app.cart.localCartModule
import app.cart.model.AddToCartRequest
import app.cart.model.DTWOptionsResponse
import app.cart.model.GetCalendarResponse
import app.cart.model.PromotionRequest
import app.cart.model.ShippingMethodsResponse
import app.cart.model.UpdateDeliveryInfoRequest
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.resources.R
import app.support.EventStream
import app.testing.awaitMain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime

/** The checkout's delivery details on the cart (the local server): time windows, the window dialog, the delivery date, the shipping method and the removal of items. */
@RunWith(RobolectricTestRunner::class)
class DeliveryDetailsViewModelTest {
    private val events = mutableListOf<UiEvent>()
    private lateinit var repository: CartRepository

    @Before
    fun emptyCart() {
        loadKoinModules(listOf(localCartModule(RuntimeEnvironment.getApplication()), module {
            single<EventStream> {
                object : EventStream {
                    override fun emit(event: UiEvent) { events += event }
                    override fun asFlow(): Flow<UiEvent>? = null
                }
            }
        }))
        repository = GlobalContext.get().get()
        runBlocking {
            repository.loadCheckout(reload = true)
            repository.unFilteredItems.value.forEach { repository.removeItemFromCart(it.cartItemId) }
            repository.lastLoadedResponse.value.appliedPromotions.orEmpty().forEach { repository.removePromo(it.promotionId) }
        }
    }

    @After
    fun stopTheApp() = stopKoin()

    /** Adds an item for a recipient in Carle Place, delivered on [date]; its cart item id. */
    private fun addItem(date: LocalDate): String = runBlocking {
        val recipient = AddToCartRequest.Recipient(firstName = "Pat", lastName = "Lee", address1 = "1 Main St", city = "Carle Place", state = "NY", zipCode = "11514", country = "US")
        val entry = AddToCartRequest.ProductEntry(productCode = "1019-CGT-24", brandCode = "1019", quantity = 1)
        val id = repository.addToCart(AddToCartRequest(entry), recipient, product = null).cartItems!!.single().cartItemId!!
        repository.updateDeliveryInfo(UpdateDeliveryInfoRequest(id, date.atStartOfDay(), "11514", "", "STANDARD", true, null, null, null, null))
        id
    }

    private fun DeliveryDetailsViewModel.windows(cartItemId: String) = dtwResponseList.value.single { it.cartItemId == cartItemId }.options!!

    @Test
    fun theTimeWindowsComeInClockOrderAndTodayOnlyThoseNotYetStarted() {
        val tomorrow = addItem(LocalDate.now().plusDays(1))
        val today = addItem(LocalDate.now())
        val viewModel = DeliveryDetailsViewModel()
        awaitMain { viewModel.dtwResponseList.value.size == 2 }

        assertEquals(listOf("0900", "1300", "1700"), viewModel.windows(tomorrow).map { it.startTime })
        val now = LocalTime.now().let { it.hour * 100 + it.minute }
        assertEquals(listOf("0900", "1300", "1700").filter { it.toInt() > now }, viewModel.windows(today).map { it.startTime })
        assertEquals(2, viewModel.cartItemCount.value)
    }

    @Test
    fun theWindowDialogMarksTheItemsWindowOrElseTheFirstAndTheChoiceIsSaved() {
        val itemId = addItem(LocalDate.now().plusDays(2))
        val viewModel = DeliveryDetailsViewModel()
        awaitMain { viewModel.dtwResponseList.value.isNotEmpty() }
        val selected = {
            val dialog = events.filterIsInstance<NavAction.Navigate>().last()
            assertEquals(R.id.dialog_delivery_time, dialog.destination)
            dialog.args!!.getParcelable<DTWOptionsResponse>("delivery_time_data")!!.options!!.filter { it.isSelected }.map { it.dtwId }
        }

        viewModel.onEditDeliveryTime(repository.items.value.single())
        assertEquals(listOf("DTW1"), selected())

        viewModel.updateDeliveryTime(viewModel.windows(itemId).single { it.dtwId == "DTW3" })
        awaitMain { repository.items.value.single().getDeliveryInfo()?.deliveryTimeWindow != null }
        assertEquals("DTW3", repository.items.value.single().getDeliveryInfo()?.deliveryTimeWindow?.dtwId)
        viewModel.onEditDeliveryTime(repository.items.value.single())
        assertEquals(listOf("DTW3"), selected())
    }

    @Test
    fun removingTheLastItemDropsThePromotionAndLeavesWhileAFailedRemovalShowsTheServersMessage() {
        val itemId = addItem(LocalDate.now().plusDays(1))
        runBlocking { repository.savePromo(PromotionRequest("SAVE10", "", "")) }
        val viewModel = DeliveryDetailsViewModel()

        viewModel.removeCartItem("CI-GONE")
        awaitMain { viewModel.errorMessage.value != null }
        assertEquals("Cart item CI-GONE not found", viewModel.errorMessage.value)

        viewModel.removeCartItem(itemId)
        awaitMain { NavAction.Back in events && repository.lastLoadedResponse.value.appliedPromotions.isNullOrEmpty() }
        assertTrue(repository.lastLoadedResponse.value.appliedPromotions.isNullOrEmpty())
        assertEquals(listOf(NavAction.Back), events)
    }

    @Test
    fun anEditedDateOpensTheItemsCalendarAndTheChosenDateIsSavedWithItsMethodTypeAndRange() {
        addItem(LocalDate.now().plusDays(1))
        val viewModel = DeliveryDetailsViewModel()
        viewModel.onEditDeliveryDate(repository.items.value.single())
        awaitMain { events.isNotEmpty() }
        val selector = events.single() as NavAction.Navigate
        assertEquals(R.id.screen_delivery_date_selector, selector.destination)
        val dates = selector.args!!.getParcelableArray("calendarDates")!!.map { it as GetCalendarResponse.CalendarDate }
        assertTrue(dates.none { it.localDate!!.dayOfWeek == DayOfWeek.SUNDAY })

        val saturday = dates.first { it.localDate!!.dayOfWeek == DayOfWeek.SATURDAY }
        viewModel.updateDeliveryDate(saturday.localDate!!.atStartOfDay(), saturday)
        awaitMain { repository.items.value.single().getDeliveryInfo()?.deliveryDate?.toLocalDate() == saturday.localDate }
        val delivery = repository.items.value.single().getDeliveryInfo()!!
        assertEquals(saturday.localDate, delivery.deliveryDate?.toLocalDate())
        assertEquals(saturday.calendarDateType, delivery.deliveryDateType)
        assertEquals(saturday.deliverySLA, delivery.deliverySLA)

        // A date of a range keeps its first day, and the item shows the range.
        val range = saturday.copy(deliveryDate = "2027-02-14", rangeStartDate = "2027-02-11", calendarDateType = "BETWEEN")
        viewModel.updateDeliveryDate(LocalDate.of(2027, 2, 14).atStartOfDay(), range)
        awaitMain { repository.items.value.single().getDeliveryInfo()?.deliveryDateType == "BETWEEN" }
        assertEquals("Feb 11 - Feb 14, 2027", repository.items.value.single().getDeliveryDate())
        assertEquals("Feb 11 to Feb 14, 2027", repository.items.value.single().getAccessibilityDeliveryDate())
    }

    @Test
    fun anEditedShippingMethodOffersTheItemsMethodsAndTheChosenOneIsSavedWithItsDates() {
        addItem(LocalDate.now().plusDays(1))
        val viewModel = DeliveryDetailsViewModel()
        viewModel.onEditPMallDeliveryDate(repository.items.value.single())
        awaitMain { events.isNotEmpty() }
        val selector = events.single() as NavAction.Navigate
        assertEquals(R.id.screen_pmall_delivery_date_selector, selector.destination)
        assertEquals("STANDARD", selector.args!!.getString("selectedShippingMethodCode"))
        @Suppress("UNCHECKED_CAST")
        val methods = selector.args!!.get("shippingMethods") as List<ShippingMethodsResponse.ShippingMethod>
        assertEquals(listOf("STANDARD", "EXPRESS"), methods.map { it.shippingMethodCode })

        val express = methods.last()
        viewModel.updateShippingMethod(express)
        awaitMain { repository.items.value.single().getDeliveryInfo()?.deliverySLA == "EXPRESS" }
        val delivery = repository.items.value.single().getDeliveryInfo()!!
        assertEquals(LocalDate.parse(express.deliveryDate), delivery.deliveryDate?.toLocalDate())
        assertEquals(LocalDate.parse(express.rangeStartDate), delivery.deliverRangeStartDate?.toLocalDate())
        assertEquals(express.shippingMethodName, delivery.attributes!!.first().attributeValue)
    }
}
