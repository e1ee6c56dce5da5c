/*
 * Drives a product carousel module: it holds the carousel's contents, selected index, title, FAQ
 * section and loading or error state as observable flows and LiveData, and logs swipe analytics
 * and add-to-cart events. Collaborators are injected through Koin. configure sets the variation,
 * title and screen name, and for the "shop" screen it fetches FAQs in the background.
 * addWrapUpToCart calls the cart repository and then either sends a clickstream event or publishes
 * an error message. loggedSwipeEvents keeps the last scroll position so it can work out the
 * direction of each swipe.
 */
package ui.zenritia

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.network.constants.Result as ApiResult
import app.core.repository.datadog.DataDogRepository
import app.cart.model.AddonCategory
import app.cart.model.AnalyticsParam as AnalyticsKey
import app.cart.model.AnalyticsParam
import app.cart.model.AnalyticsEvent as CarouselEvent
import app.cart.model.ContentVariation
import app.cart.model.FaqSection
import app.cart.model.GenericApiResponse
import app.cart.model.ProductContent
import app.cart.model.AnalyticsEvent as RecommendedClickEvent
import app.cart.model.AnalyticsEvent as ShopSubscriptionEvent
import app.campaign.models.CampaignDetail
import app.campaign.models.CartItem
import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import app.cart.CartRepository
import com.example.mobile.app.data.repository.clickstream.ClickstreamService
import app.subscription.repository.SubscriptionRepository
import app.network.getErrorMessage
import app.support.AnalyticsTracker
import app.support.AppFlavor
import app.support.SwipeDirectionCalculator
import app.support.mapState
import app.support.orDefault
import app.strings.jbf6758ac
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ZenriTiaModuleViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {
  private val analyticsTracker: AnalyticsTracker by inject()
  private val apptimizeRepository: ApptimizeRepository by inject()
  private val subscriptionRepository: SubscriptionRepository by inject()
  private val resources: Resources by inject()
  private val checkoutRepository: CartRepository by inject()
  private val dataDogRepository: DataDogRepository by inject()
  private val clickstreamRepository: ClickstreamService by inject()

  /**
   * The previous scroll position is the baseline for working out swipe direction. It starts at
   * 0.0, so the first swipe is measured from 0.
   */
  private var currentScrollPercentage = 0.0

  var screenName: String? = null
  var experimentData: CampaignDetail? = null

  /**
   * Defaults to PRODUCT, and configure keeps the current value when it is passed null.
   */
  var variation = ContentVariation.PRODUCT
  val contents = MutableStateFlow(emptyList<ProductContent>())

  val itemCount: StateFlow<Int> = contents.mapState { it.size }

  /**
   * True only with two or more items; for example, one item gives false.
   */
  val showPageIndicator: StateFlow<Boolean> = contents.mapState { it.size > 1 }

  val selectedIndex = MutableStateFlow(0)
  val title = MutableStateFlow<String?>(null)
  val faq = MutableStateFlow<FaqSection?>(null)
  /**
   * Evaluated once at construction. It is true only when the flag is on and the saved
   * "screen_name" is not "passport_loyalty"; a missing screen name counts as a different screen.
   */
  val flagPassportEligibleRubrics = apptimizeRepository.isShowPassportEligibleRubricsOnCollection() && isNotPassportLoyaltyScreen(savedStateHandle)

  // Loading and error state
  val isLoading = MutableStateFlow(false)
  val errorMessage = MutableLiveData<String?>(null)

  /**
   * Computes the direction from the old and new percentages, then stores the new value before
   * branching, so each call is measured against the previous call.
   */
  fun loggedSwipeEvents(newScrollPercentage: Double) {
    val params = bundleOf(
        AnalyticsKey.CATEGORY.value to AnalyticsKey.CAROUSEL.value,
        AnalyticsParam.PARAM_VALUE.value to SwipeDirectionCalculator.getDirection(currentScrollPercentage, newScrollPercentage).swipeDirectionName
    )

    currentScrollPercentage = newScrollPercentage

    // The first matching branch wins: title checks come before variation and flavor. For example,
    // a shop-subscription carousel whose title contains the trending label logs the trending
    // event.
    when {
      title.value.orDefault().contains(resources.getString(R.string.label_top_trending_gifts)) -> analyticsTracker.trackEvent(
          CarouselEvent.TOP_TRENDING_GIFTS_SWIPE.value,
          params
      )

      title.value.orDefault().contains(resources.getString(R.string.label_similar_gifts_viewed)) -> analyticsTracker.trackEvent(
          RecommendedClickEvent.RECOMMENDED_PRODUCT_SWIPE,
          params
      )

      variation == ContentVariation.SHOP_SUBSCRIPTION_CATEGORY -> analyticsTracker.trackEvent(
          ShopSubscriptionEvent.SHOP_SUBSCRIPTION_SWIPE,
          params
      )

      AppFlavor.isCelebrationApp() -> {
        // A null title is passed as the string "null", because toString is called on a nullable
        // value.
        analyticsTracker.trackSwipeEvent(title.value.toString(), params)
      }

      else -> {
        viewModelScope.launch(Dispatchers.IO) {
          // With a null title the comparison is false, so nothing is logged.
          if (true == title.value?.contains(AddonCategory.FEATURE_PRODUCTS_IN_PDP_18F.categoryName)) {
            analyticsTracker.trackEvent(CarouselEvent.VIEW_ITEM_RECIRC_SWIPE, params)
          }
        }
      }
    }
  }

  /**
   * Missing item fields become empty strings, except salePrice, which becomes "null" when there is
   * no item. The URL is the trimmed base string, then "/checkout/cart/", then the cart id.
   */
  private fun buildCartEvent(item: ProductContent?): CartItem =
    CartItem(
        cartId = checkoutRepository.cartId.value.orEmpty(),
        parentProductCode = item?.partNumber ?: "",
        productCode = item?.id ?: "",
        productName = item?.title ?: "",
        salePrice = item?.getMinimumSalePrice().toString(),
        seoPageTitle = null,
        canonicalUrl = resources.getString(R.string.clickstream_event_url).trim() + "/checkout/cart/${checkoutRepository.cartId.value}",
        recipient = null,
        page = "cart"
    )

  private fun isNotPassportLoyaltyScreen(savedStateHandle: SavedStateHandle): Boolean =
    "passport_loyalty" != savedStateHandle.get<String>("screen_name")

  fun configure(
    variation: ContentVariation?,
    title: String?,
    screenName: String?,
    uid: String?
  ) {
    // Title and screen name are always replaced, but variation only when a non-null value is
    // given.
    this.variation = variation ?: this.variation
    this.title.value = title
    this.screenName = screenName

    viewModelScope.launch {
      launch {
        if (screenName == "shop") {
          // FAQs load only for screen name "shop"; a null uid falls back to a fixed value from
          // jbf6758ac.
          getFAQs(uid ?: jbf6758ac.k304859ae("9922"))
        }
      }
    }
  }

  fun addWrapUpToCart(
    content: ProductContent,
    onWrapUpAddedToCart: (() -> Unit)? = null
  ) {
    // isLoading is true for the whole add-to-cart call. The callback runs only on success, after
    // the clickstream event is sent.
    viewModelScope.launch {
      isLoading.value = true
      val response: GenericApiResponse = checkoutRepository.addToCart(content)
      isLoading.value = false
      if (response.isSuccessful) {
        clickstreamRepository.callClickstreamAddToCartEvent(buildCartEvent(content))
        onWrapUpAddedToCart?.invoke()
      } else {
        // The error text is built on Dispatchers.Default and then posted to the LiveData on the
        // launching context.
        errorMessage.value = withContext(Dispatchers.Default) { response.getErrorMessage() }
      }
    }
  }

  /**
   * Only a Success result updates faq; any other result leaves the previous value unchanged and
   * surfaces no error.
   */
  private suspend fun getFAQs(uid: String) {
    when (val qaList = subscriptionRepository.getShopSubscriptionFAQs(uid)) {
      is ApiResult.Success -> faq.value = qaList.value
      else -> {}
    }
  }
}
