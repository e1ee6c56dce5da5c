package app.graphql.queries

import app.graphql.fragments.CategoryFragmentSelections
import app.resources.types.CategoryType
import app.resources.types.StringType
import app.strings.StringLookup
import s3.i_2
import s3.j_2
import s3.k_2
import s3.l_2
import s3.p_2
import s3.r_2

// Compiled selections for the findCategoryById query.
public object CategoryByIdQuery {
  private val __findCategoryById: List<p_2> = listOf(j_2.a_2("__typename", l_2.b(StringType.type)).b(), k_2.a_2("Category", listOf("Category")).b(CategoryFragmentSelections.__root).a())

  /**
   * productOptions is a map whose two entries each take an r_2 reference named after their key.
   * locale is fixed to "en-us".
   */
  public val __root: List<p_2> = listOf(j_2.a_2("findCategoryById", CategoryType.type).a(listOf(StringLookup.lookupStringFlagged("9680").let { i_2.a_2(it, r_2(it)).a() }, i_2.a_2("environment", r_2("environment")).a(), i_2.a_2("id", r_2("id")).a(), i_2.a_2("locale", "en-us").a(), i_2.a_2("productOptions", mapOf(StringLookup.lookupStringFlagged("9681").let { it to r_2(it) }, "page" to r_2("page"))).a())).c(__findCategoryById).b())
}
