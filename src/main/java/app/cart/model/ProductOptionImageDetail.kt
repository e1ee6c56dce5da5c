/*
 * Plain data holder for a product option's name, path and image URLs, with every field defaulting
 * to null or an empty list.
 */
package app.cart.model

import app.strings.StringLookup

data class ProductOptionImageDetail(
        val name: String? = null,
        val path: String? = null,
        val imageUrl: String? = null,
        val additionalImages: List<String?> = emptyList()
) {
    override fun toString(): String {
        // The text before imageUrl comes from StringLookup.
        return """ProductOptionImageDetail(name=$name, path=$path${StringLookup.get("8376")}$imageUrl, additionalImages=$additionalImages)"""
    }
}
