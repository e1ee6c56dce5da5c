/*
 * Holds the four nullable fields read by WrapUpFieldsAdapter; Sku pairs a required type name with
 * ProductSkuFields.
 */
package addon.product.fields

data class WrapUpFields(
  val skuPartNumber: kotlin.String?,
  val additionalCopy: kotlin.collections.List<kotlin.String?>?,
  val sku: Sku?,
  val uid: kotlin.String?,
) {
  data class Sku(
    val __typename: kotlin.String,
    val productSkuFields: ProductSkuFields,
  )
}
