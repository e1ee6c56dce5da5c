/*
 * Describes, as Apollo compiled selections, the field tree selected for an add-on group. The
 * nested lists for image and the add-on list are built first in init because __root reads them,
 * and Kotlin requires each val to be assigned before it is read. Both nested lists pair a non-null
 * __typename with a fragment that pulls in another selection object's __root.
 */
package app.graphql.fragments

import app.strings.ResourceStrings
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.resources.types.AddonType
import app.resources.types.IntType
import app.resources.types.ProductImageType
import app.resources.types.StringType

object AddonGroupSelections {
  private val __image: List<CompiledSelection>

  private val __addons: List<CompiledSelection>

  val __root: List<CompiledSelection>

  init {
    // The fragment's type condition is also its only possible type, so
    // ProductImageSelections.__root is added only for a ProductImage.
    __image = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductImage",
          possibleTypes = listOf("ProductImage")
      ).selections(ProductImageSelections.__root).build()
    )

    __addons = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Addon",
          possibleTypes = listOf("Addon")
      ).selections(AddonSelections.__root).build()
    )

    // Every top-level field here is nullable; two names come from ResourceStrings lookups, and the
    // second of those is a list of AddonType whose elements each use __addons.
    __root = listOf(
      CompiledField.Builder(
          name = "name",
          type = StringType.type
      ).build(),
      CompiledField.Builder(
          name = ResourceStrings.lookupStringFlagged("9737"),
          type = StringType.type
      ).build(),
      CompiledField.Builder(
          name = "maxAllowedAddons",
          type = IntType.type
      ).build(),
      CompiledField.Builder(
          name = "sequence",
          type = IntType.type
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = StringType.type
      ).build(),
      CompiledField.Builder(
          name = "image",
          type = ProductImageType.type
      ).selections(__image).build(),
      CompiledField.Builder(
          name = ResourceStrings.lookupStringFlagged("9738"),
          type = AddonType.type.list()
      ).selections(__addons).build()
    )
  }
}
