/*
 * Describes one findContentByUID request that selects only a JSON content field. Every argument
 * except environment is a fixed literal, so each call fetches the same entry.
 */
package app.graphql.queries

import app.resources.types.ContentEntryType
import app.resources.types.JsonType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection

// Compiled selections for the findContentByUID query.
public object GetIdeasPageContentSelections {
  /**
   * Only the untyped JSON content is requested, so callers must parse its structure themselves.
   */
  private val __findContentByUID: List<CompiledSelection> = listOf(CompiledField.Builder("content", JsonType.type).build())

  /**
   * Only environment comes from a CompiledVariable. Fetching a different entry means editing these
   * literals, not passing variables.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("findContentByUID", ContentEntryType.type).arguments(listOf(CompiledArgument.Builder("brand", "celebrations").build(), CompiledArgument.Builder(StringLookup.lookupStringFlagged("9912"), "homepage").build(), CompiledArgument.Builder("environment", CompiledVariable("environment")).build(), CompiledArgument.Builder("locale", "en-us").build(), CompiledArgument.Builder(StringLookup.lookupStringFlagged("9913"), "bltee576caf20319d1a").build())).selections(__findContentByUID).build())
}
