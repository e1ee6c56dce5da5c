/*
 * Holds an image's name and path; toString joins them through a looked-up separator.
 */
package addon.product.fields

import app.strings.StringLookup

data class ProductImageFields(val name: String?, val path: String?) {
    override fun toString(): String =
            "ProductImageFields(name=" + name + StringLookup.flag("9549") + path + ")"
}
