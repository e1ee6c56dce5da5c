/*
 * Writes a FindCategoryPageByUrlQuery as GraphQL input. It always writes brand, environment and
 * url as strings, and adds productOptions only when that value is set. Parsing is rejected.
 */
package app.content.adapters

import app.resources.FindCategoryPageByUrlQuery
import app.resources.type.adapter.SearchInputAdapter
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object SiteConfigAdapter : Adapter<FindCategoryPageByUrlQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCategoryPageByUrlQuery {
        // Always throws, with a message from ResourceStrings.lookup, so this adapter can only
        // write values.
        throw IllegalStateException(ResourceStrings.lookup("9343"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindCategoryPageByUrlQuery) {
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        // The key written before environment comes from ResourceStrings.lookup rather than a
        // literal.
        writer.name(ResourceStrings.lookup("9344"))
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
        // productOptions is written only when it is an Optional.Present. In any other case the key is left
        // out of the output entirely.
        if (value.productOptions is Optional.Present) {
            writer.name("productOptions")
            // present() unwraps the Optional.Present, and nullable() writes a Present(null) as
            // JSON null. obj(false) puts the output of SearchInputAdapter inside braces. The
            // explicit cast gives present() the Optional.Present type that its toJson takes.
            SearchInputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, (value.productOptions as Optional.Present<app.resources.types.ProductOptions?>))
        }
    }
}
