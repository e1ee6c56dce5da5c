/*
 * Shows product cards from a view model shared with the parent fragment, in a horizontally
 * scrolling strip, and keeps the scroll position and a selected index in step. Each contents list
 * collected while the view is started rebuilds the cards. Indicator clicks scroll to a card, and
 * scroll changes write back a selected index derived from the scroll fraction. When a touch ends,
 * that fraction is logged after a short delay.
 */
package app.ui.scroll

import java.util.function.IntConsumer
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.ui.BindingFragment
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.ui.binding.ModuleShoppertainmentZenriTiaBinding
import com.shop.mobile.app.ui.content.cards.ProductCardBinder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

internal class CyroMexCardFragment : BindingFragment<ModuleShoppertainmentZenriTiaBinding>() {

    private var scrollPercentage = 0f
    /**
     * Scoped to the parent fragment, so the instance is shared with anything else that uses the
     * same parent as its owner.
     */
    private val viewModel by viewModels<CarouselViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    private val cardBindings = mutableListOf<ViewDataBinding>()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ModuleShoppertainmentZenriTiaBinding.inflate(inflater, container, false)
        .apply {
            this.viewModel = this@CyroMexCardFragment.viewModel
            this.onIndicatorClicked = IntConsumer { position -> scrollToIndex(position) }
        }

    private fun populateCyroMex(contents: List<ProductContent>) {
        val layout = binding.containerCarousel
        val wrapper = binding.containerCyroMex

        layout.removeAllViews()
        // Cards are also detached from their current parent, because a single card sits in the
        // wrapper, which removeAllViews on the carousel does not clear.
        cardBindings.forEach { (it.root.parent as? ViewGroup)?.removeView(it.root) }
        cardBindings.clear()

        // Only exactly one item uses the single-card layout inside the wrapper; an empty list adds
        // nothing.
        if (contents.size == 1) {
            cardBindings += ProductCardBinder.newCard(
                contents.first(),
                ContentVariation.SINGLE_LIVE_SHOPPING,
                wrapper,
                true,
            )
        } else {
            contents.forEach {
                cardBindings += ProductCardBinder.newCard(
                    it,
                    ContentVariation.MULTIPLE_LIVE_SHOPPING,
                    layout,
                    true,
                )
            }
        }
    }

    private fun scrollRange(): Float {
        val layout = binding.containerCarousel
        val scroll = binding.containerHorizontalScroll
        val scrollWidth = scroll.width - scroll.paddingStart - scroll.paddingEnd

        // How far the content overflows the visible area: content 1200 wide in a 400 wide view
        // with 20 padding per side gives 1200 - 360 = 840.
        return (layout.width - scrollWidth).toFloat()
    }

    private fun scrollToIndex(index: Int) {
        val lastIndex = viewModel.itemCount.value - 1
        // With 5 items and index 2: 2 / 4 = 0.5, and 0.5 × 840 rounds to 420; with one item or
        // none the target is 0.
        val percentage = if (lastIndex > 0) index.toFloat() / lastIndex else 0f
        val target = (scrollRange() * percentage).roundToInt()

        binding.containerHorizontalScroll.apply {
            smoothScrollTo(target, 0)
        }
    }

    private fun observeContents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops when the view drops below STARTED and restarts on return, so
                // the cards are rebuilt again.
                launch { viewModel.contents.collect { populateCyroMex(it) } }
            }
        }
    }

    override fun onDestroyView() {
        // Drops the list's references to the card bindings so they are not kept past the view.
        cardBindings.clear()
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layout = binding.containerCarousel

        binding.containerHorizontalScroll
            .setOnScrollChangeListener { _, x: Int, _, _, _ ->
                scrollPercentage = x.toFloat() / scrollRange()
                val index = layout.childCount - 1
                viewModel.selectedIndex.value = (scrollPercentage * index).roundToInt()
            }
        binding.containerHorizontalScroll.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // Log the swipe once the scroll has had time to settle
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    viewModel.loggedSwipeEvents(scrollPercentage.toDouble())
                }
            }
            // Returning false lets the scroll view still handle the touch and scroll normally.
            false
        }
        // The indicator strip swallows all touches so it cannot be scrolled by hand
        binding.containerLineIndicatorHorizontalScroll.setOnTouchListener { _, _ -> true }
        observeContents()
    }
}
