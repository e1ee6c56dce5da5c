/*
 * Launches the app, navigates to a wine product page and finds the header module fragment among
 * the nav host's fragments. Once the header's view model asks for age verification, the test
 * clicks the header's age-check button and waits for the dialog's content fragment. It sets that
 * view model's birthday to thirty years ago and a zip code, then validates. The test expects to
 * return to the product page with the header view model's selectedBirthdayZip ending in the zip
 * code that was entered.
 */
package app.ui.detailheader

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.flowers.ui.productdetail.ProductDetailScreenFragment
import app.resources.R
import app.testing.all
import app.testing.texts
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.ageverification.AgeVerificationContentFragment
import ui.ageverification.AgeVerificationDialogViewModel
import app.testing.awaitMain
import app.testing.launchApp

/** Wine on the product page: the header's age check opens the age verification, which asks for a birthday and zip code that come back to the header. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DetailHeaderAgeVerificationTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    /**
     * Waits, then asserts. A condition that is still false when the wait ends fails right here.
     */
    private fun waitFor(condition: () -> Boolean) {
        awaitMain(condition)
        assertTrue(condition())
    }

    @Test
    fun theAgeCheckHandsTheBirthdayAndZipCodeBack() {
        val activity = launchApp()
        val navController = Navigation.findNavController(activity, R.id.container_nav_host)
        navController.navigate(R.id.screen_product_detail, bundleOf(ProductDetailScreenFragment.ARG_PRODUCT_URL to "/red-wine-duo-1030rwd"))
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        // Looked up on every call because the fragment may be created later or made again. It is
        // null while there is no such fragment or there are several.
        val header = { host.all().filterIsInstance<DetailHeaderModuleFragment>().singleOrNull() }
        waitFor { header()?.view != null }
        // The header's view model is scoped to its parent fragment, and selectedBirthdayZip is
        // read from that same instance at the end.
        val viewModel = ViewModelProvider(header()!!.requireParentFragment())[DetailHeaderViewModel::class.java]
        waitFor { viewModel.showAgeVerification.value }

        // The header's age check (view_product_details_age_verification): with no birthday yet, its button.
        ((header()!!.requireView() as ViewGroup).getChildAt(7) as ViewGroup).getChildAt(1).performClick()
        waitFor { navController.currentDestination?.id == R.id.dialog_age_verification }
        val ageCheck = { host.all().filterIsInstance<AgeVerificationContentFragment>().singleOrNull() }
        waitFor { ageCheck()?.view != null }
        val asked = listOf(R.string.label_dialog_confirmation_swear, R.string.label_dialog_confirmation_enter_date_of_birth, R.string.label_dialog_confirmation_enter_destination)
        // The dialog must show all three prompts as text somewhere in its view tree.
        assertTrue(ageCheck()!!.requireView().texts().containsAll(asked.map(activity::getString)))
        val ageViewModel = ViewModelProvider(ageCheck()!!)[AgeVerificationDialogViewModel::class.java]
        ageViewModel.birthday.value = LocalDate.now().minusYears(30)
        ageViewModel.zipCodeController.setAndValidateZipCodeAvoidingDuplicateApi(zipCode = "02110")
        // validateWineDelivery is called only after the zip code has been checked as valid.
        waitFor { ageViewModel.zipCodeController.isValid.value }
        ageViewModel.validateWineDelivery()

        waitFor { navController.currentDestination?.id == R.id.screen_product_detail }
        // The failure message shows the actual value.
        assertTrue(viewModel.selectedBirthdayZip.value, viewModel.selectedBirthdayZip.value.endsWith("02110"))
    }
}
