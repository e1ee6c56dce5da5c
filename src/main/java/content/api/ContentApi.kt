/*
 * Declares suspending fetches of page content and checkout charge text, each wrapped in the
 * network Result type imported as ApiResult.
 */
package content.api

import app.cart.model.ContentSection
import app.content.raw.ChargesInformationEntry
import app.content.raw.CheckoutChargesDisclaimerEntry
import app.network.constants.Result as ApiResult

interface ContentApi {

    suspend fun getHome(): ApiResult<List<ContentSection>>

    suspend fun getFeatureProducts(): ApiResult<List<ContentSection>>

    suspend fun getTrendingProducts(): ApiResult<List<ContentSection>>

    suspend fun getProductDetailsPage(): ApiResult<List<ContentSection>>

    /**
     * plpUrl defaults to null, so callers may omit it.
     */
    suspend fun getProductListingPage(plpUrl: String? = null): ApiResult<List<ContentSection>>

    suspend fun getOrderConfirmationPage(): ApiResult<ContentSection>

    suspend fun getCheckoutChargesDisclaimerContent(): ApiResult<CheckoutChargesDisclaimerEntry>

    /**
     * Unlike the other calls, the result itself is nullable, so callers must handle null as well
     * as ApiResult.
     */
    suspend fun getChargeInformationContent(contentType: String,  query: String): ApiResult<ChargesInformationEntry>?

}
