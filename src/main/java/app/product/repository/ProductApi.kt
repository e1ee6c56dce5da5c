/*
 * Declares product lookups: pages by URL or part number, SKU-to-URL mapping, popup and messaging
 * content, extra-charge labels, the wine disclaimer and wine verification.
 */
package app.product.repository

import app.cart.model.AddToCartRequest
import app.cart.model.Addon
import app.cart.model.ContentResponse
import app.cart.model.PersonalizeProductPage
import app.cart.model.ProductDeliveryType
import app.cart.model.ProductPage as UrlProductPage
import app.cart.model.WineDisclaimerDetails
import app.network.constants.Result as ApiResult
import app.pricing.message.ProductMessagingContentDetail
import app.pricing.message.ProductPricingMessageDetail
import java.time.LocalDate

interface ProductApi {

    /**
     * Not suspending, so the label comes back directly; the delivery type defaults to null.
     */
    fun getProductExtraChargeLabel(
        brandCode: String,
        productDeliveryType: ProductDeliveryType? = null
    ): String

    suspend fun getProductPopupContent(type: String): ApiResult<ContentResponse.Entry?>
    suspend fun getWrapUpUrlFromSku(sku: String): Addon.AddonSeo?
    suspend fun getProductUrlFromSku(sku: String): String
    suspend fun getProductPageByUrl(url: String): UrlProductPage
    /**
     * Wraps the page in ApiResult, unlike getProductPageByUrl, which returns the page directly.
     */
    suspend fun getProductPageByPartNumber(partNumber: String): ApiResult<PersonalizeProductPage>
    suspend fun getProductBrandContentMessageDetail(
        brandCode: String? = null,
        productDeliveryType: ProductDeliveryType? = null
    ): ProductPricingMessageDetail?

    suspend fun getProductContent(): ApiResult<Map<String, ProductMessagingContentDetail>?>
    /**
     * The outcome is Verified, Declined or Failure with an optional message, rather than an
     * ApiResult.
     */
    suspend fun wineVerification(
        productSku: String,
        brandCode: String,
        zipCode: String,
        birthDate: LocalDate,
        components: List<AddToCartRequest.Component>?
    ): WineVerificationResult
    suspend fun getWineDisclaimer(brand: String): WineDisclaimerDetails?
}
