/*
 * Pairs a StateFlow of content sections for observers with a suspending fetch that returns them
 * wrapped in ApiResult.
 */
package shop.page.content.impl

import app.cart.model.ContentSection
import app.network.constants.Result as ApiResult
import kotlinx.coroutines.flow.StateFlow

interface ShopRepository {

    val shopPageBlocks: StateFlow<List<ContentSection>>

    suspend fun getShop(): ApiResult<List<ContentSection>>

}
