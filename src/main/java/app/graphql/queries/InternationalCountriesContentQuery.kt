package app.graphql.queries

import app.resources.types.ContentListType
import app.resources.types.JsonType
import app.strings.StringLookup
import s3.i_2
import s3.j_2
import s3.p_2
import s3.r_2

// Compiled selections for the international countries content query.
public object InternationalCountriesContentQuery {
  private val __findContent: List<p_2> = listOf(j_2.a_2("content", JsonType.type).b())

  /**
   * brand and contentType are fixed literals. Only environment is supplied through r_2, under a
   * looked-up name rather than "environment".
   */
  public val __root: List<p_2> = listOf(j_2.a_2(StringLookup.lookupStringFlagged("9917"), ContentListType.type).a(listOf(i_2.a_2("brand", "global").a(), i_2.a_2("contentType", "international_countries").a(), i_2.a_2("environment", r_2(StringLookup.lookupStringFlagged("9918"))).a())).c(__findContent).b())
}
