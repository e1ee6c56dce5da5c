package app.graphql.queries

import app.resources.types.ContentListType
import app.resources.types.JsonType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection

// Compiled selections for the passport findContent query.
public object PassportContentQuery {
  private val __findContent: List<CompiledSelection> = listOf(CompiledField.Builder("content", JsonType.type).build())

  /**
   * brand and the looked-up argument are fixed literals. Only environment comes from a CompiledVariable
   * reference, and no locale argument is passed.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("findContent", ContentListType.type).arguments(listOf(CompiledArgument.Builder("brand", "1800flowers").build(), CompiledArgument.Builder(StringLookup.lookupStringFlagged("9921"), "passport").build(), CompiledArgument.Builder("environment", CompiledVariable("environment")).build())).selections(__findContent).build())
}
