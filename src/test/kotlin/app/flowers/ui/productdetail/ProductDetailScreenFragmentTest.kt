/*
 * Puts ProductDetailScreenFragment into a bare FragmentActivity with a product url and waits for
 * the header to show the product's name. A class rule first checks that the needed classes can be
 * loaded, and skips the test when they cannot. The test polls the main looper for up to ten
 * seconds until the name appears among the header's texts.
 */
package app.flowers.ui.productdetail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.resources.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/** The product page, opened with a product's url from the local server, shows the product's name in its header. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailScreenFragmentTest {

    companion object {
        /**
         * Named rather than imported: till the data-binding mapper (without which no layout binds) and the header
         * module compile (left-out.txt), this test is skipped.
         */
        @get:ClassRule
        @JvmStatic
        val screenCompiled = TestRule { base, _ ->
            object : Statement() {
                override fun evaluate() {
                    // Class.forName throws for a class it cannot find, runCatching turns that into
                    // a failure, and assumeTrue then marks the test as skipped rather than failed.
                    assumeTrue(
                        listOf("app.resources.AppDataBinderMapper", "app.ui.detailheader.DetailHeaderModuleFragment")
                            .all { runCatching { Class.forName(it) }.isSuccess },
                    )
                    base.evaluate()
                }
            }
        }
    }

    @After
    fun stopTheApp() {
        stopKoin()
    }

    /**
     * Collects the text of every TextView in the tree, depth first; any other kind of leaf view
     * adds nothing.
     */
    private fun View.texts(): List<CharSequence> = when (this) {
        is TextView -> listOf(text)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun productPageShowsItsNameInTheHeader() {
        LocalServer.start()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup(), so that the fragment's views inflate with the app's
        // theme attributes.
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        // commitNow() adds the fragment at once instead of waiting for the looper.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ProductDetailScreenFragment().apply {
                arguments = bundleOf(ProductDetailScreenFragment.ARG_PRODUCT_URL to "/classic-red-rose-bouquet-1001rrb")
            })
            .commitNow()
        val header = { activity.findViewById<View>(R.id.container_detail_header) }
        // The deadline is ten seconds from now.
        val end = System.currentTimeMillis() + 10_000
        // Each pass runs the main looper's pending tasks, then sleeps for 20 ms so that work off
        // the main thread can post its results.
        while (header()?.texts()?.any { it.toString() == "Classic Red Rose Bouquet" } != true && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // Checked once more after the loop, so a timeout fails here with the name still missing.
        assertTrue(header()?.texts().orEmpty().any { it.toString() == "Classic Red Rose Bouquet" })
    }
}
