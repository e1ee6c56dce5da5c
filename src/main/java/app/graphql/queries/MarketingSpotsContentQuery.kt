package app.graphql.queries

import app.resources.types.ContentListType
import app.resources.types.JsonType
import app.strings.StringLookup
import s3.i_2
import s3.j_2
import s3.p_2
import s3.r_2

// Compiled selections for the marketing spots content query.
public object MarketingSpotsContentQuery {
  private val __findContent: List<p_2> = listOf(j_2.a_2("content", JsonType.type).b())

  /**
   * This argument reads r_2("env"), not "environment" as the sibling queries do. query is a fixed
   * JSON string naming a title.
   */
  public val __root: List<p_2> = listOf(j_2.a_2(StringLookup.lookupStringFlagged("9640"), ContentListType.type).a(listOf(i_2.a_2("brand", r_2("brand")).a(), i_2.a_2("contentType", "marketing_spots").a(), i_2.a_2(StringLookup.lookupStringFlagged("9641"), r_2("env")).a(), i_2.a_2("locale", "en-us").a(), i_2.a_2("query", "{\"title\" : \"Wine Disclaimer Details\"}").a())).c(__findContent).b())
}
