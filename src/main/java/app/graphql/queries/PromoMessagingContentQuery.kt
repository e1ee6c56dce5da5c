package app.graphql.queries

import app.resources.types.ContentListType
import app.resources.types.JsonType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection

// Compiled selections for the promo messaging findContent query.
public object PromoMessagingContentQuery {
  private val __findContent: List<CompiledSelection> = listOf(CompiledField.Builder("content", JsonType.type).build())

  /**
   * Only brand and environment come from CompiledVariable references. locale is fixed to "en-us", and both
   * looked-up arguments get fixed literals, one a JSON string naming a title.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("findContent", ContentListType.type).arguments(listOf(CompiledArgument.Builder("brand", CompiledVariable("brand")).build(), CompiledArgument.Builder(StringLookup.lookupStringFlagged("9876"), "promo_messaging").build(), CompiledArgument.Builder("environment", CompiledVariable("environment")).build(), CompiledArgument.Builder("locale", "en-us").build(), CompiledArgument.Builder(StringLookup.lookupStringFlagged("9877"), "{\"title\": \"Month Only Shipping Messaging\"}").build())).selections(__findContent).build())
}
