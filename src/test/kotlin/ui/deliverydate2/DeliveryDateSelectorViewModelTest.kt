/*
 * Before each test, sets up SdkFacade and a minimal Koin module with resources, feature flags and
 * the Braze repository; Koin is stopped after each test. Each test passes built CalendarDates to
 * initialize, then selects a day in one of three ways: the CalendarView callback, the deliveryDate
 * value or the pick helper. The main looper is then idled so that derived values update, and the
 * CTA state, the shown date and the charge texts are read.
 */
package ui.deliverydate2

import android.app.Application
import android.content.res.Resources
import android.os.Looper
import app.analytics.tracking.FeatureFlags
import app.analytics.tracking.FeatureFlags2
import app.payload.SdkFacade
import app.cart.model.DeliveryDateType
import app.cart.model.GetCalendarResponse.CalendarDate
import com.example.app.core.data.repository.braze.BrazeRepository
import com.example.app.core.data.repository.braze.BrazeRepositoryImpl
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The delivery calendar: a date it offers can be applied and shows its charges, a range date its range until exact day is chosen, a month calendar its months; any other date can't. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryDateSelectorViewModelTest {

    @Before
    fun startDependencies() {
        SdkFacade.setup(RuntimeEnvironment.getApplication(), "")
        startKoin {
            modules(module {
                single<Resources> { RuntimeEnvironment.getApplication().resources }
                single<FeatureFlags> { FeatureFlags2() }
                single<BrazeRepository> { BrazeRepositoryImpl() }
            })
        }
    }

    @After
    fun stopDependencies() = stopKoin()

    /**
     * Every date gets upcharge 1.0 and base charge 9.99. Passing a range start marks the date as a
     * BETWEEN date; otherwise its calendarDateType is null.
     */
    private fun date(day: String, surcharge: Double, rangeStart: String? = null, totSurcharge: Double? = null) = CalendarDate(
        deliveryDate = day, rangeStartDate = rangeStart, deliverySLA = "STANDARD", productSku = null, surcharge = surcharge, upcharge = 1.0,
        strikeBaseCharge = 0.0, strikeUpCharge = 0.0, baseCharge = 9.99, totSurcharge = totSurcharge,
        calendarDateType = if (rangeStart != null) DeliveryDateType.BETWEEN.type else null,
        flexDetails = null, monthOrWeekString = null, backupSkuCode = null, backupSkuBrand = null,
    )

    /**
     * Setting the value alone is not enough, because derived values are posted to the main looper,
     * which idle() runs.
     */
    private fun DeliveryDateSelectorViewModel.pick(day: LocalDate) {
        deliveryDate.value = day
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anOfferedDateIsAppliedWithItsSurcharge() {
        val viewModel = DeliveryDateSelectorViewModel()
        // The minimum and maximum dates come from the earliest and latest offered dates.
        viewModel.initialize(listOf(date("02/12/2026", 0.0), date("02/14/2026", 5.0)), null, calendarType = "")
        assertEquals(LocalDate.of(2026, 2, 12), viewModel.getMinDate())
        assertEquals(LocalDate.of(2026, 2, 14), viewModel.getMaxDate())

        // CalendarView's month argument is zero-based, so 1 is the second month. The chosen day is
        // the offered date with surcharge 5.0.
        viewModel.onSelectedDayChange(android.widget.CalendarView(RuntimeEnvironment.getApplication()), 2026, 1, 14)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.ctaEnabled.value)
        assertEquals("Feb 14, 2026", viewModel.deliveryDateValue.value)
        // Worked example: surcharge 5.0 plus upcharge 1.0 gives +$6.00. The base charge of 9.99 is
        // not part of the additional charge.
        assertEquals("+$6.00", viewModel.additionalCharge.value)
        assertEquals(
            RuntimeEnvironment.getApplication().getString(app.resources.R.string.copy_screen_delivery_date_selector_charge_disclosure),
            viewModel.additionalChargeDisclosure.value
        )

        // A day between the two offered dates is not offered, so the CTA turns off and the
        // disclosure is cleared.
        viewModel.deliveryDate.value = LocalDate.of(2026, 2, 13)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.ctaEnabled.value)
        assertNull(viewModel.additionalChargeDisclosure.value)
    }

    @Test
    fun aRangeDateShowsItsRangeUntilExactDayIsChosenWhichAddsTheGuaranteedCharge() {
        val viewModel = DeliveryDateSelectorViewModel()
        // This date uses the ISO form rather than the slash form used above; the assertions show
        // both are read.
        viewModel.initialize(listOf(date("2026-02-14", 5.0, rangeStart = "2026-02-11", totSurcharge = 2.0)), null, guaranteedCharge = 3.0, calendarType = "")
        viewModel.pick(LocalDate.of(2026, 2, 14))
        assertEquals(LocalDate.of(2026, 2, 11), viewModel.deliveryRangeStartDate.value)
        assertEquals("February 11, 2026 to February 14, 2026", viewModel.deliveryDateValue.value)
        // The total surcharge stands for the surcharge; the upcharge comes on top.
        assertEquals("+$3.00", viewModel.additionalCharge.value)
        // getCurrentCalendarDate gives back the stored date, still typed BETWEEN.
        assertEquals(DeliveryDateType.BETWEEN.type, viewModel.getCurrentCalendarDate()!!.getDeliveryDateType())

        // Checking exact day drops the range start and shows the single day. The expected +$6.00
        // equals the range's 3.00 plus the guaranteed charge of 3.0.
        viewModel.isExactDayDeliveryChecked.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.deliveryRangeStartDate.value)
        assertEquals("Feb 14, 2026", viewModel.deliveryDateValue.value)
        assertEquals("+$6.00", viewModel.additionalCharge.value)
        // After the exact day is checked, the current date reports type ON and no range start.
        val exactDay = viewModel.getCurrentCalendarDate()!!
        assertEquals(DeliveryDateType.ON.type, exactDay.getDeliveryDateType())
        assertEquals(null, exactDay.getDeliveryRangeStartLocalDate())
    }

    @Test
    fun aMonthCalendarOffersEachMonthOnceAndAnyDayOfItMatches() {
        val viewModel = DeliveryDateSelectorViewModel()
        // Two of the dates fall in the same month, and a month calendar keeps only the first of
        // them.
        viewModel.initialize(listOf(date("02/12/2026", 0.0), date("02/14/2026", 5.0), date("03/03/2026", 0.0)), null, calendarType = "MONTH")
        assertEquals(listOf("02/12/2026", "03/03/2026"), viewModel.calendarDates.map { it.deliveryDate })
        assertTrue(viewModel.isMonthOrWeekCalendar.value)

        // Any day of an offered month matches that month's kept entry, even a day that was not
        // itself offered.
        viewModel.pick(LocalDate.of(2026, 2, 27))
        assertTrue(viewModel.ctaEnabled.value)
        assertEquals("02/12/2026", viewModel.getCurrentCalendarDate()!!.deliveryDate)
        // A month with no entry has nothing to match, so the CTA is off.
        viewModel.pick(LocalDate.of(2026, 4, 1))
        assertFalse(viewModel.ctaEnabled.value)
    }
}
