/*
 * Builds the Apollo compiled selection tree for a findCategoryById request: a root field with its
 * arguments, whose sub-selection asks for __typename and a Category fragment. Object properties
 * initialize in declaration order, so __findCategoryById must stay above __root, which reads it
 * while building.
 */
package app.graphql.queries

import app.graphql.fragments.CategoryFragmentSelections
import app.resources.types.CategoryType
import app.resources.types.StringType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

// Compiled selections for the findCategoryById query.
public object CategoryByIdQuery {
  /**
   * __typename is non-null, and the fragment's type condition and its only possible type are both
   * Category. Its fields come from CategoryFragmentSelections.__root, so editing that shared list
   * changes what this query requests.
   */
  private val __findCategoryById: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", StringType.type.notNull()).build(), CompiledFragment.Builder("Category", listOf("Category")).selections(CategoryFragmentSelections.__root).build())

  /**
   * productOptions is a map whose two entries each take a CompiledVariable reference named after their key.
   * locale is fixed to "en-us".
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("findCategoryById", CategoryType.type).arguments(listOf(StringLookup.lookupStringFlagged("9680").let { CompiledArgument.Builder(it, CompiledVariable(it)).build() }, CompiledArgument.Builder("environment", CompiledVariable("environment")).build(), CompiledArgument.Builder("id", CompiledVariable("id")).build(), CompiledArgument.Builder("locale", "en-us").build(), CompiledArgument.Builder("productOptions", mapOf(StringLookup.lookupStringFlagged("9681").let { it to CompiledVariable(it) }, "page" to CompiledVariable("page"))).build())).selections(__findCategoryById).build())
}
