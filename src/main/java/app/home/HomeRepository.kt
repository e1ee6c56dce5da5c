/*
 * Declares home page loading: suspend fetches for the content sections, layout blocks and product
 * carousel, plus StateFlows for the carousel block and the home sections.
 */
package app.home

import app.cart.model.ContentSection
import app.content.raw.HomeLayout
import app.network.constants.Result as ApiResult
import kotlinx.coroutines.flow.StateFlow

interface HomeRepository {

    suspend fun getHome(): ApiResult<List<ContentSection>>
    suspend fun getHomeBlocks(): List<HomeLayout>
    suspend fun getProductCarousel(): ApiResult<ContentSection.VariantColorBlock>

    val productCarouselBlock: StateFlow<ContentSection.VariantColorBlock>
    val homeBlocks: StateFlow<List<ContentSection>>
}
