/*
 * Describes, as Apollo compiled selections, the field tree selected for product detail. Four of
 * the five nested lists share one shape: a non-null leading field whose name is looked up once
 * from ResourceStrings, then a fragment on a single type that pulls in that type's own selection
 * object, such as PriceSelections. The availability list differs and holds only scalar fields. All
 * nested lists are assigned in init before __root, which reads them, as Kotlin requires.
 */
package app.graphql.fragments

import app.strings.ResourceStrings
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.resources.types.ProductAvailabilityType as AvailabilityType
import app.resources.types.BooleanType
import app.resources.types.PriceType as Price
import app.resources.types.ProductImageType
import app.resources.types.SeoType as Seo
import app.resources.types.SkuPriceRangeType
import app.resources.types.StringType

object ProductDetailSelections {
  private val __availability: List<CompiledSelection>

  private val __image: List<CompiledSelection>

  private val __prices: List<CompiledSelection>

  private val __skuPriceRange: List<CompiledSelection>

  private val __seo: List<CompiledSelection>

  val __root: List<CompiledSelection>

  init {
    // Five nullable string fields, the first named by a ResourceStrings lookup; nothing is nested
    // here, so this list does not use the shared name.
    __availability = listOf(
      CompiledField.Builder(
          name = ResourceStrings.lookupStringFlagged("9781"),
          type = StringType.type
      ).build(),
      CompiledField.Builder(
          name = "deliveryMessage",
          type = StringType.type
      ).build(),
      CompiledField.Builder(
          name = "earliestShipDate",
          type = StringType.type
      ).build(),
      CompiledField.Builder(
          name = "latestShipDate",
          type = StringType.type
      ).build(),
      CompiledField.Builder(
          name = "earliestDefaultShipDate",
          type = StringType.type
      ).build()
    )

    // Shared by the leading field of each nested selection below
    val sharedFieldName = ResourceStrings.lookupStringFlagged("9782")

    // Each typeCondition names itself as its only possible type, so the fragment's fields are
    // selected only when the object is exactly that type.
    __image = listOf(
      CompiledField.Builder(
          name = sharedFieldName,
          type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductImage",
          possibleTypes = listOf("ProductImage")
      ).selections(ProductImageSelections.__root).build()
    )

    // prices is declared as a list in __root, so this selection applies to each element of that
    // list.
    __prices = listOf(
      CompiledField.Builder(
          name = sharedFieldName,
          type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Price",
          possibleTypes = listOf("Price")
      ).selections(PriceSelections.__root).build()
    )

    // SkuPriceRange fields come from PriceRangeSelections rather than from a selection object
    // named after the type.
    __skuPriceRange = listOf(
      CompiledField.Builder(
          name = sharedFieldName,
          type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "SkuPriceRange",
          possibleTypes = listOf("SkuPriceRange")
      ).selections(PriceRangeSelections.__root).build()
    )

    __seo = listOf(
      CompiledField.Builder(
          name = sharedFieldName,
          type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Seo",
          possibleTypes = listOf("Seo")
      ).selections(SeoSelections.__root).build()
    )

    // Six nullable scalars come first (two named by ResourceStrings lookups, one a Boolean), then
    // five object fields, each tied to its nested list above; the last object field's name is also
    // looked up.
    __root = listOf(
      CompiledField.Builder(
          name = ResourceStrings.lookupStringFlagged("9783"),
          type = StringType.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = StringType.type
      ).build(),
      CompiledField.Builder(
          name = "brand",
          type = StringType.type
      ).build(),
      CompiledField.Builder(
          name = "brandId",
          type = StringType.type
      ).build(),
      CompiledField.Builder(
          name = "shortDescription",
          type = StringType.type
      ).build(),
      CompiledField.Builder(
          name = ResourceStrings.lookupStringFlagged("9784"),
          type = BooleanType.type
      ).build(),
      CompiledField.Builder(
          name = "availability",
          type = AvailabilityType.type
      ).selections(__availability).build(),
      CompiledField.Builder(
          name = "image",
          type = ProductImageType.type
      ).selections(__image).build(),
      CompiledField.Builder(
          name = "prices",
          type = Price.type.list()
      ).selections(__prices).build(),
      CompiledField.Builder(
          name = "skuPriceRange",
          type = SkuPriceRangeType.type
      ).selections(__skuPriceRange).build(),
      CompiledField.Builder(
          name = ResourceStrings.lookupStringFlagged("9785"),
          type = Seo.type
      ).selections(__seo).build()
    )
  }
}
