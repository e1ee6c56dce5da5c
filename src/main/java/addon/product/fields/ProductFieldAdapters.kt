package addon.product.fields

import app.strings.StringLookup
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

object ProductFieldAdapters {

    /** [EntriesFields] adapter */
    object ProductAttributeAdapter : b_2<EntriesFields> {

        /**
         * Each entry's position is the index the reader match returns, so this order must stay
         * aligned with the when branches in fromJson.
         */
        val RESPONSE_NAMES = listOf(
                "name",
                StringLookup.flag("9742"),
                "from",
                "to",
                "count"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): EntriesFields {
            var name: String? = null
            var feed: String? = null
            var from: Double? = null
            var to: Double? = null
            var count: Int? = null

            // Reading stops as soon as the match returns an index outside 0..4. Any field never
            // matched stays null in the result.
            loop@ while (true) {
                val nxt = reader.z1(RESPONSE_NAMES)
                when (nxt) {
                    0 -> name = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> feed = d_2.i.fromJson(reader, customScalarAdapters)
                    2 -> from = d_2.j.fromJson(reader, customScalarAdapters)
                    3 -> to = d_2.j.fromJson(reader, customScalarAdapters)
                    4 -> count = d_2.k.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return EntriesFields(name, feed, from, to, count)
        }

        /**
         * Each key is written immediately before its value, so the key and value calls must stay
         * paired in this order.
         */
        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: EntriesFields) {
            writer.t0("name")
            d_2.i.toJson(writer, customScalarAdapters, value.name)
            writer.t0("value")
            d_2.i.toJson(writer, customScalarAdapters, value.value)
            writer.t0("from")
            d_2.j.toJson(writer, customScalarAdapters, value.from)
            writer.t0("to")
            d_2.j.toJson(writer, customScalarAdapters, value.to)
            writer.t0(StringLookup.flag("9744"))
            d_2.k.toJson(writer, customScalarAdapters, value.count)
        }
    }
}
