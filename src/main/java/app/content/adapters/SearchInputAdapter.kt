/*
 * Writes the variables of SearchProductQuery: brand, environment and a third string field named
 * through StringLookup. An optional productOptions object follows only when it was set. Reading
 * the type back throws IllegalStateException.
 */
package app.content.adapters

import app.resources.SearchProductQuery
import app.resources.type.adapter.SearchInputAdapter as ProductOptionsInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.strings.StringLookup

/**
 * Input adapter for [SearchProductQuery]; it can only be written.
 */
    object SearchInputAdapter : Adapter<app.resources.SearchProductQuery> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductQuery {
            throw IllegalStateException("Input type used in output position")
        }

        /**
         * Writes only name and value pairs; the caller opens and closes the enclosing object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductQuery) {
            writer.name("brand")
            StringAdapter.toJson(writer, customScalarAdapters, value.brand)
            writer.name("environment")
            StringAdapter.toJson(writer, customScalarAdapters, value.environment)
            writer.name(StringLookup.lookupStringFlagged("9165"))
            StringAdapter.toJson(writer, customScalarAdapters, value.term)
            // Optional.Absent leaves the key out entirely. Present(null) still writes the key,
            // with a JSON null produced by nullable().
            if (value.productOptions is Optional.Present) {
                writer.name("productOptions")
                // present() unwraps the Optional, and obj() writes the options through the aliased
                // input adapter from app.resources.type.adapter.
                ProductOptionsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.productOptions)
            }

        }
    }
