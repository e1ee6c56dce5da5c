/*
 * Feeds page parameters from a flow into the view model, setting its page counter before starting
 * a load; null emissions are ignored.
 */
package com.shop.mobile.app.ui.screens.pageblock

import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts loading from the page given by each non-null ProductPageParams.
 */
internal class PageParamsCollector(
    private val viewModel: ProductListingScreenViewModel
) : FlowCollector<ProductListingScreenViewModel.ProductPageParams?> {
    
    override suspend fun emit(productPageParams: ProductListingScreenViewModel.ProductPageParams?) {
        // A null currentPage falls back to page 1.
        productPageParams?.let { params ->
            viewModel.nextPage = params.currentPage ?: 1
            viewModel.loadNextPage(true)
        }
    }
}
