/*
 * Shows the view model's featured product contents as cards in a flexbox container, two to a row.
 * Once the view exists, the fragment collects the view model's flow, and each emission rebuilds
 * the grid: it removes the old cards and any placeholder, then creates new cards through
 * ProductCardBinder. cardBindings and placeholderView track the children this fragment added, so
 * the next render removes only those children.
 */
package app.ui.trending.cardgrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.ui.BindingFragment
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.ui.binding.TrendingCardGridBinding
import com.shop.mobile.app.ui.content.cards.ProductCardBinder
import com.google.android.flexbox.FlexboxLayout
import kotlinx.coroutines.launch

/**
 * CardGridTrendingModuleFragment
 * This fragment displays a grid of product cards, two per row.
 */
class CardGridTrendingModuleFragment : BindingFragment<TrendingCardGridBinding>() {

    private val viewModel: CardGridTrendingViewModel by viewModels()
    /**
     * Bindings of the cards now in the container. renderCards removes that many children from
     * index 0, so it relies on these cards being the container's first children.
     */
    private val cardBindings = mutableListOf<ViewDataBinding>()
    private var placeholderView: View? = null

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = TrendingCardGridBinding.inflate(inflater, parent, false).apply {
        viewModel = this@CardGridTrendingModuleFragment.viewModel
    }

    private fun observeFeaturedContents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when the view
            // returns to STARTED, so cards are not rebuilt while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.featuredSubContents.collect {
                        renderCards(it, viewModel.variation)
                    }
                }
            }
        }
    }

    private fun renderCards(
        contents: List<ProductContent>,
        type: ContentVariation,
    ) {
        val container = binding.flexCardContainer
        // The old cards must be removed before cardBindings is cleared; clearing first would make
        // the count zero and leave the old cards in place.
        container.removeViews(0, cardBindings.size) // Clear old views and bindings
        placeholderView?.let { container.removeView(it) }
        placeholderView = null
        cardBindings.clear()
        contents.forEachIndexed { index, content ->
            val cardBinding = ProductCardBinder.newCard(
                content,
                type,
                container,
                true,
                viewModel.flagPassportEligibleRubrics,
            )
            val cardView = cardBinding.root
            cardBindings.add(cardBinding) // keep track for cleanup
            val params = FlexboxLayout.LayoutParams(0, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                flexGrow = 1f
                // Even indexes start a new line, and with grow 1 and a zero basis each row splits
                // its width between two cards; for example, index 2 wraps and index 3 joins it.
                isWrapBefore = index % 2 == 0
            }
            cardView.layoutParams = params
        }

        // If odd number of cards, add invisible placeholder to keep layout even
        if (contents.size % 2 != 0) {
            // With 3 cards, card 2 sits alone on its row, and this zero-size space with the same
            // grow shares that row so the card takes half the width instead of all of it.
            val placeholder = Space(requireContext()).apply {
                layoutParams = FlexboxLayout.LayoutParams(
                    0,
                    0,
                ).apply {
                    flexGrow = 1f
                }
            }
            container.addView(placeholder)
            placeholderView = placeholder
        }
    }

    override fun onDestroyView() {
        // Drops references to views of the destroyed view hierarchy so they are not held past it.
        cardBindings.clear()
        placeholderView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeFeaturedContents()
    }

    companion object {
        const val ARG_CONTENT_TITLE = "title"
        const val TRENDING_PRODUCTS_ITEM_COUNT_HOME = 8

        /**
         * Builds the fragment with the title and screen name in its arguments; either may be null.
         */
        operator fun invoke(contentTitle: String? = null, screenName: String? = null): CardGridTrendingModuleFragment =
            CardGridTrendingModuleFragment()
                .apply {
                    arguments = bundleOf(
                        ARG_CONTENT_TITLE to contentTitle,
                        "screen_name" to screenName,
                    )
                }
    }
}
