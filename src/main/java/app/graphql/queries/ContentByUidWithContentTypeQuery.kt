package app.graphql.queries

import app.strings.ResourceStrings
import com.store.data.graphql.type.ContentEntryType
import app.resources.types.JsonType
import app.resources.types.StringType
import s3.i_2
import s3.j_2
import s3.p_2
import s3.r_2

object ContentByUidWithContentTypeQuery {
    /**
     * The first field and the first argument below share one lookup key.
     */
    private val __findContentByUID: List<p_2> =
        listOf<p_2>(
            j_2.a_2(ResourceStrings.lookupStringFlagged("9624"), StringType.type).b(),
            j_2.a_2("content", JsonType.type).b(),
        )

    /**
     * Only environment comes from a variable. The other four arguments are fixed, so each call
     * asks for the same entry.
     */
    val __root: List<p_2> =
        listOf(
            j_2.a_2("findContentByUID", ContentEntryType.type).a(
                listOf<i_2>(
                    i_2.a_2(ResourceStrings.lookupStringFlagged("9624"), "celebrations").a(),
                    i_2.a_2("contentType", ResourceStrings.lookupStringFlagged("9625")).a(),
                    i_2.a_2("environment", r_2("environment")).a(),
                    i_2.a_2("locale", "en-us").a(),
                    i_2.a_2("uid", ResourceStrings.lookupStringFlagged("9626")).a(),
                ),
            ).c(__findContentByUID).b(),
        )
}
