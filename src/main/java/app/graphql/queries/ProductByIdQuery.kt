package app.graphql.queries

import app.resources.types.FloatTypeHolder
import app.resources.types.PriceType
import app.resources.types.ProductBaseType
import app.resources.types.ProductImageType
import app.resources.types.StringType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list

// Compiled selections for the findProductById query.
public object ProductByIdQuery {
  private val __image: List<CompiledSelection> = listOf(CompiledField.Builder("name", StringType.type).build(), CompiledField.Builder("path", StringType.type).build())

  private val __prices: List<CompiledSelection> = listOf(CompiledField.Builder("value", FloatTypeHolder.type).build(), CompiledField.Builder(StringLookup.lookupStringFlagged("9767"), StringType.type).build())

  /**
   * prices is wrapped by list(), and each entry selects __prices. image selects name and path.
   */
  private val __findProductById: List<CompiledSelection> = listOf(CompiledField.Builder("name", StringType.type).build(), CompiledField.Builder("image", ProductImageType.type).selections(__image).build(), CompiledField.Builder("prices", PriceType.type.list()).selections(__prices).build())

  /**
   * The id argument reads a CompiledVariable reference named productId, not id. Unlike the other arguments,
   * the argument name and the reference name differ here.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("findProductById", ProductBaseType.type).arguments(listOf(CompiledArgument.Builder("brand", CompiledVariable("brand")).build(), StringLookup.lookupStringFlagged("9768").let { CompiledArgument.Builder(it, CompiledVariable(it)).build() }, CompiledArgument.Builder("id", CompiledVariable("productId")).build(), CompiledArgument.Builder("locale", "en-us").build())).selections(__findProductById).build())
}
