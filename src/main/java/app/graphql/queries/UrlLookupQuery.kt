/*
 * Builds the compiled selection for a findURL request, which takes path, environment and a
 * looked-up argument as variables with locale fixed. The response selects code, type and a nested
 * vanity object.
 */
package app.graphql.queries

import app.resources.types.PageTypeHolder
import app.resources.types.StringType
import app.resources.types.VanityType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection

// Compiled selections for the findURL query.
public object UrlLookupQuery {
  /**
   * Both vanity fields use StringType without notNull(), so either may come back null.
   */
  private val __vanity: List<CompiledSelection> = listOf(CompiledField.Builder("url", StringType.type).build(), CompiledField.Builder(StringLookup.lookupStringFlagged("9754"), StringType.type).build())

  /**
   * code and type are nullable strings, and vanity nests __vanity. Object properties initialize
   * top to bottom, so __vanity must stay above this list, and this list above __root.
   */
  private val __findURL: List<CompiledSelection> = listOf(CompiledField.Builder("code", StringType.type).build(), CompiledField.Builder("type", StringType.type).build(), CompiledField.Builder("vanity", VanityType.type).selections(__vanity).build())

  /**
   * locale is fixed to "en-us". The looked-up argument, environment and path take CompiledVariable references
   * named after themselves.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("findURL", PageTypeHolder.type).arguments(listOf(StringLookup.lookupStringFlagged("9755").let { CompiledArgument.Builder(it, CompiledVariable(it)).build() }, CompiledArgument.Builder("environment", CompiledVariable("environment")).build(), CompiledArgument.Builder("locale", "en-us").build(), CompiledArgument.Builder("path", CompiledVariable("path")).build())).selections(__findURL).build())
}
