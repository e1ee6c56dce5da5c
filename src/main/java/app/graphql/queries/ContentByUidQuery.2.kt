package app.graphql.queries

import app.resources.types.ContentByUidType
import app.resources.types.JsonType
import app.strings.StringLookup
import s3.i_2
import s3.j_2
import s3.p_2
import s3.r_2

// Compiled selections for the findContentByUID query.
public object ContentByUidQuery {
  private val __findContentByUID: List<p_2> = listOf(j_2.a_2("content", JsonType.type).b())

  /**
   * Every argument except environment is a literal, including the fixed identifier under the
   * second looked-up name. So only environment varies between calls.
   */
  public val __root: List<p_2> = listOf(j_2.a_2("findContentByUID", ContentByUidType.type).a(listOf(i_2.a_2("brand", "celebrations").a(), i_2.a_2(StringLookup.lookupStringFlagged("9912"), "homepage").a(), i_2.a_2("environment", r_2("environment")).a(), i_2.a_2("locale", "en-us").a(), i_2.a_2(StringLookup.lookupStringFlagged("9913"), "bltee576caf20319d1a").a())).c(__findContentByUID).b())
}
