package ui.recommendedlisting

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.ContentSection.GridSection
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.campaign.models.CampaignDetail
import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import com.example.mobile.app.data.repository.clickstream.ClickstreamService
import dynamicprice.api.DynamicPriceApi
import com.shop.android.app.extensions.toPriceData
import app.pricing.dynamic.SkuPriceRules
import app.ui.pageblock.PageBlockAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecommendedProductListingViewModel : ViewModel(), KoinComponent {

  private val resources: Resources by inject()
  private val clickstreamRepository: ClickstreamService by inject()
  private val apptimizeRepository: ApptimizeRepository by inject()
  private val productPricingRepository: DynamicPriceApi by inject()

  private val pageBlockGrid = MutableStateFlow<GridSection?>(null)
  val isShowDynamicPrice = apptimizeRepository.isShowDynamicPricingForProduct()

  val title = MutableStateFlow<CharSequence?>(null)
  val pageBlockCardGrid = MutableStateFlow<GridSection?>(null)
  val localBus = MutableStateFlow<PageBlockAction?>(null)
  val isLoading = MutableStateFlow(false)
  val isError = MutableStateFlow(false)

  // Returns null when dynamic pricing is off or no prices are available for the listed ids.
  private suspend fun getProductPricingDetails(): Map<String, SkuPriceRules>? {
    // Reads the flag on each call rather than using isShowDynamicPrice, which was read once at
    // construction.
    if (apptimizeRepository.isShowDynamicPricingForProduct().not()) return null
    val skuList =
      pageBlockGrid.value?.content?.subContents?.mapNotNull { it.id }
        ?.takeIf { it.isNotEmpty() }
    return skuList?.let { productPricingRepository.getDynamicPriceListing(it).getOrNull() }
      ?.takeIf { it.isNotEmpty() }
  }

  private fun publishGridBlock(gridBlock: GridSection) {
    pageBlockCardGrid.value = gridBlock
    // Keeps a separate copy as the working grid that updateCardGrid reprices, so pageBlockCardGrid
    // changes only when the repriced grid is published.
    pageBlockCardGrid.value?.let { pageBlockGrid.value = it.copy() }
    localBus.value = PageBlockAction.Grid("product_listing", gridBlock)
  }

  private fun trackContentImpression(content: ProductContent) {
    viewModelScope.launch {
      withContext(Dispatchers.IO) {
        clickstreamRepository.callClickstreamRecommendedProductsImpressionEvent(
          "home",
          resources.getString(R.string.clickstream_event_url),
          content
        )
      }
    }
  }

  /**
   * A StateFlow replays its latest value to new collectors, so clearing it stops the same Grid
   * action from being delivered again.
   */
  fun resetProductListingEvent() {
    localBus.value = null
  }

  fun updateCardGrid() {
    viewModelScope.launch {
      isLoading.value = true
      val productPricingDetails = getProductPricingDetails()
      // Without resetting isLoading here, the loading state would stay on whenever dynamic pricing
      // is off, the ids are empty or the request fails.
      if (productPricingDetails.isNullOrEmpty()) {
        isLoading.value = false
        return@launch
      }
      pageBlockGrid.update {
        it?.copy(
          content = it.content.copy(
            subContents = it.content.subContents.map {
              // A product with no price entry keeps its existing pricing, but its
              // skuDynamicPriceDetail becomes null.
              val details = productPricingDetails[it.id]?.skuDynamicPriceDetail
              it.copy(
                pricing = if (details != null) details.toPriceData() else it.pricing,
                skuDynamicPriceDetail = details,
              )
            },
          )
        )
      }
      pageBlockGrid.value?.let { pageBlockCardGrid.value = it.copy() }
      isLoading.value = false
    }
  }

  /**
   * Must run before updateCardGrid, which reads the ids from pageBlockGrid; with no grid
   * published, no price request is made.
   */
  fun showProductListing(
    customTitle: CharSequence? = null,
    content: List<ProductContent>? = null,
    experimentData: CampaignDetail? = null
  ) {
    title.value = customTitle
    val clickstreamData = ProductContent(subContents = content.orEmpty(), experimentData = experimentData)
    val gridBlock: GridSection =
      GridSection(
        content = clickstreamData,
        variation = ContentVariation.PRODUCT,
        backgroundColor = R.color.light_beige,
        skeletonLoaderBlockCount = 20,
      )
    publishGridBlock(gridBlock)
    trackContentImpression(clickstreamData)
  }
}
