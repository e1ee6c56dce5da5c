package app.graphql.queries

import app.strings.ResourceStrings
import app.resources.types.ContentListType
import app.resources.types.JsonType
import s3.i_2
import s3.j_2
import s3.p_2
import s3.r_2

object FindContentQuery {
    private val __findContent: List<p_2> =
        listOf(
            j_2.a_2(ResourceStrings.lookupStringFlagged("9730"), JsonType.type).b(),
        )

    val __root: List<p_2> =
        listOf(
            j_2.a_2("findContent", ContentListType.type).a(
                listOf<i_2>(
                    i_2.a_2("brand", r_2("brand")).a(),
                    i_2.a_2("contentType", r_2("contentType")).a(),
                    i_2.a_2(ResourceStrings.lookupStringFlagged("9731"), r_2("env")).a(),
                    i_2.a_2("locale", "en-us").a(),
                    i_2.a_2("query", r_2("query")).a(),
                ),
            ).c(__findContent).b(),
        )
}
