package com.cyvavia.network

import com.cyvavia.callback.ResponseCallback
import com.cyvavia.service.CategoryService
import com.google.gson.JsonObject
import retrofit2.Call

/** A collection's products by its id or page path, for the trending lists and the product page's collection. */
class CategoryService2 {
    companion object {
        /** The first [count] products of a collection, as a CategoryProductDetail. */
        @JvmStatic
        fun getProductsByCategory(collection: String, count: Int, callback: ResponseCallback): Call<JsonObject> =
            CategoryService.getInstance().loadCategoryProducts(collection, "1", count.toString(), callback)

        /** The first page of a collection named by its identifier (the numeric id is the legacy one), as a
         *  CategoryProductDetail. */
        @JvmStatic
        fun fetchProductsByCategory(collection: String, categoryId: Int, callback: ResponseCallback): Call<JsonObject> =
            CategoryService.getInstance().loadCategoryProducts(collection, "1", "20", callback)
    }
}
