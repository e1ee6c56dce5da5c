package com.cyvavia.service

import com.brabebex.androidapp2.R
import com.cyvavia.bean.Occasions.FindAllOccasion
import com.cyvavia.bean.ReqParamAskQuestion
import com.cyvavia.bean.ReqParamCreateReview
import com.cyvavia.bean.ReqParamSearchReview
import com.cyvavia.bean.product.ProductDetailNoDataEmptyState
import com.cyvavia.bean.product.ProductDetailState
import com.cyvavia.bean.productdetails.AxisAsset
import com.cyvavia.bean.productdetails.ProductCheckoutModel
import com.cyvavia.bean.response.pageByUrlResponse.Product
import com.cyvavia.bean.response.pageByUrlResponse.SubscriptionsList
import com.cyvavia.bean.yotpo.QuestionResponse
import com.cyvavia.bean.yotpo.ReviewDetails
import com.cyvavia.bean.yotpo.ReviewResponse
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.callback.ServiceError
import com.cyvavia.network.CartService2
import com.cyvavia.network.ServiceClient
import com.cyvavia.network.requests.CartDeliveryRequest
import com.cyvavia.network.requests.PassportRequest
import com.cyvavia.network.responses.cart.CartResponse
import com.cyvavia.session.AppPreferences
import com.cyvavia.util.AppConfig
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

/**
 * The product page's services: the product (content service), its 3D assets, its reviews and questions (the
 * review service), the date it can ship now (the delivery calendar), the gift message occasions, and the cart
 * calls it makes (Passport added, a line's delivery changed).
 */
object ApiClient {
    private const val PRODUCT = "query ProductDetails(\$id: String!) { findProductById(id: \$id) { " +
        CategoryService.PRODUCT_FIELDS + " legacyId productContents upsells productSkus } }"
    private const val OCCASIONS = "query GiftMessageOccasions { findAllOccasions { code displayType name rank uid " +
        "cardCategory messageText } }"

    private interface ReviewApi {
        @POST("v1/reviews/{appKey}/filter.json")
        fun filter(@Path("appKey") appKey: String, @Query("per_page") perPage: Int, @Query("page") page: Int,
                   @Body request: ReqParamSearchReview): Call<ReviewResponse>

        @POST("v1/widget/reviews")
        fun createReview(@Body request: ReqParamCreateReview): Call<JsonObject>

        @GET("products/{appKey}/{sku}/questions")
        fun questions(@Path("appKey") appKey: String, @Path("sku") sku: String): Call<QuestionResponse>

        @POST("questions/send_confirmation_mail")
        fun askQuestion(@Body request: ReqParamAskQuestion): Call<JsonObject>

        @POST("oauth/token")
        fun token(@Body request: JsonObject): Call<JsonObject>
    }

    private interface ProductApi {
        @GET("axis/assets/{baseCode}")
        fun axisAssets(@Path("baseCode") baseCode: String): Call<List<AxisAsset>>

        @POST("r/api/cart/calendar")
        fun calendar(@Body request: JsonObject): Call<JsonObject>

        @POST("r/api/cart/items")
        fun addItems(@Header("Authorization") authorization: String?, @Body request: JsonObject): Call<CartResponse>

        @POST("r/api/cart/items/{cartItemId}/addons")
        fun addAddOns(@Header("Authorization") authorization: String?, @Path("cartItemId") cartItemId: String,
                      @Body request: JsonObject): Call<JsonObject>

        @PUT("r/api/cart/items/{cartItemId}/delivery")
        fun updateDelivery(@Header("Authorization") authorization: String?, @Path("cartItemId") cartItemId: String,
                           @Body request: CartDeliveryRequest): Call<JsonObject>
    }

    private fun reviews() = ServiceClient.create(R.string.base_url_reviews, ReviewApi::class.java)

    private fun products() = ServiceClient.create(R.string.base_url_services, ProductApi::class.java)

    /** The product that [params]'s collectionId names: a ProductDetailState, or ProductDetailNoDataEmptyState. */
    fun getProductDetails(occasionName: String?, params: JSONObject, callback: ResponseCallback): Call<JsonObject> {
        val variables = JsonObject().apply { addProperty("id", params.optString("collectionId")) }
        return ServiceClient.graphQl(R.string.base_url_content, "ProductDetails", PRODUCT, variables, { body ->
            val product = body.getAsJsonObject("data").get("findProductById")
            if (product == null || product.isJsonNull) ProductDetailNoDataEmptyState.INSTANCE
            // The product page reads every SKU's subscription lists and availability: a SKU without them gets empty
            // lists and the product's availability.
            else ProductDetailState(ServiceClient.gson().fromJson(product, Product::class.java).apply {
                productSkus?.forEach { sku ->
                    if (sku.subscriptionsList == null) sku.subscriptionsList = SubscriptionsList()
                    if (sku.availability == null) sku.availability = availability
                }
            })
        }, callback)
    }

    /** The product's 3D assets (a list of AxisAsset, empty when it has none). */
    fun fetchAxisAssets(baseCode: String, callback: ResponseCallback): Call<List<AxisAsset>> =
        ServiceClient.enqueue(products().axisAssets(baseCode), { assets -> ArrayList(assets) }, callback)

    /** A page of the product's reviews, as ReviewDetails. */
    fun searchReviews(perPage: Int, page: Int, request: ReqParamSearchReview, callback: ResponseCallback): Call<ReviewResponse> =
        ServiceClient.enqueue(reviews().filter(AppConfig.YOTPO_APP_KEY, perPage, page, request), { answer ->
            ReviewDetails(answer.response.reviews, answer.response.pagination.total)
        }, callback)

    fun createReview(request: ReqParamCreateReview, callback: ResponseCallback): Call<JsonObject> =
        ServiceClient.enqueue(reviews().createReview(request), callback)

    /** The questions asked about the product, as a list of QuestionResponse.Question. */
    fun getQuestions(productCode: String, callback: ResponseCallback): Call<QuestionResponse> =
        ServiceClient.enqueue(reviews().questions(AppConfig.YOTPO_APP_KEY, productCode), { answer ->
            answer.response.questions ?: ArrayList<QuestionResponse.Question>()
        }, callback)

    /** Asks the review service for the token that a question is sent with, and keeps it in the preferences. */
    fun fetchYotpoUToken(callback: ResponseCallback): Call<JsonObject> {
        val request = JsonObject().apply {
            addProperty("client_id", AppConfig.YOTPO_APP_KEY)
            addProperty("grant_type", "client_credentials")
        }
        return ServiceClient.enqueue(reviews().token(request), { answer ->
            answer.get("access_token").asString.also { AppPreferences.getInstance().putString("key_yotpo_utoken", it) }
        }, callback)
    }

    fun askQuestion(request: ReqParamAskQuestion, callback: ResponseCallback): Call<JsonObject> =
        ServiceClient.enqueue(reviews().askQuestion(request), callback)

    /**
     * The first date the product can be delivered to [zipCode] from the delivery calendar, as the product page
     * reads it: "dd-MMM-yy zipCode".
     */
    fun fetchShipNowDate(zipCode: String, sku: String, locationId: String?, country: String, brandCode: String?,
                         callback: ResponseCallback): Call<JsonObject> {
        val request = JsonObject().apply {
            addProperty("productCode", sku)
            addProperty("zipCode", zipCode)
            addProperty("country", country)
            addProperty("startDate", LocalDate.now().toString())
        }
        return ServiceClient.enqueue(products().calendar(request), { answer ->
            val first = answer.getAsJsonObject("response").getAsJsonArray("calendarDates")[0].asJsonObject
            val date: Date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(first.get("deliveryDate").asString)!!
            SimpleDateFormat("dd-MMM-yy").format(date) + " " + zipCode
        }, callback)
    }

    /** The occasions of gift messages with their messages, as a list of FindAllOccasion. */
    fun findAllOccasions(callback: ResponseCallback): Call<JsonObject> =
        ServiceClient.graphQl(R.string.base_url_content, "GiftMessageOccasions", OCCASIONS, null, { body ->
            ServiceClient.gson().fromJson<ArrayList<FindAllOccasion>>(body.getAsJsonObject("data").get("findAllOccasions"),
                object : TypeToken<ArrayList<FindAllOccasion>>() {}.type)
        }, callback)

    /**
     * Adds the Passport membership of [request] to the session's cart (renewing one when it says so); hands on the
     * CartResponse with the cart's id and the line added. The category or offer is not sent.
     */
    fun addPassportToCart(request: PassportRequest, categoryOrOffer: String?, callback: ResponseCallback): Call<CartResponse> {
        val line = JsonObject().apply {
            addProperty("productCode", request.productCode)
            addProperty("quantity", 1)
            addProperty("lineItemType", "PASSPORT")
            add("attributes", ServiceClient.gson().toJsonTree(listOf(mapOf("attributeName" to "RENEWAL",
                "attributeValue" to request.isRenewal))))
        }
        val body = JsonObject().apply { add("products", ServiceClient.gson().toJsonTree(listOf(line))) }
        return ServiceClient.enqueue(products().addItems(CartService2.authorization(), body), callback)
    }

    /**
     * Adds the product of [model] to the session's cart (its SKU, quantity, delivery date and zip code, and its gift
     * message when it has one), then the add-ons chosen for it to that line; hands on the CartResponse with the cart's
     * id and the line added.
     */
    fun addToCart(model: ProductCheckoutModel, callback: ResponseCallback): Call<CartResponse> {
        val line = JsonObject().apply {
            addProperty("productCode", model.productSKU)
            addProperty("quantity", maxOf(model.quantity, 1))
            add("delivery", JsonObject().apply {
                addProperty("deliveryDate", model.deliveryDate)
                addProperty("zipCode", model.zipCode)
                addProperty("locationType", model.locationType)
            })
            if (!model.cardMessage.isNullOrBlank()) add("greeting", JsonObject().apply {
                addProperty("message", model.cardMessage)
                addProperty("signature", model.cardMessageSender)
                addProperty("occasionCode", model.ocassionCode)
            })
        }
        val body = JsonObject().apply { add("products", ServiceClient.gson().toJsonTree(listOf(line))) }
        // an add-on goes in as the option chosen of it (its group names its first option)
        val addOns = model.addOnsModels.orEmpty().filter { !(it.selectedSku?.partNumber ?: it.partNumber).isNullOrEmpty() }
        return ServiceClient.enqueue(products().addItems(CartService2.authorization(), body), object : ResponseCallback {
            override fun handleOnSuccess(response: Any?) {
                val added = response as CartResponse
                val cartItemId = added.cartItems.orEmpty().firstOrNull()?.cartItemId
                if (addOns.isEmpty() || cartItemId == null) {
                    callback.handleOnSuccess(added)
                    return
                }
                val request = JsonObject().apply {
                    add("products", ServiceClient.gson().toJsonTree(addOns.map {
                        mapOf("productCode" to (it.selectedSku?.partNumber ?: it.partNumber), "quantity" to (it.quantity?.toIntOrNull() ?: 1))
                    }))
                }
                ServiceClient.enqueue(products().addAddOns(CartService2.authorization(), cartItemId, request), object : ResponseCallback {
                    override fun handleOnSuccess(response: Any?) = callback.handleOnSuccess(added)
                    override fun handleOnFailure(error: ServiceError?, response: Any?) = callback.handleOnFailure(error, response)
                })
            }

            override fun handleOnFailure(error: ServiceError?, response: Any?) = callback.handleOnFailure(error, response)
        })
    }

    /** Changes the delivery (date, service level, flexible option) of the cart line [cartItemId]. */
    fun updateCartItemDelivery(cartItemId: String, request: CartDeliveryRequest, callback: ResponseCallback): Call<JsonObject> =
        ServiceClient.enqueue(products().updateDelivery(CartService2.authorization(), cartItemId, request), callback)
}
