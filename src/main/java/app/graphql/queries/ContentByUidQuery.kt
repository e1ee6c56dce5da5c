package app.graphql.queries

import app.strings.ResourceStrings
import com.store.data.graphql.type.ContentEntryType
import app.resources.types.JsonType
import s3.i_2
import s3.j_2
import s3.p_2
import s3.r_2

object ContentByUidQuery {
    private val __findContentByUID: List<p_2> =
        listOf(
            j_2.a_2(ResourceStrings.lookupStringFlagged("9957"), JsonType.type).b(),
        )

    /**
     * brand and locale are literals, so every call asks for celebrations content in en-us. Only
     * environment and uid change per call.
     */
    val __root: List<p_2> =
        listOf(
            j_2.a_2("findContentByUID", ContentEntryType.type).a(
                listOf<i_2>(
                    i_2.a_2("brand", "celebrations").a(),
                    i_2.a_2("contentType", ResourceStrings.lookupStringFlagged("9958")).a(),
                    i_2.a_2("environment", r_2("environment")).a(),
                    i_2.a_2("locale", "en-us").a(),
                    i_2.a_2("uid", r_2("uid")).a(),
                ),
            ).c(__findContentByUID).b(),
        )
}
