/*
 * Declares an ideas-page contract that provides content sections as state and as a suspending
 * ApiResult fetch.
 */
package app.ideas

import app.cart.model.ContentSection
import app.cart.model.ProductContent
import app.network.constants.Result as ApiResult
import kotlinx.coroutines.flow.StateFlow

interface IdeasRepository {

    val ideasPageBlocks: StateFlow<List<ContentSection>>
    suspend fun getIdeas(): ApiResult<List<ContentSection>>

    /**
     * Nullable, so this may hold no product content.
     */
    val trendingProductData: StateFlow<ProductContent?>

}
