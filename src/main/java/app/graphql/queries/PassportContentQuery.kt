package app.graphql.queries

import app.resources.types.ContentListType
import app.resources.types.JsonType
import app.strings.StringLookup
import s3.i_2
import s3.j_2
import s3.p_2
import s3.r_2

// Compiled selections for the passport findContent query.
public object PassportContentQuery {
  private val __findContent: List<p_2> = listOf(j_2.a_2("content", JsonType.type).b())

  /**
   * brand and the looked-up argument are fixed literals. Only environment comes from an r_2
   * reference, and no locale argument is passed.
   */
  public val __root: List<p_2> = listOf(j_2.a_2("findContent", ContentListType.type).a(listOf(i_2.a_2("brand", "1800flowers").a(), i_2.a_2(StringLookup.lookupStringFlagged("9921"), "passport").a(), i_2.a_2("environment", r_2("environment")).a())).c(__findContent).b())
}
