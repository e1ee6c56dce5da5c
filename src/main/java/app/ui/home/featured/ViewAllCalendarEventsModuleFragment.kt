/*
 * Shows a list of product contents, passed in the fragment arguments, as upcoming-calendar cards
 * inside a flex container. onCreate copies the title and the parcelable content list from the
 * arguments into FeaturedViewModel. onViewCreated then starts collecting the view model's
 * featuredSubContents, and every emission rebuilds all the cards. Card bindings are kept in a list
 * that is emptied on each render and when the view is destroyed.
 */
package app.ui.home.featured

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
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
import app.strings.StringLookup
import app.ui.binding.ModuleViewAllCalendarEventsBinding
import com.shop.mobile.app.ui.content.cards.ProductCardBinder
import kotlinx.coroutines.launch

class ViewAllCalendarEventsModuleFragment : BindingFragment<ModuleViewAllCalendarEventsBinding>() {
    private val viewModel: FeaturedViewModel by viewModels()
    /**
     * Holds the binding of each card currently attached to flexContainer, so no binding outlives
     * the view it belongs to.
     */
    private val cardBindings = mutableListOf<ViewDataBinding>()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ModuleViewAllCalendarEventsBinding {
        return ModuleViewAllCalendarEventsBinding.inflate(inflater, container, false).apply {
            viewModel = this@ViewAllCalendarEventsModuleFragment.viewModel
        }
    }

    private fun collectFeaturedContents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED, is cancelled when the
            // view is destroyed, and restarts if a new view is created.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.featuredSubContents.collect {
                        renderCards(it)
                    }
                }
            }
        }
    }

    private fun renderCards(contents: List<ProductContent>) {
        // Removing the old cards first makes each emission replace the cards rather than append to
        // them; an empty list leaves the container empty.
        binding.flexContainer.removeAllViews()
        cardBindings.clear()

        contents.forEach {
            // Because attachToRoot is true, each card view is added to flexContainer here, in list
            // order.
            val cardBinding = ProductCardBinder.newCard(
                content = it,
                variation = ContentVariation.UPCOMING_CALENDAR,
                root = binding.flexContainer,
                attachToRoot = true
            )
            cardBindings.add(cardBinding)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.title.value = arguments?.getString(ARG_TITLE)

        // If there are no arguments, or no list is stored under the key, the view model gets an
        // empty list and no cards are shown.
        viewModel.featuredSubContents.value =
            arguments?.let { bundle ->
                val key = StringLookup.lookupStringFlagged("10313")
                // On API 33 and later the type-checked overload is used; older versions fall back
                // to the deprecated untyped getter, which is why the warning is suppressed.
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelableArrayList(key, ProductContent::class.java)
                } else bundle.getParcelableArrayList(key)
            } ?: emptyList()
    }

    override fun onDestroyView() {
        cardBindings.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectFeaturedContents()
    }

    companion object {
        @JvmField
        val ARG_EVENTS = StringLookup.lookupStringFlagged("10312")
        const val ARG_TITLE = "tile"
    }
}
