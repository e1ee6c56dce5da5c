package app.graphql.queries

import app.resources.types.BooleanType
import app.resources.types.ProductSkuType
import app.resources.types.StringType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// Compiled selections for the findSkuByPartNumbers query.
public object SkuByPartNumbersQuery {
  /**
   * countries is wrapped by list() and __typename by notNull(), but the looked-up field and isInternational are
   * not. Keep each wrapper matched to its schema type when editing.
   */
  private val __findSkuByPartNumbers: List<CompiledSelection> = listOf(CompiledField.Builder(StringLookup.lookupStringFlagged("9863"), StringType.type).build(), CompiledField.Builder("countries", StringType.type.list()).build(), CompiledField.Builder("isInternational", BooleanType.type).build(), CompiledField.Builder("__typename", StringType.type.notNull()).build())

  // The looked-up name serves as both argument name and variable name.
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("findSkuByPartNumbers", ProductSkuType.type.list()).arguments(listOf(StringLookup.lookupStringFlagged("9864").let { CompiledArgument.Builder(it, CompiledVariable(it)).build() }, CompiledArgument.Builder("environment", CompiledVariable("environment")).build(), CompiledArgument.Builder("partNumbers", CompiledVariable("partNumbers")).build())).selections(__findSkuByPartNumbers).build())
}
