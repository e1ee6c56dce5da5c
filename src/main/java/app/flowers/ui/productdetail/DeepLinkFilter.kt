package app.flowers.ui.productdetail

import app.cart.model.ProductContent
import app.strings.StringLookup

/**
 * Predicate over content entries that matches deep links containing the
 * current product URL. Entries without a deep link are checked against a
 * looked-up fallback string instead.
 */
class DeepLinkFilter(private val viewModel: ProductDetailViewModel) : (ProductContent) -> Boolean {
    /**
     * This is a case-sensitive substring match, so a deep link with extra path or query text
     * around the product URL still matches.
     */
    override fun invoke(content: ProductContent): Boolean =
        (content.deepLink ?: StringLookup.lookupStringFlagged("11570"))
            .contains(viewModel.productUrl.toString())
}
