package app.graphql.queries

import app.resources.types.ContentListType
import app.resources.types.JsonType
import app.strings.StringLookup
import s3.i_2
import s3.j_2
import s3.p_2
import s3.r_2

// Compiled selections for the promo messaging findContent query.
public object PromoMessagingContentQuery {
  private val __findContent: List<p_2> = listOf(j_2.a_2("content", JsonType.type).b())

  /**
   * Only brand and environment come from r_2 references. locale is fixed to "en-us", and both
   * looked-up arguments get fixed literals, one a JSON string naming a title.
   */
  public val __root: List<p_2> = listOf(j_2.a_2("findContent", ContentListType.type).a(listOf(i_2.a_2("brand", r_2("brand")).a(), i_2.a_2(StringLookup.lookupStringFlagged("9876"), "promo_messaging").a(), i_2.a_2("environment", r_2("environment")).a(), i_2.a_2("locale", "en-us").a(), i_2.a_2(StringLookup.lookupStringFlagged("9877"), "{\"title\": \"Month Only Shipping Messaging\"}").a())).c(__findContent).b())
}
