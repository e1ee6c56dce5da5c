package app.graphql.queries

import app.resources.types.BooleanType
import app.resources.types.ProductSkuType
import app.resources.types.StringType
import app.strings.StringLookup
import s3.i_2
import s3.j_2
import s3.l_2
import s3.p_2
import s3.r_2

// Compiled selections for the findSkuByPartNumbers query.
public object SkuByPartNumbersQuery {
  /**
   * countries and __typename are wrapped by l_2, but the looked-up field and isInternational are
   * not. Keep each wrapper matched to its schema type when editing.
   */
  private val __findSkuByPartNumbers: List<p_2> = listOf(j_2.a_2(StringLookup.lookupStringFlagged("9863"), StringType.type).b(), j_2.a_2("countries", l_2.a(StringType.type)).b(), j_2.a_2("isInternational", BooleanType.type).b(), j_2.a_2("__typename", l_2.b(StringType.type)).b())

  // The looked-up name serves as both argument name and variable name.
  public val __root: List<p_2> = listOf(j_2.a_2("findSkuByPartNumbers", l_2.a(ProductSkuType.type)).a(listOf(StringLookup.lookupStringFlagged("9864").let { i_2.a_2(it, r_2(it)).a() }, i_2.a_2("environment", r_2("environment")).a(), i_2.a_2("partNumbers", r_2("partNumbers")).a())).c(__findSkuByPartNumbers).b())
}
