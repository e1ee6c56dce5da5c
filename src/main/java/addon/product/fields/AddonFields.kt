package addon.product.fields

/**
 * Every property is nullable, so callers must handle absent values; prices can be null as a list
 * and in each element.
 */
data class AddonFields(
    val brand: String?,

    val brandId: String?,

    val productType: String?,

    val id: String?,

    val partNumber: String?,

    val legacyId: String?,

    val name: String?,

    val shortDescription: String?,

    val image: Image?,

    val prices: List<Price?>?,

    val rank: String?,

    val ageVerifyFlag: Boolean?
) {
    /**
     * Unlike the outer fields, both properties here are non-null.
     */
    data class Image(
        val __typename: String,

        val productImageFields: ProductImageFields
    )

    /**
     * The price fields are typed as Attribute, not a price-specific type.
     */
    data class Price(
        val __typename: String,

        val addonPriceFields: Attribute
    )
}
