package app.content.adapters

import app.resources.DisclaimerDetailsQuery
import app.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Supports serialization only: fromJson always throws. toJson writes brand, a key from
 * ResourceStrings, then contentType, in that order.
 */
object ContentConfigAdapter : b_2<DisclaimerDetailsQuery> {

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): DisclaimerDetailsQuery {
        throw IllegalStateException(ResourceStrings.lookup("9385"))
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: DisclaimerDetailsQuery) {
        writer.t0("brand")
        d_2.a.toJson(writer, customScalarAdapters, value.brand)
        writer.t0(ResourceStrings.lookup("9386"))
        d_2.a.toJson(writer, customScalarAdapters, value.env)
        writer.t0("contentType")
        d_2.a.toJson(writer, customScalarAdapters, value.contentType)
    }
}
