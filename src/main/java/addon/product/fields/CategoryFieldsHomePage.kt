/*
 * Data holder for a category's home-page product list, whose toString output ends with a suffix
 * fetched from StringLookup rather than written inline.
 */
package addon.product.fields

import app.strings.StringLookup

data class CategoryFieldsHomePage(
    val id: String?,
    val products: List<Product?>?
) {
    override fun toString(): String {
        return "CategoryFieldsHomePage(id=$id, products=$products" + StringLookup.lookup("9654")
    }

    data class Product(
        val __typename: String,
        val productFields: addon.product.fields.Product
    ) {
        override fun toString(): String {
            return "Product(__typename=$__typename, productFields=$productFields" + StringLookup.lookup("9650")
        }
    }
}
