/*
 * Checks DeliveryDetailsViewModel's time windows, its delivery-time dialog and the removal of
 * items, each against an emptied cart with its UI events recorded. Items come from the addItem
 * helper at the bottom. It adds one product for a fixed recipient, saves a STANDARD delivery on a
 * given date and returns the new cart item id. The view model loads the windows itself once it is
 * created, so each test waits for dtwResponseList to fill before reading from it.
 */
package app.ui.deliverydetails

import app.cart.CartRepository
import app.cart.carlePlaceRecipient
import app.cart.cookieTin
import app.cart.emptyCartOfTheLocalServer
import app.cart.model.AddToCartRequest
import app.cart.model.DTWOptionsResponse
import app.cart.model.PromotionRequest
import app.cart.model.UpdateDeliveryInfoRequest
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.resources.R
import app.testing.awaitMain
import app.testing.recordEvents
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.LocalTime

/** The checkout's delivery details on the cart (the local server): time windows, the window dialog and the removal of items. */
@RunWith(RobolectricTestRunner::class)
class DeliveryDetailsViewModelTest {
    private lateinit var events: List<UiEvent>
    private lateinit var repository: CartRepository

    @Before
    fun emptyCart() {
        repository = emptyCartOfTheLocalServer()
        events = recordEvents()
    }

    @After
    fun stopTheApp() = stopKoin()

    /**
     * Finds the window entry for one cart item. single() throws if the item has no entry or has
     * several, and the !! assumes the entry's options were loaded.
     */
    private fun DeliveryDetailsViewModel.windows(cartItemId: String) = dtwResponseList.value.single { it.cartItemId == cartItemId }.options!!

    @Test
    fun theTimeWindowsComeInClockOrderAndTodayOnlyThoseNotYetStarted() {
        val tomorrow = repository.addItem(LocalDate.now().plusDays(1))
        val today = repository.addItem(LocalDate.now())
        val viewModel = DeliveryDetailsViewModel()
        // The list holds one entry per cart item, so a size of 2 means both items are ready.
        awaitMain { viewModel.dtwResponseList.value.size == 2 }

        assertEquals(listOf("0900", "1300", "1700"), viewModel.windows(tomorrow).map { it.startTime })
        // Writes the current time as an HHMM number so it can be compared with the start times
        // after toInt(). For example, 14:05 becomes 1405, and the only window expected for today
        // is then "1700". The comparison is strict, so a window that starts this very minute is
        // dropped.
        val now = LocalTime.now().let { it.hour * 100 + it.minute }
        assertEquals(listOf("0900", "1300", "1700").filter { it.toInt() > now }, viewModel.windows(today).map { it.startTime })
        assertEquals(2, viewModel.cartItemCount.value)
    }

    @Test
    fun theWindowDialogMarksTheItemsWindowOrElseTheFirstAndTheChoiceIsSaved() {
        val itemId = repository.addItem(LocalDate.now().plusDays(2))
        val viewModel = DeliveryDetailsViewModel()
        awaitMain { viewModel.dtwResponseList.value.isNotEmpty() }
        // Each call reads the most recently opened dialog navigation and returns the ids of the
        // options marked as selected.
        val selected = {
            val dialog = events.filterIsInstance<NavAction.Navigate>().last()
            assertEquals(R.id.dialog_delivery_time, dialog.destination)
            dialog.args!!.getParcelable<DTWOptionsResponse>("delivery_time_data")!!.options!!.filter { it.isSelected }.map { it.dtwId }
        }

        viewModel.onEditDeliveryTime(repository.items.value.single())
        // The item has no saved window yet, so the dialog marks the first option, DTW1.
        assertEquals(listOf("DTW1"), selected())

        viewModel.updateDeliveryTime(viewModel.windows(itemId).single { it.dtwId == "DTW3" })
        // The save is asynchronous, so the test waits until the repository's item carries a
        // window.
        awaitMain { repository.items.value.single().getDeliveryInfo()?.deliveryTimeWindow != null }
        assertEquals("DTW3", repository.items.value.single().getDeliveryInfo()?.deliveryTimeWindow?.dtwId)
        viewModel.onEditDeliveryTime(repository.items.value.single())
        assertEquals(listOf("DTW3"), selected())
    }

    @Test
    fun removingTheLastItemDropsThePromotionAndLeavesWhileAFailedRemovalShowsTheServersMessage() {
        val itemId = repository.addItem(LocalDate.now().plusDays(1))
        // A promotion is applied so the test can see that removing the last item drops it.
        runBlocking { repository.savePromo(PromotionRequest("SAVE10", "", "")) }
        val viewModel = DeliveryDetailsViewModel()

        // An unknown id fails on the server, and the server's text appears in errorMessage. The
        // final events check shows that this failure navigated nowhere.
        viewModel.removeCartItem("CI-GONE")
        awaitMain { viewModel.errorMessage.value != null }
        assertEquals("Cart item CI-GONE not found", viewModel.errorMessage.value)

        viewModel.removeCartItem(itemId)
        // Waits for both the Back event and the cleared promotions, which may arrive in either
        // order.
        awaitMain { NavAction.Back in events && repository.lastLoadedResponse.value.appliedPromotions.isNullOrEmpty() }
        assertTrue(repository.lastLoadedResponse.value.appliedPromotions.isNullOrEmpty())
        assertEquals(listOf(NavAction.Back), events)
    }
}

/** Adds an item for a recipient in Carle Place, delivered on [date]; its cart item id. */
internal fun CartRepository.addItem(date: LocalDate): String = runBlocking {
    val recipient = carlePlaceRecipient()
    val entry = cookieTin()
    // Takes the cart item id from the single item in the add response. Any other count fails here.
    val id = addToCart(AddToCartRequest(entry), recipient, product = null).cartItems!!.single().cartItemId!!
    // Saves a delivery at the start of date with method code STANDARD, which the date-choice test
    // later expects as the selected code.
    updateDeliveryInfo(UpdateDeliveryInfoRequest(id, date.atStartOfDay(), "11514", "", "STANDARD", true, null, null, null, null))
    id
}
