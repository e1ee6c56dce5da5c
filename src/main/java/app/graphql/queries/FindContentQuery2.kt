/*
 * Describes the findContent operation as a small tree of Apollo compiled selections: one root
 * field with five arguments whose only child is a JSON content field.
 */
package app.graphql.queries

import app.resources.types.ContentListType
import app.resources.types.JsonType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

// Compiled selection sets for the findContent operation.
public object FindContentQuery2 {
  private val __findContent: List<CompiledSelection> = listOf(CompiledField.Builder("content", JsonType.type).build())

  /**
   * Declared after __findContent because object properties initialize in order; locale is the
   * fixed literal en-us while the other four arguments read variables, environment reading one
   * named env.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("findContent", ContentListType.type).arguments(listOf(CompiledArgument.Builder("brand",
      CompiledVariable("brand")).build(), CompiledArgument.Builder(StringLookup.lookupString("9699"),
      CompiledVariable(StringLookup.lookupString("9699"))).build(),
      CompiledArgument.Builder("environment", CompiledVariable("env")).build(),
      CompiledArgument.Builder("locale", "en-us").build(), CompiledArgument.Builder(StringLookup.lookupString("9700"),
      CompiledVariable(StringLookup.lookupString("9700"))).build())).selections(__findContent).build())
}
