/*
 * Groups sale and retail price entries, each wrapping PriceFields with its GraphQL __typename.
 * Both lists and their entries may be null.
 */
package addon.product.fields

data class SkuPriceRangeFields(
        val sale: List<Sale?>?,
        val retail: List<Retail?>?
) {
    data class Sale(
            val __typename: String,
            val priceFields: PriceFields
    )

    data class Retail(
            val __typename: String,
            val priceFields: PriceFields
    )
}
