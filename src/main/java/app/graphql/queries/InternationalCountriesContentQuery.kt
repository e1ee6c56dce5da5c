package app.graphql.queries

import app.resources.types.ContentListType
import app.resources.types.JsonType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection

// Compiled selections for the international countries content query.
public object InternationalCountriesContentQuery {
  private val __findContent: List<CompiledSelection> = listOf(CompiledField.Builder("content", JsonType.type).build())

  /**
   * brand and contentType are fixed literals. Only environment is supplied through CompiledVariable, under a
   * looked-up name rather than "environment".
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(StringLookup.lookupStringFlagged("9917"), ContentListType.type).arguments(listOf(CompiledArgument.Builder("brand", "global").build(), CompiledArgument.Builder("contentType", "international_countries").build(), CompiledArgument.Builder("environment", CompiledVariable(StringLookup.lookupStringFlagged("9918"))).build())).selections(__findContent).build())
}
