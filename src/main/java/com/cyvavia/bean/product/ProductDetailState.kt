/*
 * Wraps one Product as a UI state, passing null to ProductUIState.
 */
package com.cyvavia.bean.product

import com.cyvavia.bean.response.pageByUrlResponse.Product

data class ProductDetailState(val product: Product) : ProductUIState(null)
