/*
 * Declares one suspending lookup for a trending products block, which may be null.
 */
package com.example.mobile.app.data.repository.topproducts

import app.content.raw.TrendingProductsBlock

interface TopProductsRepository {


    suspend fun getTopProductsCategoryDetail(): TrendingProductsBlock?

}
