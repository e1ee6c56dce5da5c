/*
 * Shows testimonial quotes in a ViewPager2 carousel that wraps around endlessly. onCreate asks
 * TestimonialsViewModel to load quotes, and onStart collects testimonialEntries and rebuilds the
 * pager for each emitted list. PagerAdapter puts a copy of the last entry before the first and a
 * copy of the first after the last. When a swipe settles on either copy, the page callback jumps
 * without animation to the matching real page, and each selection is written to selectedIndex as a
 * real index.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import app.support.DimensionUtils
import app.ui.binding.TestimonialQuoteBinding
import app.cart.model.Quote
import app.base.ui.BindingFragment
import kotlinx.coroutines.Job

class TestimonialQuoteModuleFragment : BindingFragment<TestimonialQuoteBinding>() {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TestimonialQuoteBinding =
        TestimonialQuoteBinding.inflate(inflater, container, false).also { binding ->
            binding.viewModel = viewModel
            binding.setOnIndicatorClicked { scrollToIndex(it) }
        }

    fun scrollToIndex(index: Int) {
        // Converts a real index to a view position: page 0 holds the wrap copy, so real entry 0
        // sits at view position 1.
        binding.viewPagerTestimonial.setCurrentItem(index + 1, true)
    }

    private val viewModel by viewModels<TestimonialsViewModel>()
    /**
     * Kept so onStart can cancel the previous collection before launching a new one.
     */
    private var entriesJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onLoadQuotes()
    }

    private fun setupPager(
        entries: List<Quote>
    ) {
        binding.viewPagerTestimonial.apply {
            clipToPadding = false
            clipChildren = false
            // With clipping off and 50dp side padding, neighbouring pages show at the edges, and
            // two offscreen pages per side stay created.
            offscreenPageLimit = 2

            val px = DimensionUtils.dpTpPx(50f).toInt()
            binding.viewPagerTestimonial.setPadding(px, 0, px, 0)

            val mPageMarginPx = DimensionUtils.dpTpPx(15f).toInt()

            binding.viewPagerTestimonial.setPageTransformer(MarginPageTransformer(mPageMarginPx))

            val pagerAdapter = PagerAdapter(this@TestimonialQuoteModuleFragment, entries)
            binding.viewPagerTestimonial.adapter = pagerAdapter

            binding.viewPagerTestimonial.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // View position to jump to once scrolling stops; -1 means no jump is pending.
                private var jumpPosition = -1

                override fun onPageScrollStateChanged(state: Int) {
                    when {
                        state == ViewPager2.SCROLL_STATE_IDLE -> {
                            if (jumpPosition >= 0) {
                                // Waiting for idle lets the swipe finish on the copy before
                                // switching, without animation, to the identical real page.
                                binding.viewPagerTestimonial.setCurrentItem(jumpPosition, false)
                                jumpPosition = -1
                            }
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    viewModel.selectedIndex.value =
                        pagerAdapter.mapViewPositionToRealPosition(position)

                    when {
                        // With 3 entries, view 0 shows entry 2, so the pager jumps to view 3; view
                        // 4 shows entry 0, so it jumps to view 1.
                        position == 0 -> {
                            jumpPosition = pagerAdapter.getRealCount()
                        }
                        position == pagerAdapter.getRealCount() + 1 -> {
                            jumpPosition = 1
                        }
                    }
                }
            })

            // Starts on the first real entry, not on its wrap copy.
            binding.viewPagerTestimonial.setCurrentItem(1, false)
        }
    }

    // Adds one extra page at each end so the pager can wrap around endlessly.
    inner class PagerAdapter(fragment: Fragment, private val entries: List<Quote>) :
        FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment =
            QuoteFragment(entries[mapViewPositionToRealPosition(position)])

        /**
         * For example, 3 entries give 5 pages, showing entries 2, 0, 1, 2, 0.
         */
        override fun getItemCount(): Int = entries.size + 2

        fun getRealCount(): Int = entries.size

        fun mapViewPositionToRealPosition(position: Int): Int {
            return when (position) {
                0 -> {
                    getRealCount() - 1
                }
                getRealCount() + 1 -> {
                    0
                }
                else -> {
                    position - 1
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        entriesJob?.cancel()
        // launchWhenStarted suspends collection while the fragment is below STARTED.
        entriesJob = lifecycleScope.launchWhenStarted {
            viewModel.testimonialEntries.collect { entries ->
                setupPager(entries)
            }
        }
    }
}
