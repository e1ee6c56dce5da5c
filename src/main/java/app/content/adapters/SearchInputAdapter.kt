package app.content.adapters

import app.resources.SearchProductQuery
import app.shop.data.content.search.adapters.ProductOptionsInputAdapter
import s3.Adapter
import s3.Adapters
import s3.CustomScalarAdapters
import app.strings.StringLookup
import w3.JsonReader
import w3.JsonWriter

/**
 * Input adapter for [SearchProductQuery]; it can only be written.
 */
    object SearchInputAdapter : Adapter<app.resources.SearchProductQuery> {
        /**
         * Reading is never supported and this always throws, so the adapter is used only to write
         * query variables.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductQuery {
            throw IllegalStateException("Input type used in output position")
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductQuery) {
            writer.t0("brand")
            Adapters.a.toJson(writer, customScalarAdapters, value.brand)
            writer.t0("environment")
            Adapters.a.toJson(writer, customScalarAdapters, value.environment)
            writer.t0(StringLookup.lookupStringFlagged("9165"))
            Adapters.a.toJson(writer, customScalarAdapters, value.term)
            // When productOptions is not Present the key is left out entirely, which is not the
            // same as sending an explicit null.
            if (value.productOptions is s3.Optional.Present) {
                writer.t0("productOptions")
                Adapters.e(Adapters.b(Adapters.obj(ProductOptionsInputAdapter))).b(writer, customScalarAdapters, value.productOptions)
            }

        }
    }
