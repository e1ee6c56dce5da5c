/*
 * Describes the home page query. findHomePage returns JSON content and a list of categories, and
 * each category's fields come from CategoryFragment.__root through an inline fragment on Category.
 * The lists nest, so __categories is declared before __findHomePage, and both come before __root.
 */
package app.graphql.queries

import app.strings.ResourceStrings
import app.graphql.fragments.CategoryFragment
import app.resources.types.CategoryType
import app.resources.types.HomePageType
import app.resources.types.JsonType
import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object HomePageQuery {
    /**
     * A non-null string field named through ResourceStrings, plus a fragment that adds the
     * CategoryFragment fields only to elements whose type is Category.
     */
    private val __categories: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder(ResourceStrings.lookupStringFlagged("9902"), StringType.type.notNull()).build(),
            CompiledFragment.Builder("Category", listOf("Category")).selections(CategoryFragment.__root).build(),
        )

    /**
     * categories is a list, so __categories is applied to each element; content stays untyped
     * JSON.
     */
    private val __findHomePage: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("content", JsonType.type).build(),
            CompiledField.Builder("categories", CategoryType.type.list()).selections(__categories).build(),
        )

    /**
     * All three arguments are read from variables. The first uses one ResourceStrings value as
     * both the argument name and the variable name; environment and viewport follow.
     */
    val __root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("findHomePage", HomePageType.type).arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(ResourceStrings.lookupStringFlagged("9903"), CompiledVariable(ResourceStrings.lookupStringFlagged("9903"))).build(),
                    CompiledArgument.Builder("environment", CompiledVariable("environment")).build(),
                    CompiledArgument.Builder("viewport", CompiledVariable("viewport")).build(),
                ),
            ).selections(__findHomePage).build(),
        )
}
