package app.content.adapters

import app.resources.FindContentByQuery
import app.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

internal object ContentQueryInputAdapter : b_2<FindContentByQuery> {
    /**
     * This type is only ever written; reading it always throws IllegalStateException.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindContentByQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindContentByQuery) {
        // Names and values are written in a fixed pairwise order; the first name comes from
        // ResourceStrings rather than a literal.
        writer.t0(ResourceStrings.lookupStringFlagged("9382"))
        d_2.a.toJson(writer, customScalarAdapters, value.brand)
        writer.t0("env")
        d_2.a.toJson(writer, customScalarAdapters, value.env)
        writer.t0("contentType")
        d_2.a.toJson(writer, customScalarAdapters, value.contentType)
        writer.t0("query")
        d_2.a.toJson(writer, customScalarAdapters, value.query)
    }

}
