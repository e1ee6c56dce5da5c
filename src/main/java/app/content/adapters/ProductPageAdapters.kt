/*
 * Reads and writes the response data of ProductPageByPartNumberQuery through a chain of nested
 * adapters. FindProductPageResponseAdapter is the root: it hands findProductPageByPartNumber to
 * ProductAdapter, which hands product to ProductSkusAdapter; each sku then goes to
 * PersonalizationWrapperAdapter, its personalization to PersonalizationAdapter, and each line to
 * LineAdapter. Every fromJson follows one pattern: nullable locals, a selectName loop that fills
 * them by field index, then a constructor call, so any absent field stays null. Every toJson
 * writes keys only, with no beginObject or endObject, so each nested level gets its braces from
 * the parent's obj(false) wrapper. The read and write adapter chains match at every level.
 */
package app.content.adapters

import app.resources.graphql.product.ProductPageByPartNumberQuery
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ProductPageAdapters {

    /**
     * Despite its name, this adapter maps Product, whose only field is the productSkus list.
     * ProductAdapter reaches it through obj(false).nullable().
     */
    object ProductSkusAdapter : Adapter<ProductPageByPartNumberQuery.Product> {
        /**
         * A name's position in this list is the index that selectName returns, so productSkus is
         * branch 0.
         */
        val RESPONSE_NAMES: List<String> = listOf("productSkus")

        /**
         * Keeps asking selectName for the next field index until it returns one not handled here. A field
         * that never appears stays null, so a reply without productSkus yields Product(productSkus
         * = null) rather than an error.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByPartNumberQuery.Product {
            var _productSkus: List<ProductPageByPartNumberQuery.ProductSku?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Must use the same obj().nullable().list().nullable() chain as toJson, or written output no longer reads
                    // back into the same shape.
                    0 -> _productSkus =
                        PersonalizationWrapperAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProductPageByPartNumberQuery.Product(
                productSkus = _productSkus
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByPartNumberQuery.Product) {
            writer.name("productSkus")
            // Through nullable().list().nullable(), a null list is written as JSON null, a null
            // entry inside the list as null, and each non-null entry as an object.
            PersonalizationWrapperAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.productSkus)
        }
    }

    /**
     * Maps FindProductPageByPartNumber, whose only field is product, decoded by
     * ProductSkusAdapter.
     */
    object ProductAdapter : Adapter<ProductPageByPartNumberQuery.FindProductPageByPartNumber> {
        val RESPONSE_NAMES: List<String> = listOf("product")

        /**
         * A result of 0 from selectName reads product, and any other result ends the loop. If
         * product never appears, the result is FindProductPageByPartNumber(product = null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByPartNumberQuery.FindProductPageByPartNumber {
            var _product: ProductPageByPartNumberQuery.Product? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _product =
                        ProductSkusAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return ProductPageByPartNumberQuery.FindProductPageByPartNumber(
                product = _product
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByPartNumberQuery.FindProductPageByPartNumber) {
            writer.name("product")
            // A null product is written as JSON null; otherwise obj(false) opens and closes the
            // object around ProductSkusAdapter's fields.
            ProductSkusAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.product)
        }
    }

    /**
     * Maps each ProductSku entry of the productSkus list; its only field is personalization,
     * handed to PersonalizationAdapter.
     */
    object PersonalizationWrapperAdapter : Adapter<ProductPageByPartNumberQuery.ProductSku> {
        val RESPONSE_NAMES: List<String> = listOf("personalization")

        /**
         * If the entry has no personalization key, the result is ProductSku(personalization =
         * null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByPartNumberQuery.ProductSku {
            var _personalization: ProductPageByPartNumberQuery.Personalization? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _personalization =
                        PersonalizationAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProductPageByPartNumberQuery.ProductSku(
                personalization = _personalization
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByPartNumberQuery.ProductSku) {
            writer.name("personalization")
            // Must stay paired with the obj(false).nullable() chain in fromJson, so that a null
            // personalization round-trips as JSON null.
            PersonalizationAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.personalization)
        }
    }

    object PersonalizationAdapter : Adapter<ProductPageByPartNumberQuery.Personalization> {
        /**
         * Index 0 fills personalizationDefDesign, but its name comes from ResourceStrings.lookup
         * when this object is initialized, so on read it matches whatever key that lookup returns.
         * Indices 1 to 4 are the literal names.
         */
        val RESPONSE_NAMES: List<String> = listOf(ResourceStrings.lookup("9309"), "personalizationTemplate", "personalizationAllowed", "indicator", "lines")

        /**
         * Field order in the reply does not matter. For example,
         * {"indicator":"Y","personalizationAllowed":true} makes selectName return 3 and then 2
         * before the loop ends, giving indicator "Y", personalizationAllowed true, and null for
         * the other three fields.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByPartNumberQuery.Personalization {
            var _personalizationDefDesign: String? = null
            var _personalizationTemplate: String? = null
            var _personalizationAllowed: Boolean? = null
            var _indicator: String? = null
            var _lines: List<ProductPageByPartNumberQuery.Line?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _personalizationDefDesign =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _personalizationTemplate =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _personalizationAllowed =
                        NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _indicator =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Uses the same obj(false).nullable().list().nullable() chain as toJson, so a
                    // null lines list and null entries inside it both read back as null.
                    4 -> _lines =
                        LineAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProductPageByPartNumberQuery.Personalization(
                personalizationDefDesign = _personalizationDefDesign,
                personalizationTemplate = _personalizationTemplate,
                personalizationAllowed = _personalizationAllowed,
                indicator = _indicator,
                lines = _lines
            )
        }

        /**
         * Writes all five keys in a fixed order. A null value is written as JSON null by its
         * Nullable adapter rather than being left out, so the key is always present.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByPartNumberQuery.Personalization) {
            writer.name("personalizationDefDesign")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.personalizationDefDesign)
            writer.name("personalizationTemplate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.personalizationTemplate)
            // The key for personalizationAllowed comes from ResourceStrings.lookup, while the
            // other four keys are literals.
            writer.name(ResourceStrings.lookup("9311"))
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.personalizationAllowed)
            writer.name("indicator")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.indicator)
            writer.name("lines")
            LineAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lines)
        }
    }

    /**
     * Maps one personalization Line: lineNumber, maxChars and label, each of which may be null.
     */
    object LineAdapter : Adapter<ProductPageByPartNumberQuery.Line> {
        /**
         * This order sets branch indices 0 to 2. lineNumber and maxChars both go through NullableIntAdapter,
         * and label through NullableStringAdapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("lineNumber", "maxChars", "label")

        /**
         * For example, {"label":"Name","lineNumber":1} makes selectName return 2 and then 0,
         * giving Line(lineNumber = 1, maxChars = null, label = "Name").
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByPartNumberQuery.Line {
            var _lineNumber: Int? = null
            var _maxChars: Int? = null
            var _label: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _lineNumber =
                        NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _maxChars =
                        NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _label =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProductPageByPartNumberQuery.Line(
                lineNumber = _lineNumber,
                maxChars = _maxChars,
                label = _label
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByPartNumberQuery.Line) {
            // The first key, written for lineNumber, comes from ResourceStrings.lookup rather than
            // a literal.
            writer.name(ResourceStrings.lookup("9303"))
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.lineNumber)
            writer.name("maxChars")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxChars)
            writer.name("label")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        }
    }

    /**
     * Root of the chain: maps the query's Data, whose only field is findProductPageByPartNumber.
     */
    object FindProductPageResponseAdapter : Adapter<ProductPageByPartNumberQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("findProductPageByPartNumber")

        /**
         * A missing findProductPageByPartNumber key leaves the field null, and a JSON null does
         * the same through nullable(). Either way Data is returned rather than an error.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByPartNumberQuery.Data {
            var _findProductPage: ProductPageByPartNumberQuery.FindProductPageByPartNumber? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _findProductPage =
                        ProductAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProductPageByPartNumberQuery.Data(
                findProductPageByPartNumber = _findProductPage
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByPartNumberQuery.Data) {
            writer.name("findProductPageByPartNumber")
            // The outer braces of Data itself are not written here; only the nested object gets
            // them, from obj(false).
            ProductAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.findProductPageByPartNumber)
        }
    }
}
