/*
 * Holds an optional type and numeric value, and prints them after a prefix looked up from resource
 * strings.
 */
package addon.product.fields

import app.strings.ResourceStrings

data class Attribute(
    val type: String?,
    val value: Double?,
) {
    override fun toString(): String =
        ResourceStrings.lookupStringFlagged("9607") + type + ", value=" + value + ")"
}
