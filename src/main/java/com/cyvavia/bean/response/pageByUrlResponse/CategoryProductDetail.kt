/*
 * Bundles a nullable category name, a product count, and lists of products and entries, all
 * defaulted.
 */
package com.cyvavia.bean.response.pageByUrlResponse

data class CategoryProductDetail(
    val categoryName: String? = "",
    val totalProductCount: Int = 0,
    val productList: List<Product> = listOf(),
    val entryList: List<Entry> = listOf()
)
