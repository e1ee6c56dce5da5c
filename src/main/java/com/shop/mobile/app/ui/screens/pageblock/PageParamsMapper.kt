package com.shop.mobile.app.ui.screens.pageblock

import com.shop.mobile.app.core.model.CartState
import app.zipcode.ZipCodeDetail
import app.zipcode.ZipCodeStatus

/**
 * Builds the parameters for the first page from zip code, channel and cart state,
 * or null while the zip code is not usable or no channel is set.
 */
internal class PageParamsMapper(
    private val viewModel: ProductListingScreenViewModel
) {
    
    suspend operator fun invoke(
        zipCodeDetail: ZipCodeDetail?,
        channelId: String?,
        cartState: CartState?
    ): ProductListingScreenViewModel.ProductPageParams? {
        // The !! below cannot throw: shouldReturnNull is false only when both zipCodeDetail and
        // channelId are non-null. A new listing always starts at page 1.
        return if (!shouldReturnNull(zipCodeDetail, channelId)) {
            ProductListingScreenViewModel.ProductPageParams(
                currentPage = 1,
                zipCodeDetail = ProductListingScreenViewModel.resolveZipCode(viewModel, zipCodeDetail!!),
                channelId = channelId!!,
                cartState = cartState
            )
        } else null
    }
    
    /**
     * True for a missing zip code, a running or failed validation, or a null or blank channel. Any
     * other zip code status lets params through.
     */
    private fun shouldReturnNull(zipCodeDetail: ZipCodeDetail?, channelId: String?): Boolean {
        return zipCodeDetail == null ||
               zipCodeDetail.zipCodeStatus == ZipCodeStatus.VALIDATION_RUNNING ||
               zipCodeDetail.zipCodeStatus == ZipCodeStatus.INVALID ||
               channelId == null ||
               channelId.isBlank()
    }
}
