/*
 * Hosts a ViewPager2 of testimonial pages backed by an IdeasPageViewModel. The binding receives
 * the view model and an indicator callback that moves the pager to a tapped index. onViewCreated
 * builds a TestimonialAdapter from the current subContents, spaces the pages with a margin
 * transformer, and keeps the pager hidden until 500 ms after start. PageChangeListener writes each
 * selected page into selectedIndex. It also reports the first scroll of every drag, passing the
 * new and previous fractional positions.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote

import java.util.function.IntConsumer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.resources.R
import app.ui.binding.ModuleTestimonialExchangeBinding
import app.base.ui.BindingFragment
import kotlinx.coroutines.delay
import app.strings.StringLookup

class TestimonialFragment : BindingFragment<ModuleTestimonialExchangeBinding>() {

    private val viewModel by viewModels<IdeasPageViewModel>()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ModuleTestimonialExchangeBinding =
        ModuleTestimonialExchangeBinding.inflate(inflater, container, false)
            .also {
                it.viewModel = viewModel
                it.onIndicatorClicked = IntConsumer { index -> setCurrentPage(index) }
            }

    fun setCurrentPage(index: Int) {
        // The true argument makes the pager animate to the page, so scroll callbacks fire as they
        // do for a swipe.
        binding.viewPagerTestimonial.setCurrentItem(index, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pager = binding.viewPagerTestimonial
        // The adapter receives subContents.value as it stands when the view is created.
        val adapter = TestimonialAdapter(viewModel.subContents.value, viewLifecycleOwner)

        val pageMargin = resources.getDimensionPixelOffset(R.dimen.testimonial_exchange_item_spacing)

        // Keeps two pages on each side of the current one laid out beyond the visible area.
        pager.offscreenPageLimit = 2
        pager.adapter = adapter
        pager.setPageTransformer(MarginPageTransformer(pageMargin))
        pager.registerOnPageChangeCallback(PageChangeListener())
        pager.visibility = View.INVISIBLE

        // launchWhenStarted suspends while the lifecycle is below STARTED, so the 500 ms delay
        // counts only once started.
        lifecycleScope.launchWhenStarted {
            delay(500L)
            pager.visibility = View.VISIBLE
        }
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        private var isScrollStarted = false
        /**
         * The last position plus offset seen, e.g. page 1 at offset 0.25 stores 1.25; it is passed
         * as the previous value of a swipe.
         */
        private var sumOfPositionAndPositionOffset = 0f
        private var isLogSwipeEvent = false

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)

            // A new drag marks the next scroll callback as a swipe to log
            if (!isScrollStarted && state == ViewPager2.SCROLL_STATE_DRAGGING) {
                isScrollStarted = true
                isLogSwipeEvent = true
            } else {
                // Any other state, settling or idle, clears the flag, so the next DRAGGING counts
                // as a new swipe.
                isScrollStarted = false
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            // Logs only the first scroll after a drag begins, e.g. a drag from 2.0 to 1.9 sends
            // (1.9, 2.0).
            if (isLogSwipeEvent) {
                viewModel.loggedSwipeEvents(
                    position.plus(positionOffset),
                    sumOfPositionAndPositionOffset,
                )
                isLogSwipeEvent = false
            }

            // Updated on every callback, so the stored value always trails the current scroll
            // position by one call.
            sumOfPositionAndPositionOffset = position.plus(positionOffset)
        }

        override fun onPageSelected(position: Int) {
            viewModel.selectedIndex.value = position
        }
    }

    companion object {
        /**
         * screenName may be null and is stored under a key taken from StringLookup.
         */
        operator fun invoke(screenName: String? = null): TestimonialFragment = TestimonialFragment().apply {
            arguments = bundleOf(
                StringLookup.lookupStringFlagged("10325") to screenName
            )
        }
    }
}
