package com.cyvavia.service

import calls.Cancelable
import com.brabebex.androidapp2.R
import com.cyvavia.bean.product.AddOnsModel
import com.cyvavia.bean.product.AddOnsSKUModel
import com.cyvavia.bean.response.findwrapupsbykey.FindWrapUpsByKeyResponse
import com.cyvavia.bean.response.pageByUrlResponse.Price
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.ServiceClient
import com.cyvavia.util.StringUtils2
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import retrofit2.Call

/**
 * The add-ons of the content service that go with a product (GraphQL findAddonsLegacy: groups of add-ons for the
 * product's brand) and the gift wraps (findWrapUpsByKey).
 */
object AddOnsService {

    private const val ADDONS_QUERY = "query FindAddOns(\$partNumber: String!, \$zipCode: String, \$deliveryDate: String) { " +
        "findAddonsLegacy(id: \$partNumber, zipCode: \$zipCode, deliveryDate: \$deliveryDate) { id name title image { name path } " +
        "addons { id legacyId partNumber name shortDescription productType brandId image { name path } prices { type value } } } }"

    private const val WRAP_UPS_QUERY = "query FindWrapUps { findWrapUpsByKey(key: \"Default\") { uid skuPartNumber additionalCopy " +
        "sku { id legacyId partNumber name brandId image { name path } availability { productDeliveryType } prices { type value } } } }"

    private fun text(json: JsonObject?, key: String): String? = json?.get(key)?.takeUnless { it.isJsonNull }?.asString

    private fun prices(addon: JsonObject): List<Price> =
        ServiceClient.gson().fromJson<List<Price>>(addon.get("prices"), object : TypeToken<List<Price>>() {}.type).orEmpty()

    /** The price that an add-on sells at: its sale price where it has one. */
    private fun price(prices: List<Price>): String? =
        (prices.find { "sale".equals(it.type, true) } ?: prices.firstOrNull())?.value?.toString()

    /** One add-on group as the add-on screens show it: a product whose options are the group's add-ons. */
    private fun addOn(group: JsonObject, zipCode: String?, deliveryDate: String?): AddOnsModel {
        val addons = group.getAsJsonArray("addons")?.map(JsonElement::getAsJsonObject).orEmpty()
        val first = addons.firstOrNull()
        val image = group.getAsJsonObject("image")
        return AddOnsModel().apply {
            setAddonIsProduct(true)
            catentryId = text(first, "legacyId")
            partNumber = text(first, "partNumber")
            baseCode = StringUtils2.getBaseCode(partNumber)
            brandCode = text(first, "brandId")
            productName = text(group, "title")
            productImagePath = text(image, "path")
            productImageName = text(image, "name")
            price = first?.let { price(prices(it)) }
            setZipCode(zipCode)
            setDeliveryDate(deliveryDate)
            skuList = ArrayList(addons.map { addon ->
                val prices = prices(addon)
                AddOnsSKUModel().apply {
                    catentryId = text(addon, "legacyId")
                    partNumber = text(addon, "partNumber")
                    skuCode = StringUtils2.getBaseCode(partNumber)
                    baseCode = skuCode
                    skuName = text(addon, "name")
                    skuImageName = text(addon.getAsJsonObject("image"), "name")
                    productImgPath = text(addon.getAsJsonObject("image"), "path")
                    productType = text(addon, "productType")
                    skuOfferPrice = price(prices)
                    this.prices = prices
                    setAddon(true)
                }
            })
        }
    }

    /**
     * Hands on the add-ons offered with the product ([ArrayList] of [AddOnsModel], one a group of its brand's add-ons)
     * for the zip code and delivery date. The other arguments name the product and session as the screens know them.
     */
    fun getAddOns(
        sessionId: String?, catentryId: String?, zipCode: String?, locationId: String?, deliveryDate: String?, brandCode: String?,
        brandName: String?, productBase: String?, productType: String?, partNumber: String?, callback: ResponseCallback,
    ): Cancelable {
        val variables = JsonObject().apply {
            addProperty("partNumber", partNumber)
            addProperty("zipCode", zipCode)
            addProperty("deliveryDate", deliveryDate)
        }
        val call: Call<JsonObject> = ServiceClient.graphQl(R.string.base_url_content, "FindAddOns", ADDONS_QUERY, variables, { body ->
            val groups = body.getAsJsonObject("data").get("findAddonsLegacy")
            ArrayList(if (groups == null || !groups.isJsonArray) emptyList() else groups.asJsonArray.map { addOn(it.asJsonObject, zipCode, deliveryDate) })
        }, callback)
        return Cancelable { call.cancel() }
    }

    /** Hands on the gift wraps (a List of FindWrapUpsByKeyItem). */
    fun findWrapUps(callback: ResponseCallback): Call<JsonObject> =
        ServiceClient.graphQl(R.string.base_url_content, "FindWrapUps", WRAP_UPS_QUERY, null, { body ->
            ServiceClient.gson().fromJson(body, FindWrapUpsByKeyResponse::class.java).data.findWrapUpsByKey.orEmpty()
        }, callback)
}
