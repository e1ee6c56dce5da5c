package app.graphql.queries

import app.resources.types.ContentListType
import app.resources.types.JsonType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection

// Compiled selections for the marketing spots content query.
public object MarketingSpotsContentQuery {
  private val __findContent: List<CompiledSelection> = listOf(CompiledField.Builder("content", JsonType.type).build())

  /**
   * This argument reads CompiledVariable("env"), not "environment" as the sibling queries do. query is a fixed
   * JSON string naming a title.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(StringLookup.lookupStringFlagged("9640"), ContentListType.type).arguments(listOf(CompiledArgument.Builder("brand", CompiledVariable("brand")).build(), CompiledArgument.Builder("contentType", "marketing_spots").build(), CompiledArgument.Builder(StringLookup.lookupStringFlagged("9641"), CompiledVariable("env")).build(), CompiledArgument.Builder("locale", "en-us").build(), CompiledArgument.Builder("query", "{\"title\" : \"Wine Disclaimer Details\"}").build())).selections(__findContent).build())
}
