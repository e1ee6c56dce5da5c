/*
 * Holds an addon group's nullable fields: its image, which wraps ProductImageFields with a type
 * name, and its addon nodes, each wrapping AddonFields the same way; both toString overrides mix
 * field values with resolved resource strings.
 */
package addon.product.fields

import app.strings.ResourceStrings

data class AddonGroupFields(
    val name: String?,
    val title: String?,
    val maxAllowedAddons: Int?,
    val sequence: Int?,
    val id: String?,
    val image: Image?,
    val addons: List<AddonNode?>?,
) {
    override fun toString(): String =
        "AddonGroupFields(name=" + name + ", title=" + title + ResourceStrings.resolve("9576") + maxAllowedAddons +
            ", sequence=" + sequence + ", id=" + id + ", image=" + image + ", addons=" + addons +
            ResourceStrings.resolve("9577")

    data class Image(
        val __typename: String,
        val productImageFields: ProductImageFields,
    )

    /**
     * Entries in addons may themselves be null, as may the list.
     */
    data class AddonNode(
        val __typename: String,
        val addonFields: AddonFields,
    ) {
        override fun toString(): String =
            ResourceStrings.resolve("9557") + __typename + ", addonFields=" + addonFields + ")"
    }
}
