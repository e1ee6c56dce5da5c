/*
 * Measures a CollapsibleContentView with one 500 px child at an exact width of 400 and an
 * unspecified height, so the view picks its own height. Collapsed with a 144 px cap it measures to
 * the cap and reports that it can collapse. Expanded, it measures to the child's full height.
 */
package app.ui.datepicker

import android.app.Application
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A collapsed section is cut to its cap and shows its whole content once expanded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollapsibleContentViewTest {

    @Test
    fun collapsedSectionIsCappedAndExpandedShowsAll() {
        val view = CollapsibleContentView(RuntimeEnvironment.getApplication())
        // The child is taller than the cap set next, so collapsing has something to cut.
        view.addView(View(view.context), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500))
        view.maxCollapsedHeight = 144

        view.isCollapsed = true
        // With an UNSPECIFIED height the view is free to choose its height, which shows the cap at
        // work.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // 144 is the smaller of the child's 500 and the 144 cap. Because the content exceeds the
        // cap, isCollapsible is true.
        assertEquals(144, view.measuredHeight)
        assertTrue(view.isCollapsible.value)

        view.isCollapsed = false
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Once expanded, the height follows the child's 500 px again.
        assertEquals(500, view.measuredHeight)
    }
}
