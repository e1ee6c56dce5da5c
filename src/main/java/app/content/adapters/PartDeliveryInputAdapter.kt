package app.content.adapters

import app.resources.FindAddonsLegacyQuery
import app.strings.StringLookup
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Write-only. fromJson always throws because this type is accepted only as input.
 */
object PartDeliveryInputAdapter : b_2<FindAddonsLegacyQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindAddonsLegacyQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindAddonsLegacyQuery) {
        // Shared by all five fields, which are written in order: brand, environment, partNumber,
        // the zipCode value, deliveryDate.
        val a = d_2.a
        writer.t0("brand")
        a.toJson(writer, customScalarAdapters, value.brand)
        writer.t0("environment")
        a.toJson(writer, customScalarAdapters, value.environment)
        writer.t0("partNumber")
        a.toJson(writer, customScalarAdapters, value.partNumber)
        writer.t0(StringLookup.lookupStringFlagged("9290"))
        a.toJson(writer, customScalarAdapters, value.zipCode)
        writer.t0("deliveryDate")
        a.toJson(writer, customScalarAdapters, value.deliveryDate)
    }
}
