/*
 * Checks the international collection screen two ways: by hosting the fragment in a bare
 * FragmentActivity and inspecting its child fragments, and by driving the countries module view
 * model directly. Both tests start the local server and the device start screen first, and
 * stopKoin after each test clears the graph they build.
 */
package app.ui.actions

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.cart.model.ProductContent
import app.resources.R
import app.start.StartScreen
import com.example.mobile.app.ui.content.assistance.AssistanceModuleFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/** The international collection screen (screen_international_countries) holds the countries module and the assistance module. */
@RunWith(RobolectricTestRunner::class)
class InternationalCollectionFragmentTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun theScreenPlacesTheCountriesAndTheAssistanceModules() {
        LocalServer.start()
        StartScreen.device()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme goes on the activity before setup() creates it, so views inflated under it get
        // the app's theme.
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        val screen = InternationalCollectionFragment().apply { arguments = bundleOf("is_on_shop_screen" to false) }
        // commitNow attaches the screen synchronously, and idling the main looper afterwards lets
        // it add its child modules before they are listed.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        ShadowLooper.idleMainLooper()
        val children = screen.childFragmentManager.fragments
        assertTrue(children.any { it is InternationalCountriesModuleFragment })
        assertTrue(children.any { it is AssistanceModuleFragment })
    }

    @Test
    fun theShopScreenFeaturesTheCountriesItHasWhenFewerThanThree() {
        LocalServer.start()
        StartScreen.device()
        // Two countries is below the threshold of three in the test name, so the featured list is
        // expected to be the whole list, unchanged and in order.
        val countries = listOf(ProductContent(title = "Canada"), ProductContent(title = "Mexico"))
        // Built with an empty SavedStateHandle, so nothing is restored and initialize alone
        // supplies the content.
        val viewModel = InternationalCountriesModuleViewModel(SavedStateHandle())
        viewModel.initialize(ProductContent(subContents = countries), isOnShopScreen = true)
        assertEquals(countries, viewModel.featuredSubContents.value)
    }
}
