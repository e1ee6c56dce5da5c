package app.graphql.queries

import app.strings.ResourceStrings
import com.store.data.graphql.fragment.selections.CategoryFragment
import app.resources.types.CategoryType
import app.resources.types.HomePageType
import app.resources.types.JsonType
import app.resources.types.StringType
import s3.i_2
import s3.j_2
import s3.k_2
import s3.l_2
import s3.p_2
import s3.r_2

object HomePageQuery {
    /**
     * Built before __findHomePage, which nests it. Each category in the list takes
     * CategoryFragment's fields.
     */
    private val __categories: List<p_2> =
        listOf<p_2>(
            j_2.a_2(ResourceStrings.lookupStringFlagged("9902"), l_2.b(StringType.type)).b(),
            k_2.a_2("Category", listOf("Category")).b(CategoryFragment.__root).a(),
        )

    private val __findHomePage: List<p_2> =
        listOf<p_2>(
            j_2.a_2("content", JsonType.type).b(),
            j_2.a_2("categories", l_2.a(CategoryType.type)).c(__categories).b(),
        )

    /**
     * Arguments are passed on by name. The first argument takes its name and its value from the
     * same lookup, so the two stay matched.
     */
    val __root: List<p_2> =
        listOf(
            j_2.a_2("findHomePage", HomePageType.type).a(
                listOf<i_2>(
                    i_2.a_2(ResourceStrings.lookupStringFlagged("9903"), r_2(ResourceStrings.lookupStringFlagged("9903"))).a(),
                    i_2.a_2("environment", r_2("environment")).a(),
                    i_2.a_2("viewport", r_2("viewport")).a(),
                ),
            ).c(__findHomePage).b(),
        )
}
