package com.example.mobile.app.data.repository.clickstream

import app.campaign.models.CampaignDetail
import app.campaign.models.Recommendations as CampaignProducts
import app.campaign.models.CartItem
import com.example.mobile.app.data.model.clickstream.CustomerIdentificationSubType
import app.campaign.models.ProductListingImpressions
import app.campaign.models.RecommendedProductsResponse
import app.cart.model.CartModels
import app.cart.model.CompleteCartRequest
import app.cart.model.Product4
import app.cart.model.ProductContent
import app.network.constants.Result as ApiResult

/**
 * Reports clickstream events and fetches recommendations. In getRecommendedProducts, isSympathy
 * defaults to false and productId may be null. callClickstreamEventForProductListingImpressions
 * may be called with no argument, which passes null.
 */
interface ClickstreamService {

    /**
     * Get User agent
     */
    suspend fun getUserAgent():String


    /**
     * Get ClientAppName string
     */
    suspend fun getClientAppName():String


    /**
     * call get recommended products API
     * @param productId is nullable param
     * @param interactionName is a non-nullable param
     * @param pageType is a non-nullable param
     */
    suspend fun getRecommendedProducts(isSympathy:Boolean?=false ,productId: String? ,interactionName:String,pageType:String): ApiResult<RecommendedProductsResponse>

    /**
     * call clickstream product view event
     * @param product is the viewed product
     */
    suspend fun callClickstreamProductViewEvent(product: Product4?)

    /**
     * call clickstream customer identification event
     * @param eventSubType is the sub type of the event
     * @param email is the customer's email
     * @param customerType is the type of the customer
     */
    suspend fun callClickstreamCustomerIdentificationEvent(eventSubType: CustomerIdentificationSubType?,email: String, customerType: String)

    /**
     * call clickstream recommended products impression event
     * @param pageType is the type of the page
     * @param url is the page url
     * @param content holds the recommended products shown
     */
    suspend fun callClickstreamRecommendedProductsImpressionEvent(pageType: String, url: String, content: ProductContent?)

    /**
     * call clickstream add to cart event
     * @param clickstreamAddToCartRequest is the item added to the cart
     */
    suspend fun callClickstreamAddToCartEvent(clickstreamAddToCartRequest: CartItem?)

    /**
     * Call clickstream Order complete event
     * @param completeCartRequest is the request that completed the order
     * @param getCartResponse is the cart response
     */
    suspend fun callClickstreamOrderCompleteEvent(
        completeCartRequest: CompleteCartRequest,
        getCartResponse: CartModels?
    )

    /**
     * Calls the clickstream Event for Product Listing Impressions
     */
    suspend fun callClickstreamEventForProductListingImpressions(productListingImpressionsDataForClickstreamEvent: ProductListingImpressions? = null)



    /**
     * Overload for campaign recommendations that carries the experiment details. Both the list and
     * its items may be null, so implementations must handle missing products.
     */
    suspend fun callClickstreamRecommendedProductsImpressionEvent(pageType: String, url: String, experimentData: CampaignDetail, productList: List<CampaignProducts.Product?>?)

    /**
     * Records a click on one recommended product, identified by baseCode, along with the campaign
     * experiment details.
     */
    suspend fun callClickstreamRecommendedProductClickEvent(pageType: String, url: String, baseCode: String, experimentData: CampaignDetail?)
}
