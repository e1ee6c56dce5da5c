/*
 * Combines the selected option's image name and path, the last personalization line's value and
 * the product's additional images into one image detail.
 */
package app.ui.detailheader

import app.cart.model.AddToCartRequest
import app.cart.model.Product4 as Product
import app.cart.model.Product as ProductOption
import app.cart.model.ProductOptionImageDetail

internal class CustomizedImageCombiner {
    suspend operator fun invoke(product: Product?, selectedProd: ProductOption?, addToCartRequest: AddToCartRequest.Personalization?): ProductOptionImageDetail? {
        // Returns null when the product or the option is missing, while a missing request only
        // leaves the value null.
        return if (product != null && selectedProd != null) {
            ProductOptionImageDetail(
                selectedProd.productOptionImage?.name,
                selectedProd.productOptionImage?.path,
                addToCartRequest?.personalizationLines?.lastOrNull()?.perAttributeValue,
                product.image.additionalImages.orEmpty(),
            )
        } else null
    }

}
