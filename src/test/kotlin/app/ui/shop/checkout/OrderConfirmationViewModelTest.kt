/*
 * Adds an item to a new cart through CartRepository, then creates a fresh
 * OrderConfirmationViewModel for each of six visits to that cart. Each visit loads the contents
 * and polls until isShowRateOurAppDialog has a value, which the visit returns. The counter under
 * PREF_RATE_APP_DIALOG_SHOWN_COUNT lives in the graph's SharedPreferences, so it carries from one
 * visit to the next and decides the pattern.
 */
package app.ui.shop.checkout

import android.content.SharedPreferences
import android.os.Looper
import android.view.LayoutInflater
import app.ui.binding.OrderConfirmationBinding2
import app.cart.CartRepository
import app.cart.cookieTin
import app.cart.model.AddToCartRequest
import app.support.PrefKeys
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** The order confirmation reads the cart again and offers the rate-our-app prompt on the first visit and every fifth after it. */
@RunWith(RobolectricTestRunner::class)
class OrderConfirmationViewModelTest {
    @After
    fun stopTheApp() = stopKoin()

    private fun visit(cartId: String): Boolean? {
        val viewModel = OrderConfirmationViewModel()
        viewModel.cartId.value = cartId
        viewModel.loadContents()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Up to 100 rounds, each advancing 100 ms of looper time, with a 50 ms sleep while the
            // flag is still null.
            if (viewModel.isShowRateOurAppDialog.value == null) Thread.sleep(50)
        }
        // the screen's layout, bound as its fragment does, once the app's binding mapper is in the build
        if (runCatching { Class.forName("app.resources.AppDataBinderMapper") }.isSuccess) {
            OrderConfirmationBinding2.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).apply { setViewModel(viewModel) }.executePendingBindings()
        }
        // A null here means no answer came in time, and the expected list then fails at that
        // visit.
        return viewModel.isShowRateOurAppDialog.value
    }

    @Test
    fun offersTheRatePromptOnTheFirstAndEveryFifthVisit() {
        LocalServer.start()
        // cookieTin supplies the cart entry; the cart id returned from adding it is reused for
        // every visit.
        val entry = cookieTin()
        val cartId = runBlocking {
            GlobalContext.get().get<CartRepository>().addToCart(AddToCartRequest(entry), AddToCartRequest.Recipient(), product = null).cartId!!
        }
        // True, then four false, then true: the sixth visit is the fifth one after the first.
        assertEquals(listOf(true, false, false, false, false, true), List(6) { visit(cartId) })
        // The counter ends at 6, one for each visit, whether or not the prompt was offered on that
        // visit.
        assertEquals(6, GlobalContext.get().get<SharedPreferences>().getInt(PrefKeys.PREF_RATE_APP_DIALOG_SHOWN_COUNT, 0))
    }
}
