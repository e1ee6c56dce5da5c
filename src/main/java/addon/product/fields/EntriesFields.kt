/*
 * Holds one entry's name, value, numeric from/to bounds and count, all nullable; toString joins
 * them by concatenation and prints absent fields as null.
 */
package addon.product.fields

import app.strings.ResourceStrings

data class EntriesFields(val name: String?,
                              val value: String?,
                              val from: Double?,
                              val to: Double?,
                              val count: Int?) {
    override fun toString(): String =
        "EntriesFields(name=" + name + ", value=" + value + ", from=" + from + ResourceStrings.lookupStringFlagged("9728") + to +
            ", count=" + count + ")"
}
