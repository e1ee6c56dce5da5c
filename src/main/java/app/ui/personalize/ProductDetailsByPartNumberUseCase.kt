/*
 * Looks up a product by part number and returns its personalization template, with each line's
 * text filled from a cart item's saved values. A repository failure becomes a Failure with a
 * message; any other result becomes Success. The template comes from the first SKU only.
 */
package app.ui.personalize

import app.network.constants.Result as ApiResult
import app.cart.model.CartModels
import app.cart.model.Personalization
import app.product.repository.ProductApi
import app.network.ApiErrorHandler

/**
 * Use case to fetch product details by part number and provide personalization data.
 * Handles API call, error handling, and merges user input with default personalization.
 */
class ProductDetailsByPartNumberUseCase(private val productRepository: ProductApi) {

    sealed interface PersonalizationResult {
        data class Success(val personalization: Personalization?) : PersonalizationResult
        data class Failure(val errorMessage: String?) : PersonalizationResult
    }

    suspend fun invoke(partNumber: String?, personalizationLines: List<CartModels.PersonalizationLine>?): PersonalizationResult {
        return when (val result = productRepository.getProductPageByPartNumber(partNumber.orEmpty())) {
            is ApiResult.Failure -> PersonalizationResult.Failure(ApiErrorHandler.handleError(result.error))
            else -> {
                // A null product, an empty SKU list or a missing personalization each lead to
                // Success(null).
                val personalization = result.getOrNull()?.product?.productSkus?.firstOrNull()?.personalization

                if (personalization == null) {
                    PersonalizationResult.Success(null)
                } else {
                    val lines = personalization.lines?.map { line ->
                        val value = personalizationLines?.firstOrNull { it.perAttributeId == line.lineNumber }?.perAttributeValue
                        line.copy(text = value ?: "")
                    }
                    // The template sets the count and order of lines, and saved values with no
                    // matching line are dropped.
                    PersonalizationResult.Success(personalization.copy(lines = lines))
                }
            }
        }
    }
}
