/*
 * Runs the savings module's view model against the cart on the local server. Each test starts and
 * ends with the cart cleared of promo codes and gift cards, so one test's discounts never reach
 * the next. A view model is built for one discount type, its two fields are filled, and
 * applyDiscount is awaited until a message is set and loading has ended. The Passport test puts
 * gift cards on the cart through the repository itself, then checks that PassportGiftCardViewModel
 * takes them all off.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import app.cart.CartRepository
import app.cart.model.DiscountType
import app.cart.model.GiftCardRequest
import app.resources.R
import app.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** The savings module's promo codes and gift cards on the cart (the local server): applied, refused with the server's message, listed and removed; the Passport module takes the gift cards off. */
@RunWith(RobolectricTestRunner::class)
class PromotionsSavingsViewModelTest {
    private lateinit var repository: CartRepository

    @Before
    fun emptyDiscounts() {
        // GlobalContext.get() needs a started Koin, and LocalServer.start is the only call made
        // before it, so these two lines must stay in this order.
        LocalServer.start()
        repository = GlobalContext.get().get()
        // Clears the cart before the test as well, so discounts left on the server by an earlier
        // run don't change what the assertions see.
        clearDiscounts()
    }

    @After
    fun stopTheApp() {
        // The finally block makes stopKoin run even when clearing fails; otherwise the next test
        // would find Koin still started.
        try {
            clearDiscounts()
        } finally {
            stopKoin()
        }
    }

    private fun clearDiscounts() = runBlocking {
        // Reloads the checkout first, so the lists read on the next two lines are the server's
        // current ones rather than an older response.
        repository.loadCheckout(reload = true)
        // Promo codes are removed one call per id; orEmpty turns a missing list into no calls.
        repository.lastLoadedResponse.value.appliedPromotions.orEmpty().forEach { repository.removePromo(it.promotionId) }
        // Gift cards go in one call with every id; when there are none, the call still runs with
        // an empty list.
        repository.removeGiftCards(repository.lastLoadedResponse.value.appliedGiftCards.orEmpty().map { it.giftCardId }, reload = true)
    }

    /**
     * Each view model gets its own empty SavedStateHandle, so no state carries over between tests;
     * initialize receives the discount type's value.
     */
    private fun module(type: DiscountType) = PromotionsSavingsViewModel(SavedStateHandle()).apply { initialize(type.value) }

    /** Enters the code (and the member id or PIN) and applies it; both answers set the info message. */
    private fun PromotionsSavingsViewModel.apply(code: String, second: String = "") {
        // Cleared first because the wait below ends on a non-empty message; a message left from
        // the previous apply would end it at once.
        infoMessage.value = ""
        field1.text.value = code
        field2.text.value = second
        applyDiscount()
        // Both a refusal and a success set the message, so the wait also needs loading to be over
        // before the result is read.
        awaitMain { infoMessage.value.isNotEmpty() && !isLoading.value }
    }

    @Test
    fun aRefusedCodeShowsTheServersMessageAndAnAppliedOneIsListedUntilRemoved() {
        val viewModel = module(DiscountType.PROMOTIONAL)
        // A code the server refuses: hasError is set, the server's text is shown word for word,
        // and nothing is listed.
        viewModel.apply("NOPE1")
        assertTrue(viewModel.hasError.value)
        assertEquals("The promotion code NOPE1 is not valid", viewModel.infoMessage.value)
        assertTrue(viewModel.discountItems.value.isEmpty())

        viewModel.apply("SAVE10")
        // The apply wait only covers the message, so the list is awaited on its own before it is
        // read.
        awaitMain { viewModel.discountItems.value.isNotEmpty() }
        assertFalse(viewModel.hasError.value)
        assertEquals(GlobalContext.get().get<Resources>().getString(R.string.copy_module_discount_success_message), viewModel.infoMessage.value)
        assertEquals(listOf("SAVE10"), viewModel.discountItems.value.map { it.code })
        assertTrue(viewModel.isShowDiscountList.value)

        // Removes the one listed code; the wait then needs both an empty list and loading over.
        viewModel.removeDiscount(viewModel.discountItems.value.single())
        awaitMain { viewModel.discountItems.value.isEmpty() && !viewModel.isLoading.value }
        assertTrue(viewModel.discountItems.value.isEmpty())
        assertFalse(viewModel.isShowDiscountList.value)
    }

    @Test
    fun giftCardsAreRefusedWithAWrongPinLockedAtTwoAndRemovedOneByOne() {
        val viewModel = module(DiscountType.GIFT_CARD)
        // Right card number, wrong PIN (9999), so the card is refused with the server's message.
        viewModel.apply("6006491234567890123", "9999")
        assertTrue(viewModel.hasError.value)
        assertEquals("The gift card number or PIN is not correct", viewModel.infoMessage.value)

        viewModel.apply("6006491234567890123", "1234")
        awaitMain { viewModel.discountItems.value.size == 1 }
        // After a card is applied, the number field is cleared for the next entry.
        assertEquals("", viewModel.field1.text.value)
        // With one card listed, the toggle expands the section.
        viewModel.handlePromotionExpandCollapse()
        assertTrue(viewModel.isExpandPromotion.value)

        viewModel.apply("6006490987654321098", "4321")
        awaitMain { viewModel.discountItems.value.size == 2 }
        // The cards are listed in the order they were applied: GC8001, then GC8002.
        assertEquals(listOf("GC8001", "GC8002"), viewModel.discountItems.value.map { it.discountId })
        // At two cards the section stays as it is.
        viewModel.handlePromotionExpandCollapse()
        assertTrue(viewModel.isExpandPromotion.value)

        // Removing the first card must leave only the second, both in the view model and in the
        // repository's last loaded response.
        viewModel.removeDiscount(viewModel.discountItems.value.first())
        awaitMain { viewModel.discountItems.value.size == 1 && !viewModel.isLoading.value }
        assertEquals(listOf("GC8002"), viewModel.discountItems.value.map { it.discountId })
        assertEquals(listOf("GC8002"), repository.lastLoadedResponse.value.appliedGiftCards.orEmpty().map { it.giftCardId })
    }

    @Test
    fun thePassportModuleTakesEveryAppliedGiftCardOff() {
        runBlocking {
            // Applies the two cards through the repository directly, without the savings view
            // model, so only the Passport view model's removal is tested.
            repository.saveGiftCard(GiftCardRequest("6006491234567890123", "1234"))
            repository.saveGiftCard(GiftCardRequest("6006490987654321098", "4321"))
        }
        assertTrue(repository.isGiftCardsAddedInCart.value)
        val viewModel = PassportGiftCardViewModel()
        viewModel.initialize(isReloadCartDetail = true)
        // Set by the callback; the wait needs both the callback and gift card loading to be over.
        var removed = false
        viewModel.removeGiftCardsFromCart { removed = true }
        awaitMain { removed && !viewModel.isGiftCardLoading.value }
        assertTrue(removed)
        // After the removal, the repository's flag and its applied list both show no gift cards.
        assertFalse(repository.isGiftCardsAddedInCart.value)
        assertTrue(repository.lastLoadedResponse.value.appliedGiftCards.isNullOrEmpty())
    }
}
