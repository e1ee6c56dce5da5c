package com.cyvavia.network

import com.brabebex.androidapp2.R
import com.brabebex.androidapp2.utils.BrandCodeResolver
import com.cyvavia.bean.cms.home.FindHomePage
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.service.CategoryService
import com.google.gson.JsonObject
import retrofit2.Call

/**
 * The home page of the content service: its entries (hero, gift finder, tiles, trending products, carousels,
 * banners) and the categories whose products its blocks show.
 */
class HomePageService {
    companion object {
        private val QUERY = "query FindHomePage(\$brand: String) { findHomePage(brand: \$brand) { content categories { id products { " +
            CategoryService.PRODUCT_FIELDS + " } } } }"

        /** Hands on the [FindHomePage] of the shop's primary brand, whose blocks stand where the home page reads them. */
        @JvmStatic
        fun fetchHomePage(callback: ResponseCallback): Call<JsonObject> =
            ServiceClient.graphQl(R.string.base_url_content, "FindHomePage", QUERY,
                JsonObject().apply { addProperty("brand", BrandCodeResolver().resolveBrandName(null)) }, { body ->
                ServiceClient.gson().fromJson(body.getAsJsonObject("data").get("findHomePage"), FindHomePage::class.java)
            }, callback)
    }
}
