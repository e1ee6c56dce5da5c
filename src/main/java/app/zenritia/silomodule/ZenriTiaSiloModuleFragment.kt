/*
 * Shows a horizontally scrolling carousel of product cards and shares a CarouselViewModel with the
 * parent fragment. Arguments carry a variation and a title, which are passed to the view model in
 * onCreate. Once the view exists, a collector tied to the view lifecycle rebuilds every card each
 * time contents emits, then resets selectedIndex to 0. Scrolling is turned into a fraction of the
 * scrollable overflow, which sets selectedIndex and, 500 ms after a finger lifts, is logged as a
 * swipe. Indicator clicks work the other way, turning an index back into a scroll offset.
 */
package app.zenritia.silomodule

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.base.ui.BindingFragment
import app.cart.model.ContentVariation
import app.ui.binding.CardCarouselBinding
import com.shop.mobile.app.ui.content.cards.ProductCardBinder
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ZenriTiaSiloModuleFragment : BindingFragment<CardCarouselBinding>() {

    private val cardBindings = mutableListOf<ViewDataBinding>()
    /**
     * The view model is scoped to the parent fragment, so the parent and this fragment see the
     * same state; requireParentFragment throws if there is no parent fragment.
     */
    private val viewModel by viewModels<CarouselViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Fraction of the overflow scrolled, written by updateScrollPercentage and read by the delayed
     * swipe log.
     */
    private var scrollPercentage = 0f

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CardCarouselBinding.inflate(inflater, container, false).apply {
            viewModel = this@ZenriTiaSiloModuleFragment.viewModel
            onIndicatorClicked = java.util.function.IntConsumer { index -> scrollToIndex(index) }
        }

    private fun onScrollTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // After the delay, the logged value is whatever scrollPercentage holds then, including
            // scroll changes that arrived after the finger lifted.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> viewLifecycleOwner.lifecycleScope.launch {
                delay(SWIPE_EVENT_DELAY)
                viewModel.loggedSwipeEvents(scrollPercentage.toDouble())
            }
        }
        // Returning false leaves the event to the scroll view, so scrolling itself is not blocked.
        return false
    }

    private fun onTouchConsume(view: View, event: MotionEvent): Boolean {
        return true
    }

    private fun scrollToIndex(selectedIndex: Int) {
        val lastIndex = viewModel.itemCount.value - 1
        // With 5 items and index 2, progress is 2 / 4 = 0.5, or half the overflow; zero or one
        // item gives 0, which avoids dividing by zero.
        val progress = if (lastIndex > 0) selectedIndex.toFloat() / lastIndex else 0f
        val endX = carouselOverflow() * progress

        binding.containerHorizontalScroll.smoothScrollTo(endX.roundToInt(), 0)
    }

    private fun carouselOverflow(): Float {
        val container = binding.containerCarousel
        val horizontalScroll = binding.containerHorizontalScroll

        val horizontalScrollViewWidth =
            horizontalScroll.width - horizontalScroll.paddingStart - horizontalScroll.paddingEnd

        // Content width minus the visible width inside padding; for example, content 1000, view
        // 400 with 20 padding per side gives 1000 - 360 = 640.
        return (container.width - horizontalScrollViewWidth).toFloat()
    }

    private fun updateScrollPercentage(
        linearLayout: LinearLayout,
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // For example, scrollX 320 over an overflow of 640 gives 0.5; with 5 children, pos is 2.0,
        // so index 2 is selected.
        scrollPercentage = scrollX / carouselOverflow()

        val pos = (linearLayout.childCount - 1) * scrollPercentage
        viewModel.selectedIndex.value = pos.roundToInt()
    }

    private fun collectCardUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.contents.collect {
                        refreshCards()
                    }
                }
            }
        }
    }

    private fun refreshCards() {
        with(binding.containerCarousel) {
            val variation = viewModel.variation

            // Cards are rebuilt from scratch, so cardBindings is cleared alongside the views to
            // keep the two lists in step.
            removeAllViews()
            cardBindings.clear()

            viewModel.contents.value.forEach {
                val binding = ProductCardBinder.newCard(it, variation, this, true)
                cardBindings.add(binding)
            }
            // Any rebuild moves the selection back to the first card.
            viewModel.selectedIndex.value = 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The as? cast yields null when the argument is missing or has another type.
            val variation = getSerializable(ARG_VARIATION) as? ContentVariation
            val title = getString(ARG_TITLE)

            viewModel.updateVariationAndTitle(variation, title)
        }
    }

    override fun onDestroyView() {
        // Drops the card bindings so they do not outlive the destroyed view.
        cardBindings.clear()
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(containerCarousel) {
                containerHorizontalScroll.setOnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
                    updateScrollPercentage(this, scrollView, scrollX, scrollY, oldScrollX, oldScrollY)
                }

                containerHorizontalScroll.setOnTouchListener(::onScrollTouch)
                // The line indicator consumes every touch it receives
                containerLineIndicator.setOnTouchListener(::onTouchConsume)

                // ARTICLE cards get 24dp spacing and every other variation gets 12dp.
                val dividerId = when (this@ZenriTiaSiloModuleFragment.viewModel.variation) {
                    ContentVariation.ARTICLE -> R.drawable.divider_horizontal_space_24dp
                    else -> R.drawable.divider_horizontal_space_12dp
                }
                dividerDrawable = AppCompatResources.getDrawable(requireContext(), dividerId)
            }
        }
        // Started last because it uses viewLifecycleOwner, which exists only once the view has
        // been created.
        collectCardUpdates()
    }

    companion object {
        private const val ARG_VARIATION = "variation"
        private const val ARG_TITLE = "title"
        private const val SWIPE_EVENT_DELAY = 500L

        /**
         * Lets callers write ZenriTiaSiloModuleFragment(variation, title); the arguments bundle
         * is kept when the fragment is recreated.
         */
        operator fun invoke(variation: ContentVariation, title: String?) = ZenriTiaSiloModuleFragment().apply {
            // bundleOf stores the enum as a Serializable, which matches the getSerializable read
            // in onCreate.
            arguments = bundleOf(
                ARG_VARIATION to variation,
                ARG_TITLE to title,
            )
        }
    }
}
