/*
 * Each test launches the app and opens a product page by URL through openProduct. It then acts on
 * the header through its data binding and reads the results from the screen's
 * DetailHeaderViewModel. Choices made in dialogs or in the calendar reach their fragment through
 * awaitShown, which waits for both the navigation destination and the fragment's view. The results
 * are checked on the view model after navigation returns to the product page. openProduct sets
 * activity and viewModel, so every test must call it first.
 */
package app.ui.detailheader

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CalendarView
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.flowers.ui.productdetail.ProductDetailScreenFragment
import app.cart.emptyCartOfTheLocalServer
import app.resources.R
import app.testing.all
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.navController
import app.testing.open
import app.testing.texts
import app.ui.binding.ModuleDetailHeaderBinding
import app.ui.personalize.PersonalizeGiftContentFragment
import app.ui.productoption.ProductOptionContentFragment
import app.ui.resetpassword.host.GiftMessageDialogFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.deliverydate2.DeliveryDateSelectorViewModel
import ui.deliverydate2.FlexCalendarFragment

/** What a buyer chooses in the product page's header: a size, a delivery date, the cookie tin's lines, a gift message. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DetailHeaderChoicesTest {

    /**
     * Set by openProduct and used by shown() and awaitShown.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var viewModel: DetailHeaderViewModel

    @After
    fun stopTheApp() = stopKoin()

    /** Opens the product page of [url] and returns its header's binding once the product's options are there. */
    private fun openProduct(url: String): ModuleDetailHeaderBinding {
        activity = launchApp()
        val screen = activity.open(R.id.screen_product_detail, bundleOf(ProductDetailScreenFragment.ARG_PRODUCT_URL to url))
        // The view model is scoped to the screen fragment, and the tests read it after dialogs
        // have closed.
        viewModel = ViewModelProvider(screen)[DetailHeaderViewModel::class.java]
        val header = { screen.all().filterIsInstance<DetailHeaderModuleFragment>().singleOrNull() }
        // Waits for both the options and the header's view, because the binding below needs the
        // view.
        awaitMain { viewModel.productOptions.value.isNotEmpty() && header()?.view != null }
        return DataBindingUtil.bind(header()!!.requireView())!!
    }

    private fun shown() = activity.navController().currentDestination?.id

    /** The fragment of [type] shown in [destination], once it is there. */
    private inline fun <reified T : Fragment> awaitShown(destination: Int): T {
        // Searches the nav host's fragment and every fragment below it. singleOrNull gives null
        // while none, or more than one, is present.
        val found = { activity.supportFragmentManager.findFragmentById(R.id.container_nav_host)!!.all().filterIsInstance<T>().singleOrNull() }
        awaitMain { shown() == destination && found()?.view != null }
        return found()!!
    }

    /**
     * Clicks the first attached row whose texts contain text. Only rows currently laid out are
     * searched, and first() throws if none of them matches.
     */
    private fun RecyclerView.clickRow(text: String) = (0 until childCount).map(::getChildAt).first { text in it.texts() }.performClick()

    /**
     * Collects this view and every descendant whose id matches, depth first.
     */
    private fun View.all(id: Int): List<View> =
        listOf(this).filter { it.id == id } + ((this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all(id) } }.orEmpty())

    @Test
    fun aSizeIsPickedInTheHeaderOrInTheOptionsDialog() {
        val header = openProduct("/classic-red-rose-bouquet-1001rrb")
        header.optionSelectionView.rvProductOptions.clickRow("Classic Red Rose Bouquet - 24 stems")
        // The 24-stem row selects option S1001B.
        assertEquals("S1001B", viewModel.productOptionSelected.value?.id)

        // The other flavour's option row opens the options in their dialog.
        header.onProductOptionClicked.onClick(header.root)
        awaitShown<ProductOptionContentFragment>(R.id.dialog_product_option).binding.recyclerProductOption.clickRow("Classic Red Rose Bouquet - 12 stems")
        // Waits until the dialog has closed and the 12-stem choice, S1001A, has reached the view
        // model.
        awaitMain { shown() == R.id.screen_product_detail && viewModel.productOptionSelected.value?.id == "S1001A" }
        assertEquals("S1001A", viewModel.productOptionSelected.value?.id)
    }

    @Test
    fun aSizePickedInTheHeaderStaysWhenItsRowsAreBoundAgain() {
        val rows = openProduct("/classic-red-rose-bouquet-1001rrb").optionSelectionView.rvProductOptions
        rows.clickRow("Classic Red Rose Bouquet - 24 stems")

        // The rows are bound again, as scrolling or a refresh of the list does.
        rows.adapter!!.notifyDataSetChanged()
        // Waits for the layout pass that performs the rebind.
        awaitMain { !rows.isLayoutRequested }

        assertEquals("S1001B", viewModel.productOptionSelected.value?.id)
    }

    @Test
    fun aDatePickedInTheCalendarIsTheDeliveryDateShownOnThePage() {
        val header = openProduct("/classic-red-rose-bouquet-1001rrb")
        header.viewLocationSelector.editEnterZip.setText("62701")
        // Pressing done on the zip field starts the date lookup. The controller's next date is
        // captured once it appears.
        header.viewLocationSelector.editEnterZip.onEditorAction(EditorInfo.IME_ACTION_DONE)
        var next: LocalDate? = null
        awaitMain { viewModel.deliveryDateController.next.value?.localDate?.also { next = it } != null }

        header.viewDeliveryDate.viewBackgroundSelectDate.performClick()
        val calendar = awaitShown<FlexCalendarFragment>(R.id.screen_delivery_date_selector)
        // The CalendarView callback takes a zero-based month, hence monthValue - 1. The
        // CalendarView passed is a new, unattached one.
        ViewModelProvider(calendar)[DeliveryDateSelectorViewModel::class.java].onSelectedDayChange(CalendarView(activity), next!!.year, next!!.monthValue - 1, next!!.dayOfMonth)
        calendar.onApply()
        awaitMain { shown() == R.id.screen_product_detail && viewModel.deliveryDateController.selected.value != null }

        assertEquals(next, viewModel.deliveryDateController.selected.value?.localDate)
        // The header, made again on the way back, says so in its date row and shows the date.
        val dateRow = DataBindingUtil.bind<ModuleDetailHeaderBinding>(awaitShown<DetailHeaderModuleFragment>(R.id.screen_product_detail).requireView())!!.viewDeliveryDate
        val dateShown = { dateRow.textSelectDateLabel.text.toString() to dateRow.textSelectDate.text.toString() }
        // The date uses MM-dd-yy, so 14 Feb 2027 is shown as "02-14-27".
        val expected = activity.getString(R.string.label_product_detail_date_selected) to next!!.format(DateTimeFormatter.ofPattern("MM-dd-yy"))
        awaitMain { dateShown() == expected }
        assertEquals(expected, dateShown())
    }

    /** A product of the add-ons delivery type (ADDONS, the older program's add-ons job) opens its page and goes to the cart from it. */
    @Test
    fun aProductOfTheAddOnsDeliveryTypeGoesToTheCartFromItsPage() {
        val header = openProduct("/sunflower-smiles-1001ssb")
        // Emptied after the page opens, so a quantity of 1 below can only come from this test's
        // add-to-cart.
        val cart = emptyCartOfTheLocalServer()
        assertEquals(listOf("S1006A", "S1006B"), viewModel.productOptions.value.map { it.id })
        header.viewLocationSelector.editEnterZip.setText("62701")
        header.viewLocationSelector.editEnterZip.onEditorAction(EditorInfo.IME_ACTION_DONE)
        awaitMain { viewModel.deliveryDateController.earliest.value != null }
        // Chooses the earliest date, which the wait above made sure is loaded.
        header.viewDeliveryDate.viewBackgroundFirstAvailable.performClick()
        awaitMain { viewModel.deliveryDateController.selected.value != null }
        header.buttonAddToCart.performClick()
        awaitMain { cart.cartItemQuantity.value == 1 }
        assertEquals(1, cart.cartItemQuantity.value)
    }

    @Test
    fun theCookieTinTakesItsLinesThenItsFlavours() {
        val header = openProduct("/personalized-cookie-gift-tin-1019cgt")
        // Without personalization yet, the add-to-cart button opens the personalize dialog instead
        // of adding.
        header.buttonAddToCart.performClick()
        val personalize = awaitShown<PersonalizeGiftContentFragment>(R.id.dialog_personalize_gift)
        // The dialog must show two line fields before they are filled in order.
        awaitMain { personalize.requireView().all(R.id.edit_line_text).size == 2 }
        personalize.requireView().all(R.id.edit_line_text).zip(listOf("Happy", "Birthday")).forEach { (line, text) -> (line as EditText).setText(text) }
        personalize.binding.buttonSave.performClick()
        awaitMain { shown() == R.id.screen_product_detail && viewModel.selectedPersonalizeGiftData.value != null }
        assertEquals(listOf("Happy", "Birthday"), viewModel.selectedPersonalizeGiftData.value?.lines?.map { it.text })

        // With the lines saved, the same button now opens the flavour dialog.
        header.buttonAddToCart.performClick()
        awaitMain { shown() == R.id.dialog_cyo }
        assertEquals(R.id.dialog_cyo, shown())
    }

    @Test
    fun theGiftMessageChosenComesBackToTheHeader() {
        val header = openProduct("/classic-red-rose-bouquet-1001rrb")
        header.viewOptionalGiftMessage.topContainer.performClick()
        val giftMessage = awaitShown<GiftMessageDialogFragment>(R.id.dialog_gift_message)
        // Checks the no-message option and confirms. The header's greetingInput then records that
        // choice.
        giftMessage.binding.rbNoGiftMessage.isChecked = true
        giftMessage.onCtaClicked()
        awaitMain { viewModel.greetingInput.value != null }

        assertTrue(viewModel.greetingInput.value!!.isNoGiftMessageSelected)
    }
}
