package app.ui.detailheader

import app.cart.model.Product4

/**
 * Predicate function to check whether a Product4 is null.
 *
 * This corresponds to:
 *   product -> product == null
 */
internal object NullCheckPredicate : (Product4?) -> Boolean {
    /**
     * Any non-null product gives false, whatever its contents.
     */
    override fun invoke(product: Product4?): Boolean = product == null
}
