/*
 * Exercises search through the running app. Each test launches it and reaches the search screen
 * through an app bar. It then works on views found by walking the shown view tree rather than by
 * id, and waits on the main looper until the expected texts or destinations appear. The helpers
 * build on each other: screen finds the nav host's current fragment, shown lists its visible
 * views, child finds a nested fragment by type, and tapSearch and submit drive input and then
 * wait. Koin is stopped after each test.
 */
package app.shell.browser.view.ui.controls.history

import android.os.SystemClock
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.tracking.FeatureFlags
import app.flowers.ui.productdetail.ProductDetailScreenFragment
import app.resources.R
import app.testing.all
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.navController
import app.testing.open
import app.ui.content.appbar.AppBarFragment
import app.ui.hostbridge.SearchSuggestionsFragment
import app.ui.searchtop.SearchTopProductsFragment
import com.example.shop.app.ui.shop.search.results.SearchResultsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import ui.filter.FilterModalDialogFragment

/**
 * Search as a user reaches it: the app bar's search button on home and on a listing, the top products before a term
 * is typed, the content server's suggestions while typing, a term's results, the filter sheet over them, and a result
 * that opens its product's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchScreenTest {

    @After
    fun stopTheApp() = stopKoin()

    /**
     * Takes the last child fragment of the nav host as the screen on show. The !! fails at once if
     * the host is missing.
     */
    private fun FragmentActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.container_nav_host)!!.childFragmentManager.fragments.last()

    /**
     * Walks depth-first, parent before children. A view that is not shown cuts off its whole
     * subtree. The order matters to callers that take first() or last().
     */
    private fun View.shown(): List<View> =
        if (!isShown) emptyList() else listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).shown() } } ?: emptyList())

    /**
     * Only TextViews contribute, including EditTexts and buttons that extend TextView, and each
     * gives its text as a plain string.
     */
    private fun FragmentActivity.shownTexts(): List<String> = screen().requireView().shown().mapNotNull { (it as? TextView)?.text?.toString() }

    /** Taps the search button of the screen's app bar (the last button that it shows) and waits for the search screen. */
    private fun FragmentActivity.tapSearch() {
        val appBar = screen().childFragmentManager.findFragmentById(R.id.container_app_bar) as AppBarFragment
        // Only ImageButtons are candidates, so a plain View or a MaterialButton in the bar is
        // never the one tapped.
        appBar.requireView().shown().filterIsInstance<ImageButton>().last().performClick()
        // The as? cast keeps the wait going while the previous screen is still current.
        awaitMain { (screen() as? SearchFragment)?.view?.isShown == true }
    }

    /**
     * Of the fragments that all() returns under the screen, one without a view yet is skipped, so
     * callers see null until it has been created.
     */
    private inline fun <reified T : Fragment> FragmentActivity.child(): T? = screen().all().filterIsInstance<T>().firstOrNull { it.view != null }

    /**
     * The empty-result text with an empty argument, used as a prefix that matches whatever term
     * fills it in.
     */
    private fun FragmentActivity.noResultText() = getString(R.string.template_screen_search_empty_description, "")

    /** Enters [term] and waits for its results, or for the text that there are none. */
    private fun FragmentActivity.submit(term: String) {
        // The results fragment from any earlier submit. The wait below needs a different instance,
        // so an earlier term's results do not satisfy it.
        val before = child<SearchResultsFragment>()
        // The first shown EditText is taken as the search field. The IME search action submits the
        // term.
        screen().requireView().shown().filterIsInstance<EditText>().first().apply { setText(term) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitMain {
            // Accepts either a text containing Result or one starting with the no-result prefix,
            // so the helper works for terms with and without hits.
            child<SearchResultsFragment>()?.takeIf { it !== before }?.requireView()?.shown().orEmpty()
                .any { it is TextView && (it.text.contains("Result") || it.text.startsWith(noResultText())) }
        }
    }

    @Test
    fun theHomeAppBarOpensSearch() {
        val activity = launchApp()
        // The home screen's app bar appears after launch, so the tap waits for its view.
        awaitMain { activity.screen().childFragmentManager.findFragmentById(R.id.container_app_bar)?.view != null }
        activity.tapSearch()
        assertEquals(R.id.screen_search, activity.navController().currentDestination?.id)
    }

    @Test
    fun aListingAppBarOpensSearch() {
        val activity = launchApp()
        activity.open(R.id.screen_product_listing, bundleOf("categoryUrl" to "/best-selling-flowers-gifts"))
        awaitMain { activity.screen().childFragmentManager.findFragmentById(R.id.container_app_bar)?.view != null }
        activity.tapSearch()
        assertEquals(R.id.screen_search, activity.navController().currentDestination?.id)
    }

    @Test
    fun theTopProductsAreLaidOutInAGrid() {
        val activity = launchApp()
        activity.tapSearch()
        // A lambda, so each call looks the list up again after layout has changed.
        val list = { activity.child<SearchTopProductsFragment>()?.requireView()?.shown()?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        // More than two children shows that product rows were bound, not just the empty container.
        awaitMain { (list()?.childCount ?: 0) > 2 }
        assertTrue(list()?.layoutManager is GridLayoutManager)
        // If either check fails, the message reports the count and the height.
        assertTrue("${list()?.childCount} products, ${list()?.height} high", list()!!.childCount > 2 && list()!!.height > 0)
    }

    @Test
    fun typingShowsTheSuggestionsOfTheContentServer() {
        val activity = launchApp()
        val flags = GlobalContext.get().get<FeatureFlags>()
        // Replaces FeatureFlags with a delegate that keeps every other answer of the current flags
        // but turns auto-suggest on.
        loadKoinModules(module { single<FeatureFlags> { object : FeatureFlags by flags { override fun isAutoSuggestEnabled() = true } } })
        activity.tapSearch()
        val field = activity.screen().requireView().shown().filterIsInstance<EditText>().first()
        field.setText("ro")
        // the suggestions wait till typing pauses for 300 ms
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        // Keeps the raw CharSequences, so that highlight can inspect their spans.
        val rows = { activity.child<SearchSuggestionsFragment>()?.requireView()?.shown()?.mapNotNull { (it as? TextView)?.text }.orEmpty() }
        val suggestions = { rows().map { it.toString() } }
        awaitMain { suggestions().isNotEmpty() }
        assertTrue(suggestions().toString(), "Classic Red Rose Bouquet" in suggestions())

        // "ros" suggests the same terms; their rows highlight the longer text
        val highlight = { rows().first().let { text -> (text as Spanned).getSpans(0, text.length, TextAppearanceSpan::class.java).map { text.getSpanEnd(it) - text.getSpanStart(it) } } }
        field.setText("ros")
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        // highlight() gives the length of each TextAppearanceSpan in the first row. For the three
        // typed letters of ros, one span of length 3 is expected.
        awaitMain { highlight() == listOf(3) }
        assertEquals(listOf(3), highlight())
    }

    @Test
    fun theNoResultTextShowsOnlyWithoutResults() {
        val activity = launchApp()
        activity.tapSearch()
        activity.submit("rose")
        // For a term with results, no shown text may start with the empty-result prefix.
        assertFalse(activity.shownTexts().toString(), activity.shownTexts().any { it.startsWith(activity.noResultText()) })
        activity.submit("tulip")
        // The tulip term is expected to have no results, so the empty-result text must show.
        assertTrue(activity.shownTexts().toString(), activity.shownTexts().any { it.startsWith(activity.noResultText()) })
    }

    @Test
    fun aTickedBoxFiltersTheResultsUntilReset() {
        val activity = launchApp()
        // the price range alone, without the brand section that its flag adds
        app.payload.SdkFacade.setFeatureFlag("isShowBrandSectionInFilter", false)
        activity.tapSearch()
        activity.submit("rose")
        // The first shown MaterialButton in the results is taken as the filter button.
        val filterButton = { activity.child<SearchResultsFragment>()!!.requireView().shown().filterIsInstance<com.google.android.material.button.MaterialButton>().first() }
        // The sheet is a dialog fragment, so its views live in the dialog window's decor view and
        // not under the results fragment's view. It is null until the sheet is shown.
        val sheet = { activity.child<SearchResultsFragment>()!!.childFragmentManager.fragments.filterIsInstance<FilterModalDialogFragment>().firstOrNull()?.dialog?.window?.decorView }
        filterButton().performClick()
        // With the brand section off, the filter list is expected to hold two sections, with the
        // price range at position 1.
        awaitMain { sheet()?.findViewById<RecyclerView>(R.id.rv_filter)?.childCount == 2 }
        // the price range: its first entry ticked where its box is, as a finger would
        val priceRange = { sheet()!!.findViewById<RecyclerView>(R.id.rv_filter)!!.findViewHolderForAdapterPosition(1)!!.itemView }
        priceRange().performClick()
        // takeIf isShown leaves the entries null until the section has expanded.
        val entries = { priceRange().findViewById<RecyclerView>(R.id.rv_filter_subcategories)!!.takeIf { it.isShown } }
        awaitMain { entries()?.findViewHolderForAdapterPosition(0) != null }
        val entry = entries()!!.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        val box = entry.shown().filterIsInstance<CheckBox>().first()
        // Both events share one down time, so ACTION_DOWN and ACTION_UP form a single tap. The tap
        // point is the box's centre in its parent's coordinates, dispatched to the entry.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            entry.dispatchTouchEvent(MotionEvent.obtain(time, time, it, box.left + box.width / 2f, box.top + box.height / 2f, 0))
        }
        val reset = { sheet()?.shown().orEmpty().filterIsInstance<TextView>().firstOrNull { it.text.startsWith("Reset") } }
        awaitMain { reset() != null }
        // One ticked entry shows as a count of 1 on the reset label.
        assertEquals("Reset (1)", reset()?.text?.toString())
        // apply
        (reset()!!.parent as ViewGroup).getChildAt(1).performClick()
        awaitMain { "1 filter" in activity.shownTexts() }
        // After applying, the results screen shows the filter count as (1).
        assertTrue(activity.shownTexts().toString(), "(1)" in activity.shownTexts())

        filterButton().performClick()
        awaitMain { reset() != null }
        reset()!!.performClick()
        // After reset, the wait is for the new count text. The check then also requires that 1
        // filter is gone.
        awaitMain { "(2)" in activity.shownTexts() }
        assertTrue(activity.shownTexts().toString(), "(2)" in activity.shownTexts() && "1 filter" !in activity.shownTexts())
    }

    @Test
    fun aTappedResultOpensItsProductPage() {
        val activity = launchApp()
        activity.tapSearch()
        activity.submit("rose")
        // The card is the parent of the title's TextView. The as? cast leaves null until the title
        // is shown.
        val card = { activity.child<SearchResultsFragment>()!!.requireView().shown().filterIsInstance<TextView>().firstOrNull { it.text == "Classic Red Rose Bouquet" }?.parent as? View }
        // A performClick before a listener is set would do nothing, so the wait is for the
        // listener.
        awaitMain { card()?.hasOnClickListeners() == true }
        card()!!.performClick()
        awaitMain { activity.navController().currentDestination?.id == R.id.screen_product_detail }

        // The product page receives the product's URL slug as its argument.
        assertEquals("classic-red-rose-bouquet-1001rrb",
            activity.navController().currentBackStackEntry?.arguments?.getString(ProductDetailScreenFragment.ARG_PRODUCT_URL))
    }
}
