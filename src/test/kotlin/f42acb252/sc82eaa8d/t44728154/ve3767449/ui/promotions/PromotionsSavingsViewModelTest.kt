package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.cart.localCartModule
import app.cart.model.DiscountType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A promo code applied in the savings module goes to the cart (the local server) and is listed among the cart's discounts. */
@RunWith(RobolectricTestRunner::class)
class PromotionsSavingsViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun anAppliedPromoCodeIsListed() {
        loadKoinModules(localCartModule(RuntimeEnvironment.getApplication()))
        val viewModel = PromotionsSavingsViewModel(SavedStateHandle())
        viewModel.initialize(DiscountType.PROMOTIONAL.value)
        viewModel.field1.text.value = "SAVE10"

        viewModel.applyDiscount()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.discountItems.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("SAVE10"), viewModel.discountItems.value.map { it.code })
        assertTrue(viewModel.isShowDiscountList.value)
    }
}
