package app.content.adapters

import shop.client.graphql.content.FindSkuByPartNumbersQuery
import app.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

internal object PartNumbersInputAdapter : b_2<FindSkuByPartNumbersQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindSkuByPartNumbersQuery {
        // Input-only type: reading always throws IllegalStateException.
        throw IllegalStateException(ResourceStrings.lookupStringFlagged("9285"))
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindSkuByPartNumbersQuery) {
        writer.t0("brand")
        d_2.a.toJson(writer, customScalarAdapters, value.brand)
        writer.t0(ResourceStrings.lookupStringFlagged("9286"))
        d_2.a.toJson(writer, customScalarAdapters, value.environment)
        writer.t0("partNumbers")
        // Unlike brand and environment, partNumbers goes through d_2.a(d_2.i) and its b method.
        d_2.a(d_2.i).b(writer, customScalarAdapters, value.partNumbers)
    }

}
