package app.graphql.queries

import app.resources.types.PageTypeHolder
import app.resources.types.StringType
import app.resources.types.VanityType
import app.strings.StringLookup
import s3.i_2
import s3.j_2
import s3.p_2
import s3.r_2

// Compiled selections for the findURL query.
public object UrlLookupQuery {
  private val __vanity: List<p_2> = listOf(j_2.a_2("url", StringType.type).b(), j_2.a_2(StringLookup.lookupStringFlagged("9754"), StringType.type).b())

  /**
   * vanity nests __vanity, and code and type are plain strings.
   */
  private val __findURL: List<p_2> = listOf(j_2.a_2("code", StringType.type).b(), j_2.a_2("type", StringType.type).b(), j_2.a_2("vanity", VanityType.type).c(__vanity).b())

  /**
   * locale is fixed to "en-us". The looked-up argument, environment and path take r_2 references
   * named after themselves.
   */
  public val __root: List<p_2> = listOf(j_2.a_2("findURL", PageTypeHolder.type).a(listOf(StringLookup.lookupStringFlagged("9755").let { i_2.a_2(it, r_2(it)).a() }, i_2.a_2("environment", r_2("environment")).a(), i_2.a_2("locale", "en-us").a(), i_2.a_2("path", r_2("path")).a())).c(__findURL).b())
}
