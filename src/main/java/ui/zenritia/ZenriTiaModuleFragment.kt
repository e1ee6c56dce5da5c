/*
 * Shows one module's content cards as a horizontal carousel whose scroll position is tied to a
 * selected index in a view model shared with the parent fragment. onCreate passes the fragment
 * arguments to that view model before any view exists. Once the view is created, the fragment
 * watches the contents, FAQ and loading flows while the view is started, rebuilding every card
 * whenever contents emit. Scroll changes update the selected index, indicator taps scroll the
 * carousel to a card, and a card's action adds it to the cart and then asks an enclosing cart
 * screen to scroll.
 */
package ui.zenritia

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.strings.StringLookup
import app.resources.R
import app.cart.model.AddonCategory
import app.cart.model.ContentVariation
import app.ui.binding.ModuleZenriTiaBinding
import app.support.CarouselLayout
import app.support.navigation.postNavigation
import app.support.showToastMessage
import app.base.ui.BindingFragment
import com.store.android.app.ui.cart.screen.CartScreenFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import com.shop.mobile.app.ui.content.cards.ProductCardBinder
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the content cards of a module in a horizontally scrolling carousel.
 */
class ZenriTiaModuleFragment : BindingFragment<ModuleZenriTiaBinding>() {

    companion object {
        /**
         * Delay in milliseconds between the end of a swipe touch and logging the swipe.
         */
        const val SWIPE_EVENT_DELAY = 500L
        @JvmField
        val ARG_TITLE = StringLookup.lookupStringFlagged("9881")
        const val ARG_UID = "uid"
        const val ARG_VARIATION = "variation"

        /**
         * Builds the fragment with its arguments bundled; onCreate reads them back by the same
         * keys.
         */
        operator fun invoke(
            variation: ContentVariation,
            title: String?,
            screenName: String? = null,
            uid: String? = null
        ) = ZenriTiaModuleFragment().apply {
            arguments = bundleOf(
                ARG_VARIATION to variation,
                "title" to title,
                StringLookup.lookupStringFlagged("9741") to screenName,
                ARG_UID to uid
            )
        }
    }

    /**
     * Scoped to the parent fragment, so the parent and other fragments using that owner share this
     * instance; it throws if there is no parent fragment.
     */
    private val viewModel: ZenriTiaModuleViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Created in onCreate; showLoadingDialog depends on it being initialised.
     */
    private lateinit var loadingDialog: AlertDialog

    /**
     * Scroll position relative to the scrollable width of the carousel, reported with swipe events
     */
    private var scrollPercentage = 0f

    /**
     * Holds one binding per card currently in the carousel; it is emptied whenever the cards are
     * rebuilt and when the view is destroyed.
     */
    private val cardBindings = ArrayList<ViewDataBinding>()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) = ModuleZenriTiaBinding.inflate(
        inflater,
        container,
        false
    ).apply {
        // onCreate has already passed the arguments to the view model, so variation can be read
        // here.
        if (this@ZenriTiaModuleFragment.viewModel.variation == ContentVariation.WRAP_UP) {
            containerCarousel.adjustChildrenToMaxHeight = true
        }

        this.viewModel = this@ZenriTiaModuleFragment.viewModel
        setOnIndicatorClicked { index -> smoothScrollToIndex(index) }
        setOnLearnMoreClick { view -> handleLearnMoreClick(view) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.containerCarousel.apply {
            // Inside apply, this is containerCarousel, which is passed on so the index can be
            // derived from its child count.
            binding.containerHorizontalScroll.setOnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
                updateScrollPercentage(this, scrollView, scrollX, scrollY, oldScrollX, oldScrollY)
            }
            binding.containerHorizontalScroll.setOnTouchListener { scrollView, event ->
                handleSwipeTouch(scrollView, event)
            }
            // Returning true claims every touch on the indicator strip, so the user cannot drag
            // it.
            binding.containerLineIndicatorHorizontalScroll.setOnTouchListener { scrollView, event ->
                consumeTouch(scrollView, event)
            }
        }

        binding.containerCarousel.setDividerDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                when (viewModel.variation) {
                    ContentVariation.ARTICLE -> R.drawable.divider_horizontal_space_24dp
                    else -> R.drawable.divider_horizontal_space_12dp
                }
            )
        )

        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireContext works here because onCreate runs after the fragment is attached.
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())

        arguments?.apply {
            val variation = getSerializable(ARG_VARIATION) as? ContentVariation
            val title = getString("title")
            val screenName = getString("screen_name")
            val uid = getString(ARG_UID)
            viewModel.configure(variation, title, screenName, uid)
        }
    }

    override fun onDestroyView() {
        // Drops references to card views that belong to the destroyed view.
        cardBindings.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the message means the observer gets null when the view restarts and does not
        // show the old toast again.
        viewModel.errorMessage.value = null
    }

    private fun scrollToWrapUp() {
        // Does nothing unless the grandparent fragment is a CartScreenFragment.
        val parent = parentFragment?.parentFragment
        if (parent is CartScreenFragment) {
            parent.scrollToWrapUp()
        }
    }

    fun smoothScrollToIndex(index: Int) {
        // Maps the index linearly onto the overflow width. With 5 items and index 2, lastIndex is
        // 4, giving 0.5; with an overflow of 640 px the target x is 320. With one item or none it
        // scrolls to 0.
        val lastIndex = viewModel.itemCount.value - 1
        val scrollPercentage = if (lastIndex > 0) index.toFloat() / lastIndex else 0f
        val xPosition = carouselOverflowWidth() * scrollPercentage
        binding.containerHorizontalScroll.smoothScrollTo(xPosition.roundToInt(), 0)
    }

    /**
     * Returns how far the carousel can scroll: its full width minus the scroll view's inner width.
     * A 1600 px carousel in a 1000 px scroll view with 20 px padding on each side gives 1600 - 960
     * = 640.
     */
    private fun carouselOverflowWidth(): Float {
        return binding.containerCarousel.run {
            width - binding.containerHorizontalScroll.let {
                it.width - it.paddingStart - it.paddingEnd
            }
        }.toFloat()
    }

    fun handleLearnMoreClick(view: View) {
        postFaqEvent()
    }

    fun updateScrollPercentage(
        containerCarousel: CarouselLayout,
        scrollView: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Converts the scroll offset into a fraction of the overflow width and rounds it to the
        // nearest child. With scrollX 320 of 640 and 5 children, this gives 4 * 0.5 = 2.
        scrollPercentage = scrollX / carouselOverflowWidth()
        val value =
            ((containerCarousel.childCount - 1) * scrollPercentage).roundToInt()
        viewModel.selectedIndex.value = value
    }

    fun handleSwipeTouch(scrollView: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Runs in the view's lifecycle scope, so the coroutine is cancelled if the view is
                // destroyed during the delay. Waiting lets scrollPercentage follow any scrolling
                // that continues after the finger lifts.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(SWIPE_EVENT_DELAY)
                    viewModel.loggedSwipeEvents(scrollPercentage.toDouble())
                }
            }
        }
        // Returns false so the scroll view still handles the touch itself.
        return false
    }

    private fun consumeTouch(scrollView: View, event: MotionEvent) = true

    private fun observeViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                requireContext().showToastMessage(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the current
            // values when it is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.contents.collect {
                        // The emitted value is ignored; populateCards reads contents.value itself.
                        populateCards()
                    }
                }

                launch {
                    viewModel.faq.collect { faq ->
                        binding.tvLearnMore.text = faq?.title ?: getString(
                            R.string.label_shop_subscription_learn_more
                        )
                    }
                }

                launch {
                    viewModel.isLoading.collect(::showLoadingDialog)
                }
            }
        }
    }

    private fun populateCards() {
        val containerCarousel = binding.containerCarousel
        val variation = viewModel.variation
        // Clears existing cards before rebuilding, so repeated emissions do not duplicate them.
        containerCarousel.removeAllViews()
        cardBindings.clear()

        viewModel.contents.value.forEach { content ->
            // Cards of the shop subscription category carry the shop subscription category name
            val finalContent = if (variation == ContentVariation.SHOP_SUBSCRIPTION_CATEGORY) {
                content.copy(categoryName = AddonCategory.SHOP_SUBSCRIPTION_CP.categoryName)
            } else content

            cardBindings.add(
                ProductCardBinder.newCard(
                    finalContent,
                    variation = variation,
                    root = containerCarousel,
                    attachToRoot = true,
                    flagPassportEligibleRubrics = viewModel.flagPassportEligibleRubrics,
                    experimentData = viewModel.experimentData
                ) {
                    // Turns on the loading dialog through the isLoading collector before the
                    // add-to-cart request begins.
                    viewModel.isLoading.value = true
                    // Adds the item the card reports, or the card's own content if that is null,
                    // and scrolls to the wrap-up only through the completion callback.
                    viewModel.addWrapUpToCart(it ?: finalContent) {
                        scrollToWrapUp()
                    }
                }
            )
        }
    }

    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun postFaqEvent() {
        // Opens the FAQ dialog with the FAQ value held at the moment of the click.
        eventBus.postNavigation(
            R.id.dialog_subscription_faq,
            bundleOf(StringLookup.lookupStringFlagged("9883") to viewModel.faq.value)
        )
    }
}
