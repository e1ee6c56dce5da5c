/*
 * Shows subscription product cards in a horizontal scroll view, keeping a line indicator and the
 * view model's selected index in step with the scroll position. onViewCreated sets the
 * accessibility role, starts collecting viewModel.subContents while the view is STARTED and
 * installs three touch and scroll listeners. Each emission rebuilds every card and refreshes the
 * FAQ title. Scrolling turns the offset into a fraction of scrollRange and then into an index,
 * while indicator clicks turn an index back into an offset. The last fraction is logged once a
 * touch ends.
 */
package app.ui.shop.subscription

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.ui.binding.ShopSubscriptionBinding as SubscriptionModuleBinding
import app.shop.subscription.ui.SubscriptionViewModel
import app.support.AccessibilityHelper
import app.support.navigation.navigateToDestinationId
import app.base.ui.BindingFragment
import com.shop.mobile.app.ui.content.cards.ProductCardBinder
import common.strings.ResourceStrings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class SubscriptionModuleFragment : BindingFragment<SubscriptionModuleBinding>() {

    /**
     * Resolved on first use and scoped to this fragment, so the binding and the listeners share
     * one instance.
     */
    private val viewModel by lazy { ViewModelProvider(this)[SubscriptionViewModel::class.java] }
    /**
     * Bindings of the cards now attached to the container; renderSubscriptionProducts replaces the
     * list and onDestroyView empties it.
     */
    private var cardBindings = mutableListOf<ViewDataBinding>()
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): SubscriptionModuleBinding {
        return SubscriptionModuleBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@SubscriptionModuleFragment.viewModel
            setOnIndicatorClicked { index -> smoothScrollToIndex(index) }
            setOnLearnMoreClick { showFaqDialog() }
        }
    }

    /**
     * Largest horizontal scroll offset, found as content width minus the scroll view's inner
     * width. For example, content 1000 px and a 400 px view with 20 px padding on each side gives
     * 1000 - 360 = 640.
     */
    private val scrollRange: Float
        get() {
            val containerWidth = binding.containerSubscriptionProducts.width
            val scrollViewWidth = binding.hsvContainer.run {
                width - paddingStart - paddingEnd
            }
            return (containerWidth - scrollViewWidth).toFloat()
        }

    /**
     * Last scroll fraction, written by ScrollChangeListener and read by HsvTouchListener when it
     * logs a swipe.
     */
    private var scrollPercentage: Float = 0f

    /**
     * Maps an index to an even share of scrollRange: with 3 items and a range of 640, index 1
     * gives 0.5 and scrolls to 320. One item or none gives 0. The local fraction shadows the
     * field, so the field only changes through the scroll listener as the scroll runs.
     */
    private fun smoothScrollToIndex(index: Int) {
        val numberOfItems = viewModel.itemCount.value

        // Calculate the scroll percentage for the given index
        val scrollPercentage = if (numberOfItems > 1) index / (numberOfItems - 1).toFloat() else 0f

        // Calculate the target scroll position
        val targetScrollPosition = scrollRange * scrollPercentage

        // Smoothly scroll to the target position
        binding.hsvContainer.smoothScrollTo(targetScrollPosition.roundToInt(), 0)
    }


    private fun showFaqDialog() {
        // The FAQ content from the view model is passed in a bundle under a key read from
        // ResourceStrings.
        eventBus.navigateToDestinationId(
            R.id.dialog_subscription_faq,
            bundleOf(ResourceStrings.get("10286") to viewModel.faq)
        )
    }

    /**
     * Sets the accessibility delegates for the views in the binding object.
     *
     * Sets the accessibility role of the 'Learn More' container to "Link".
     */
    private fun setAccessibilityDelegates() {
        binding.llLearnMore.run {
            AccessibilityHelper.setAccessibilityRole(this, "Link")
        }
    }

    private fun observeSubscriptions() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeat when lifecycle state is STARTED
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.subContents.collect { products ->
                        binding.apply {
                            // The FAQ title is set both as the button text and as the container's
                            // content description on every emission.
                            this.buttonLearnMore.text = this@SubscriptionModuleFragment.viewModel.getFaqTitle()
                            this.llLearnMore.contentDescription = this@SubscriptionModuleFragment.viewModel.getFaqTitle()
                        }
                        renderSubscriptionProducts(products)
                    }
                }
            }
        }
    }

    private fun renderSubscriptionProducts(contents: List<ProductContent>) {
        binding.containerSubscriptionProducts.run {
            // All old cards are removed before the new ones are built, so no card is shown twice;
            // an empty list leaves the container empty.
            removeAllViews()
        }
        cardBindings.clear()
        cardBindings = contents.map {
            ProductCardBinder.newCard(
                content = it,
                variation = ContentVariation.SHOP_SUBSCRIPTION,
                root = binding.containerSubscriptionProducts,
                attachToRoot = true,
            )
        } as MutableList<ViewDataBinding>
    }

    override fun onDestroyView() {
        // Dropped before super so no card binding is held after the view is gone.
        cardBindings.clear()
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAccessibilityDelegates()
        observeSubscriptions()
        val linearLayout = binding.containerSubscriptionProducts

        // Set a listener for scroll changes
        binding.hsvContainer.setOnScrollChangeListener(ScrollChangeListener(this, linearLayout))
        binding.hsvContainer.setOnTouchListener(HsvTouchListener(this))
        // Returning true marks every touch on the indicator strip as handled.
        binding.containerLineIndicatorHorizontalScroll.setOnTouchListener(ConsumeTouchListener())
    }

    companion object {
        const val ARG_CONTENT_TITLE = "content_title"

        private class ScrollChangeListener(
            private val fragment: SubscriptionModuleFragment,
            private val linearLayout: LinearLayout
        ) : View.OnScrollChangeListener {
            override fun onScrollChange(
                v: View?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Between 0 and 1 while scrollX lies within scrollRange, e.g. 320 / 640 = 0.5.
                fragment.scrollPercentage = scrollX / fragment.scrollRange

                val numberOfChildren = linearLayout.childCount
                // Rounds the fraction to the nearest card: with 4 cards, 0.5 × 3 = 1.5 rounds to
                // 2.
                val selectedIndex = (fragment.scrollPercentage * (numberOfChildren - 1)).roundToInt()

                fragment.viewModel.selectedIndex.value = selectedIndex
            }
        }
        private class HsvTouchListener(private val fragment: SubscriptionModuleFragment) : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    // The log waits 500 ms, so it reads scrollPercentage after any scroll events
                    // in that time; it runs in the view's lifecycle scope and is cancelled with
                    // the view.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        delay(500)
                        fragment.viewModel.logSwipeEvents(fragment.scrollPercentage.toDouble())
                    }
                }
                // Returning false leaves the touch to the scroll view, so scrolling still works.
                return false
            }
        }
        private class ConsumeTouchListener : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
               return true
            }
        }
    }
}
