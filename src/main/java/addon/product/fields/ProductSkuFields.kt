/*
 * Models one SKU's fields with every property nullable; the image and each price entry are nested
 * records that pair a type name with their own field set.
 */
package addon.product.fields

data class ProductSkuFields(
  val brand: String?,
  val brandId: String?,
  val productType: String?,
  val id: String?,
  val partNumber: String?,
  val legacyId: String?,
  val name: String?,
  val shortDescription: String?,
  val longDescription: String?,
  val isDefaultSku: Boolean?,
  val image: Image?,
  val prices: List<Price?>?,
) {
  data class Image(
    val __typename: String,
    val productImageFields: ProductImageFields,
  )

  data class Price(
    val __typename: String,
    val addonPriceFields: Attribute,
  )
}
