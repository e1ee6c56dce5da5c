/*
 * Decodes and encodes the FindProductUrlFromSkuQuery response, a four-level chain that ends in a
 * product's url and canonicalUrl. Each adapter reads its one or two fields with the same
 * selectName loop and passes the nested object to the next adapter: FindSkuByPartNumbersAdapter,
 * then ParentProductAdapter, then SeoAdapter, then SeoFieldsAdapter. Every level is nullable, so a
 * JSON null at any depth stops the descent and yields null there. Several keys, both read and
 * written, come from StringLookup instead of literals.
 */
package app.content.adapters

import app.resources.FindProductUrlFromSkuQuery
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object SkuAdapters {

    object FindSkuByPartNumbersAdapter : Adapter<FindProductUrlFromSkuQuery.Data> {
        /**
         * The single expected key is fetched from StringLookup when the object is initialised.
         * selectName then matches incoming names against that value.
         */
        val RESPONSE_NAMES = listOf(StringLookup.lookupStringFlagged("9119"))

        override fun  fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProductUrlFromSkuQuery.Data {
            var findSkuByPartNumbers: List<FindProductUrlFromSkuQuery.FindSkuByPartNumber?>? = null
            reader@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Read the adapter chain from the outside in: a nullable list whose elements
                    // are nullable objects, each decoded by ParentProductAdapter. For example,
                    // [null, {"parentProduct": null}] gives a list of two items: null and
                    // FindSkuByPartNumber(null).
                    0 -> findSkuByPartNumbers =
                        ParentProductAdapter.obj().nullable().list().nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break@reader
                }
            }
            // If the key never appears, the list stays null rather than empty.
            return FindProductUrlFromSkuQuery.Data(
                findSkuByPartNumbers
            )
        }

        /**
         * There is no beginObject here because the caller owns the outer object. At the nested
         * levels, obj() opens the object instead.
         */
        override fun  toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindProductUrlFromSkuQuery.Data) {
            writer.name("findSkuByPartNumbers")
            ParentProductAdapter.obj().nullable().list().nullable().toJson(
                writer, customScalarAdapters, value.findSkuByPartNumbers
            )
        }
    }

    object ParentProductAdapter : Adapter<FindProductUrlFromSkuQuery.FindSkuByPartNumber> {
        val RESPONSE_NAMES = listOf("parentProduct")

        override fun  fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProductUrlFromSkuQuery.FindSkuByPartNumber {
            var parentProduct: FindProductUrlFromSkuQuery.ParentProduct? = null
            reader@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> parentProduct =
                        SeoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@reader
                }
            }
            return FindProductUrlFromSkuQuery.FindSkuByPartNumber(
                parentProduct
            )
        }

        override fun  toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FindProductUrlFromSkuQuery.FindSkuByPartNumber,
        ) {
            // The key written here is resolved through StringLookup, while fromJson matches the
            // literal in RESPONSE_NAMES.
            writer.name(StringLookup.lookupStringFlagged("9125"))
            SeoAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.parentProduct
            )
        }
    }

    object SeoAdapter : Adapter<FindProductUrlFromSkuQuery.ParentProduct> {
        val RESPONSE_NAMES = listOf("seo")

        override fun  fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProductUrlFromSkuQuery.ParentProduct {
            var seo: FindProductUrlFromSkuQuery.Seo? = null
            reader@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing seo key and an explicit JSON null both leave seo null, and the two
                    // cases cannot be told apart after decoding.
                    0 -> seo = SeoFieldsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@reader
                }
            }
            return FindProductUrlFromSkuQuery.ParentProduct(
                seo
            )
        }

        override fun  toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FindProductUrlFromSkuQuery.ParentProduct,
        ) {
            writer.name(StringLookup.lookupStringFlagged("9138"))
            SeoFieldsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seo)
        }
    }

    object SeoFieldsAdapter : Adapter<FindProductUrlFromSkuQuery.Seo> {
        /**
         * The order of this list matters: index 0 maps to url and index 1 to canonicalUrl in the
         * when below.
         */
        val RESPONSE_NAMES = listOf("url", "canonicalUrl")

        override fun  fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProductUrlFromSkuQuery.Seo {
            var url: String? = null
            var canonicalUrl: String? = null
            reader@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Either field may be absent or null on its own. For example, {"canonicalUrl":
                    // "x"} gives Seo(null, "x").
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> canonicalUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@reader
                }
            }
            return FindProductUrlFromSkuQuery.Seo(
                url, canonicalUrl
            )
        }

        override fun  toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindProductUrlFromSkuQuery.Seo) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
            // The canonicalUrl key is again taken from StringLookup, while url is written under
            // its literal name.
            writer.name(StringLookup.lookupStringFlagged("9154"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.canonicalUrl)
        }
    }
}
