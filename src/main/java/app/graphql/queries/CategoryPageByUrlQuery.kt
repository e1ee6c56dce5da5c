package app.graphql.queries

import app.graphql.fragments.CategoryFragmentSelections
import app.resources.types.CategoryPageType
import app.resources.types.CategoryType
import app.resources.types.JsonType
import app.resources.types.StringType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

// Compiled selections for the findCategoryPageByUrl query.
public object CategoryPageByUrlQuery {
  // The looked-up name serves as both type condition and the only possible type.
  private val __category: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", StringType.type.notNull()).build(), StringLookup.lookupStringFlagged("9691").let { CompiledFragment.Builder(it, listOf(it)).selections(CategoryFragmentSelections.__root).build() })

  /**
   * content comes back as raw JSON. category nests __category, which adds __typename and the
   * shared CategoryFragmentSelections.
   */
  private val __findCategoryPageByUrl: List<CompiledSelection> = listOf(CompiledField.Builder("content", JsonType.type).build(), CompiledField.Builder("category", CategoryType.type).selections(__category).build())

  /**
   * brand, productOptions, url and the looked-up argument each take a CompiledVariable reference of the same
   * name. locale is fixed to "en-us", so callers cannot choose it.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("findCategoryPageByUrl", CategoryPageType.type).arguments(listOf(CompiledArgument.Builder("brand", CompiledVariable("brand")).build(), StringLookup.lookupStringFlagged("9692").let { CompiledArgument.Builder(it, CompiledVariable(it)).build() }, CompiledArgument.Builder("locale", "en-us").build(), CompiledArgument.Builder("productOptions", CompiledVariable("productOptions")).build(), CompiledArgument.Builder("url", CompiledVariable("url")).build())).selections(__findCategoryPageByUrl).build())
}
