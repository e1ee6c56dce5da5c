package app.graphql.queries

import app.graphql.fragments.CategoryFragmentSelections
import app.resources.types.CategoryPageType
import app.resources.types.CategoryType
import app.resources.types.JsonType
import app.resources.types.StringType
import app.strings.StringLookup
import s3.i_2
import s3.j_2
import s3.k_2
import s3.l_2
import s3.p_2
import s3.r_2

// Compiled selections for the findCategoryPageByUrl query.
public object CategoryPageByUrlQuery {
  // The looked-up name serves as both type condition and the only possible type.
  private val __category: List<p_2> = listOf(j_2.a_2("__typename", l_2.b(StringType.type)).b(), StringLookup.lookupStringFlagged("9691").let { k_2.a_2(it, listOf(it)).b(CategoryFragmentSelections.__root).a() })

  /**
   * content comes back as raw JSON. category nests __category, which adds __typename and the
   * shared CategoryFragmentSelections.
   */
  private val __findCategoryPageByUrl: List<p_2> = listOf(j_2.a_2("content", JsonType.type).b(), j_2.a_2("category", CategoryType.type).c(__category).b())

  /**
   * brand, productOptions, url and the looked-up argument each take an r_2 reference of the same
   * name. locale is fixed to "en-us", so callers cannot choose it.
   */
  public val __root: List<p_2> = listOf(j_2.a_2("findCategoryPageByUrl", CategoryPageType.type).a(listOf(i_2.a_2("brand", r_2("brand")).a(), StringLookup.lookupStringFlagged("9692").let { i_2.a_2(it, r_2(it)).a() }, i_2.a_2("locale", "en-us").a(), i_2.a_2("productOptions", r_2("productOptions")).a(), i_2.a_2("url", r_2("url")).a())).c(__findCategoryPageByUrl).b())
}
