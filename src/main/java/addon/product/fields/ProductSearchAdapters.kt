/*
 * Converts a category search response between JSON and CategoryFields, in both directions.
 * SearchResponseAdapter reads the top-level fields by name and hands each list element to
 * ProductItemAdapter or ProductFacetsAdapter. Those read a type name, rewind the reader and pass
 * the same object on to ProductQueryAdapters.ProductAdapter or SectionAdapters.SectionAdapter.
 * None of these adapters opens or closes an object itself; the obj(true) wrapper around each
 * element does that and buffers the element, which is what makes the rewind possible.
 */
package addon.product.fields

import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ProductSearchAdapters {
    object SearchResponseAdapter : Adapter<CategoryFields> {
        /**
         * selectName returns an index into this list, so the when branches below depend on this
         * order; index 1 is the name looked up from ResourceStrings, and its value goes into
         * products.
         */
        val RESPONSE_NAMES: List<String> = ResourceStrings.lookupStringFlagged("9686")
            .let {
                listOf("id", it, "productFacets", "totalPages", "totalProducts")
            }

        /**
         * Fields may arrive in any order, and each is kept in a local once matched; a field that
         * never appears stays null in the result. selectName skips names not in RESPONSE_NAMES and
         * returns -1 when the object has no more names, which ends the loop.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryFields {
            var id: String? = null
            var products: List<CategoryFields.CategoryProduct?>? = null
            var productFacets: List<CategoryFields.CategoryFacet?>? = null
            var totalPages: Int? = null
            var totalProducts: Int? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Read inside out: each element is a buffered object decoded by
                    // ProductItemAdapter, an element may be null, and the whole list may be null.
                    1 -> products = ProductItemAdapter.obj(true).nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    2 -> productFacets = ProductFacetsAdapter.obj(true).nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    3 -> totalPages = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> totalProducts = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return CategoryFields(
                id = id,
                products = products,
                productFacets = productFacets,
                totalPages = totalPages,
                totalProducts = totalProducts
            )
        }

        /**
         * Begins and ends no object, so the caller must already have one open. Null fields are
         * still written, as JSON null, by the nullable adapters.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CategoryFields
        ) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("products")
            ProductItemAdapter.obj(true).nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.products)
            writer.name("productFacets")
            ProductFacetsAdapter.obj(true).nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.productFacets)
            writer.name(ResourceStrings.lookupStringFlagged("9688"))
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPages)
            writer.name("totalProducts")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalProducts)
        }
    }


    object ProductItemAdapter : Adapter<CategoryFields.CategoryProduct> {
        val RESPONSE_NAMES: List<String> = ResourceStrings.lookupStringFlagged("9697")
            .let {
                listOf(it)
            }

        /**
         * The reader must be rewindable, which the obj(true) buffering in SearchResponseAdapter
         * provides. The first pass only picks out the type name, and typeName!! throws if that
         * name was never matched.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryFields.CategoryProduct {
            var typeName: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The fragment fields are read from the same object again
            reader.rewind()
            // ProductAdapter gets the rewound reader at the first field of the same object, so it
            // sees every field, including the one read above.
            val productFields = ProductQueryAdapters.ProductAdapter.fromJson(reader, customScalarAdapters)

            return CategoryFields.CategoryProduct(
                typeName!!,
                productFields
            )
        }

        /**
         * ProductAdapter writes into the same open object straight after __typename.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CategoryFields.CategoryProduct
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ProductQueryAdapters.ProductAdapter.toJson(writer, customScalarAdapters, value.productFields)
        }
    }

    object ProductFacetsAdapter : Adapter<CategoryFields.CategoryFacet> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Same two-pass read as ProductItemAdapter, but the type name is matched by the literal
         * __typename; it needs the same buffering and throws at typeName!! if that field is
         * absent.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryFields.CategoryFacet {
            var typeName: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The fragment fields are read from the same object again
            reader.rewind()
            val productFacetsFields = SectionAdapters.SectionAdapter.fromJson(reader, customScalarAdapters)

            return CategoryFields.CategoryFacet(
                typeName!!,
                productFacetsFields
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CategoryFields.CategoryFacet
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SectionAdapters.SectionAdapter.toJson(writer, customScalarAdapters, value.productFacetsFields)
        }
    }
}
