package app.graphql.queries

import app.resources.types.FloatTypeHolder
import app.resources.types.PriceType
import app.resources.types.ProductBaseType
import app.resources.types.ProductImageType
import app.resources.types.StringType
import app.strings.StringLookup
import s3.i_2
import s3.j_2
import s3.l_2
import s3.p_2
import s3.r_2

// Compiled selections for the findProductById query.
public object ProductByIdQuery {
  private val __image: List<p_2> = listOf(j_2.a_2("name", StringType.type).b(), j_2.a_2("path", StringType.type).b())

  private val __prices: List<p_2> = listOf(j_2.a_2("value", FloatTypeHolder.type).b(), j_2.a_2(StringLookup.lookupStringFlagged("9767"), StringType.type).b())

  /**
   * prices is wrapped by l_2, and each entry selects __prices. image selects name and path.
   */
  private val __findProductById: List<p_2> = listOf(j_2.a_2("name", StringType.type).b(), j_2.a_2("image", ProductImageType.type).c(__image).b(), j_2.a_2("prices", l_2.a(PriceType.type)).c(__prices).b())

  /**
   * The id argument reads an r_2 reference named productId, not id. Unlike the other arguments,
   * the argument name and the reference name differ here.
   */
  public val __root: List<p_2> = listOf(j_2.a_2("findProductById", ProductBaseType.type).a(listOf(i_2.a_2("brand", r_2("brand")).a(), StringLookup.lookupStringFlagged("9768").let { i_2.a_2(it, r_2(it)).a() }, i_2.a_2("id", r_2("productId")).a(), i_2.a_2("locale", "en-us").a())).c(__findProductById).b())
}
