package app.graphql.queries

import app.strings.ResourceStrings
import app.resources.types.ContentListType
import app.resources.types.JsonType
import app.resources.types.StringType
import s3.i_2
import s3.j_2
import s3.l_2
import s3.p_2
import s3.r_2

object ContentSearchQuery {
    /**
     * Unlike FindContentQuery, this also selects __typename alongside content.
     */
    private val __findContent: List<p_2> =
        listOf<p_2>(
            j_2.a_2("content", JsonType.type).b(),
            j_2.a_2("__typename", l_2.b(StringType.type)).b(),
        )

    /**
     * The environment argument reads the value named "env", not "environment" as most other
     * queries here do.
     */
    val __root: List<p_2> =
        listOf(
            j_2.a_2(ResourceStrings.lookupStringFlagged("9963"), ContentListType.type).a(
                listOf<i_2>(
                    i_2.a_2("brand", r_2("brand")).a(),
                    i_2.a_2("contentType", r_2("contentType")).a(),
                    i_2.a_2("environment", r_2("env")).a(),
                    i_2.a_2(ResourceStrings.lookupStringFlagged("9964"), r_2(ResourceStrings.lookupStringFlagged("9964"))).a(),
                ),
            ).c(__findContent).b(),
        )
}
