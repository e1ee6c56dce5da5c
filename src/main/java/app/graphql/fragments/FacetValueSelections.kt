/*
 * Lists, as Apollo compiled selections, the five scalar fields selected for a facet value, with no
 * nested selections.
 */
package app.graphql.fragments

import app.strings.ResourceStrings
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import app.resources.types.FloatTypeHolder
import app.resources.types.IntType
import app.resources.types.StringType

object FacetValueSelections {
  val __root: List<CompiledSelection>

  init {
    // All five are nullable: two strings, two floats (one named by a ResourceStrings lookup, the
    // other "to") and an integer count.
    __root = listOf(
      CompiledField.Builder(
          name = "name",
          type = StringType.type
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = StringType.type
      ).build(),
      CompiledField.Builder(
          name = ResourceStrings.lookupStringFlagged("9764"),
          type = FloatTypeHolder.type
      ).build(),
      CompiledField.Builder(
          name = "to",
          type = FloatTypeHolder.type
      ).build(),
      CompiledField.Builder(
          name = "count",
          type = IntType.type
      ).build()
    )
  }
}
