/*
 * Models per-brand delivery messaging read from JSON with Jackson and turns it into pricing
 * message objects. Each Brand holds optional fpt and standard details. toProductContentDetail
 * passes each of them through toDeliveryMessage, which gives null for an absent detail. Otherwise
 * it copies the product message, the summary modal copy and the summary labels into a
 * ProductPricingMessageDetail.
 */
package product.delivery.details

import androidx.annotation.Keep
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty
import app.pricing.message.ProductMessagingContentDetail
import app.pricing.message.ProductPricingMessageDetail
import app.cart.model.ProductDeliveryType

@Keep
data class ProductBrandContentDetails(
  @JsonProperty("brand")
  val brand: List<Brand>? = null,
  @JsonProperty("title")
  val title: String? = null
) {
  @Keep
  data class Brand(
    @JsonProperty("brand_domain")
    val brandDomain: String? = null,
    @JsonProperty("brand_id")
    val brandId: String? = null,
    @JsonProperty("fpt")
    val fpt: ProductDeliveryMessageDetail? = null,
    @JsonProperty("standard")
    val standard: ProductDeliveryMessageDetail? = null
  ) {

    /**
     * Summary modal fields are read with safe calls, so a detail with no summary_modal gives null
     * header, muted copy and total label instead of failing.
     */
    private fun ProductDeliveryMessageDetail.buildDeliveryMessage(
      productDeliveryType: ProductDeliveryType
    ) =
      ProductPricingMessageDetail(
        productDeliveryType = productDeliveryType,
        productDeliveryInformationMessage = productMessage,
        priceBreakDownSummaryTitleMessage = summaryModal?.headerCopy,
        priceBreakDownDeliveryInformationMessage = summaryModal?.mutedCopy,
        priceBreakTotalBeforeTextMessage = summaryModal?.totalLabel,
        summaryLabels = toSummaryLabels()
      )

    private fun ProductDeliveryMessageDetail?.toDeliveryMessage(
      productDeliveryType: ProductDeliveryType
    ) =
      this?.buildDeliveryMessage(productDeliveryType)

    /**
     * Gives null when the detail, its modal or its label list is absent, and an empty label list
     * maps to an empty list. Each label's key and overrides are copied across unchanged.
     */
    private fun ProductDeliveryMessageDetail?.toSummaryLabels() =
      this
        ?.summaryModal
        ?.summaryLabels
        ?.map { label ->
          ProductPricingMessageDetail.SummaryLabel(
            labelKey = label.labelKey,
            labelOverride = label.labelOverride,
            valueOverride = label.valueOverride
          )
        }

    /**
     * The fpt detail is tagged FPT and the standard detail GPT, and either side can be null on its
     * own.
     */
    fun toProductContentDetail() =
      ProductMessagingContentDetail(
        fptProductPricingMessageDetail = fpt.toDeliveryMessage(ProductDeliveryType.FPT),
        standardProductPricingMessageDetail = standard.toDeliveryMessage(ProductDeliveryType.GPT)
      )

    override fun toString(): String {
      return "${StringLookup.lookupStringFlagged("8726")}$brandDomain, brandId=$brandId, fpt=$fpt, standard=$standard)"
    }
  }
}
