/*
 * Shows a module of country cards fed by the view model's featuredSubContents flow, plus a "view
 * more" control that navigates to the full countries screen. onCreateBinding gives the binding the
 * view model and the click listener. onViewCreated sets an accessibility role, then collects the
 * flow while the view is at least STARTED, and each emission rebuilds every card. cardBindings
 * tracks the current cards' bindings and is emptied on each render and when the view is destroyed.
 */
package app.ui.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.ui.binding.ModuleInternationalCountriesBinding
import app.support.AccessibilityHelper
import app.support.events.navigate
import app.base.ui.BindingFragment
import com.shop.mobile.app.ui.content.cards.ProductCardBinder
import app.strings.StringLookup
import kotlinx.coroutines.launch

class InternationalCountriesModuleFragment :
    BindingFragment<ModuleInternationalCountriesBinding>() {

  companion object {
    const val ARG_IS_ON_SHOP_SCREEN = "is_on_shop_screen"
    const val HOME_COUNTRIES_COUNT = 3

    fun invoke(
        isOnShopScreen: Boolean,
        screenName: String? = null,
      ) =
        InternationalCountriesModuleFragment().apply {
          // The screen name is optional and may be stored as null in the arguments.
          arguments = bundleOf(StringLookup.decode("10082") to isOnShopScreen, "screen_name" to screenName)
        }
  }

  private val viewModel: InternationalCountriesModuleViewModel by viewModels()

  /**
   * Holds one binding per card from the latest render, in content order.
   */
  private val cardBindings = mutableListOf<ViewDataBinding>()

  override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
      ModuleInternationalCountriesBinding.inflate(inflater, container, false).apply {
        viewModel = this@InternationalCountriesModuleFragment.viewModel
        onViewMoreCountriesClick = View.OnClickListener { navigateToCountriesScreen() }
      }

  fun navigateToCountriesScreen() {
    // The navigation arguments are fixed: the shop-screen flag is false and the screen name is
    // "shop", whatever this fragment's own arguments hold.
    eventBus.navigate(
        destination = R.id.screen_international_countries,
        args = bundleOf(ARG_IS_ON_SHOP_SCREEN to false, "screen_name" to "shop"),
      )
  }

  private fun observeFeaturedSubContents() {
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection is cancelled when the view drops below STARTED and restarted when it returns,
      // so nothing renders into a stopped or destroyed view.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.featuredSubContents.collect { contents ->
            renderCountryCards(contents)
          }
        }
      }
    }
  }

  private fun setAccessibilityDelegates() {
      AccessibilityHelper.setAccessibilityRole(binding.clViewAllCountries, StringLookup.decode("10110"))
  }

  // Rebuilds one card per content entry inside the flex container.
  private fun renderCountryCards(contents: List<ProductContent>) {
    val container = binding.flexContainer
    // Clearing first keeps repeated emissions from stacking cards, and an empty list leaves the
    // container empty.
    container.removeAllViews()
    cardBindings.clear()

    contents.forEach { content ->
      val bandBinding =
          ProductCardBinder.newCard(
              content = content,
              variation = ContentVariation.INTERNATIONAL_COUNTRY,
              root = container,
              attachToRoot = true,
            )
      cardBindings.add(bandBinding)
    }
  }

  override fun onDestroyView() {
    // Releases card bindings so they are not held after their views are gone.
    cardBindings.clear()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setAccessibilityDelegates()
    observeFeaturedSubContents()
  }
}
