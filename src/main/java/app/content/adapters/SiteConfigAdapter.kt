package app.content.adapters

import app.resources.FindCategoryPageByUrlQuery
import app.resources.type.adapter.SearchInputAdapter
import app.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.i0_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Supports serialization only: fromJson always throws IllegalStateException, and toJson writes
 * brand, an environment key and url.
 */
object SiteConfigAdapter : b_2<FindCategoryPageByUrlQuery> {

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindCategoryPageByUrlQuery {
        throw IllegalStateException(ResourceStrings.lookup("9343"))
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindCategoryPageByUrlQuery) {
        writer.t0("brand")
        d_2.a.toJson(writer, customScalarAdapters, value.brand)
        writer.t0(ResourceStrings.lookup("9344"))
        d_2.a.toJson(writer, customScalarAdapters, value.environment)
        writer.t0("url")
        d_2.a.toJson(writer, customScalarAdapters, value.url)
        // productOptions is written only when it is an i0_2.c_2. In any other case the key is left
        // out of the output entirely.
        if (value.productOptions is i0_2.c_2) {
            writer.t0("productOptions")
            d_2.e(d_2.b(d_2.d(SearchInputAdapter, false))).b(writer, customScalarAdapters, value.productOptions)
        }
    }
}
