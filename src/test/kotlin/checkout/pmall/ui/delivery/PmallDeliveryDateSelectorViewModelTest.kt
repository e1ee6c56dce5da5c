/*
 * Checks the delivery date selector for a personalized item. After initialize, with no method or
 * date chosen, Apply is off. Once a shipping method and its parsed date are set, the formatted
 * date, the extra charge and Apply all follow. Each change is followed by idling the main looper
 * so derived values update.
 */
package checkout.pmall.ui.delivery

import android.app.Application
import android.os.Looper
import app.cart.model.ShippingMethodsResponse.ShippingMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A personalized item's shipping method: the chosen one shows its delivery date and its charge, and Apply waits for a date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PmallDeliveryDateSelectorViewModelTest {

    @Test
    fun theChosenShippingMethodGivesTheDateAndCharge() {
        // Positional arguments; the later assertions derive from two of them: the "12-Feb-26"
        // delivery date and the 14.99 charge.
        val express = ShippingMethod("EX", "Express", "", "", "12-Feb-26", "EXP", true, 14.99, "")
        val viewModel = DeliveryDateSelectorViewModel()
        viewModel.initialize(listOf(express), "STD")
        shadowOf(Looper.getMainLooper()).idle()
        // With no delivery date chosen yet, the call to action must stay disabled.
        assertFalse(viewModel.ctaEnabled.value)

        viewModel.selectedShippingMethod.value = express
        // "12-Feb-26" parses to 2026-02-12, which deliveryDateValue then shows as "Feb 12, 2026".
        viewModel.deliveryDate.value = app.support.parseLocalDateFlexible(express.deliveryDate)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Feb 12, 2026", viewModel.deliveryDateValue.value)
        // The 14.99 charge is shown with a leading plus and dollar sign.
        assertEquals("+$14.99", viewModel.additionalCharge.value)
        assertTrue(viewModel.ctaEnabled.value)
    }
}
