/*
 * Sets a CalendarDate carrying two flex options on DeliveryDateContentViewModel and lets the main
 * looper deliver it. It then drives onSelect with true and false to check that only one option is
 * chosen at a time and when continuing is allowed. No Koin or server is involved; a plain
 * Application is enough.
 */
package ui.deliverydate

import android.app.Application
import android.os.Looper
import app.cart.model.GetCalendarResponse.CalendarDate
import app.cart.model.GetCalendarResponse.FlexDetails
import app.cart.model.GetCalendarResponse.FlexDetailsOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The delivery date sheet offers the date's flex options; one is chosen at a time, and continuing needs one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryDateContentViewModelTest {
    /**
     * Only the code differs between options. It fills both name fields, so two options are never
     * equal.
     */
    private fun option(code: String) =
        FlexDetailsOption(code, code, "12-Feb-26", null, null, null, 4.99, null)

    @Test
    fun oneFlexOptionOfTheDateIsChosenAtATime() {
        val early = option("EARLY")
        val late = option("LATE")
        val viewModel = DeliveryDateContentViewModel()
        viewModel.calendarDate.value = CalendarDate(
            deliveryDate = "02/12/2026", deliverySLA = null, productSku = null, surcharge = 0.0, upcharge = 0.0,
            strikeBaseCharge = 0.0, strikeUpCharge = 0.0, baseCharge = 9.99, totSurcharge = null, calendarDateType = null,
            flexDetails = FlexDetails("Y", listOf(early, late), "V1", false), monthOrWeekString = null,
            backupSkuCode = null, backupSkuBrand = null,
        )
        // The option list is derived after the date is set, so the looper has to run before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(early, late), viewModel.optionItems.value)
        assertFalse(viewModel.ctaEnabled.value)

        viewModel.onSelect(early, true)
        // Deselecting an option that is not the chosen one leaves the choice as it was.
        viewModel.onSelect(late, false)
        assertEquals(early, viewModel.selected.value)
        assertTrue(viewModel.ctaEnabled.value)

        viewModel.onSelect(late, true)
        // Deselecting the chosen option clears the choice, and the continue button is off again.
        viewModel.onSelect(late, false)
        assertFalse(viewModel.ctaEnabled.value)
    }
}
