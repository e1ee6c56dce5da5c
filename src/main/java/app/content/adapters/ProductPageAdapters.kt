package app.content.adapters

import app.resources.ProductPageByPartNumberQuery
import app.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Adapters for the ProductPageByPartNumberQuery response tree. Each object handles one level,
 * nested as Data, FindProductPage, Product, ProductSku, Personalization, Line.
 */
object ProductPageAdapters {

    object ProductSkusAdapter : b_2<ProductPageByPartNumberQuery.Product> {
        /**
         * A name's position in RESPONSE_NAMES is the branch number matched in fromJson, so
         * reordering this list without renumbering the when branches sends values into the wrong
         * field.
         */
        val RESPONSE_NAMES: List<String> = listOf("productSkus")

        /**
         * Keeps asking z1 for the next field index until it returns one not handled here. A field
         * that never appears stays null, so a reply without productSkus yields Product(productSkus
         * = null) rather than an error.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByPartNumberQuery.Product {
            var _productSkus: List<ProductPageByPartNumberQuery.ProductSku?>? = null
            while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    // Must use the same d_2 chain as toJson, or written output no longer reads
                    // back into the same shape.
                    0 -> _productSkus =
                        d_2.b(d_2.a(d_2.b(d_2.d(PersonalizationWrapperAdapter, false)))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProductPageByPartNumberQuery.Product(
                productSkus = _productSkus
            )
        }

        /**
         * The key is written before its value, and the name must match the one fromJson expects.
         */
        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByPartNumberQuery.Product) {
            writer.t0("productSkus")
            d_2.b(d_2.a(d_2.b(d_2.d(PersonalizationWrapperAdapter, false)))).toJson(writer, customScalarAdapters, value.productSkus)
        }
    }

    object ProductAdapter : b_2<ProductPageByPartNumberQuery.FindProductPage> {
        val RESPONSE_NAMES: List<String> = listOf("product")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByPartNumberQuery.FindProductPage {
            var _product: ProductPageByPartNumberQuery.Product? = null
            while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> _product =
                        d_2.b(d_2.d(ProductSkusAdapter, false)).fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return ProductPageByPartNumberQuery.FindProductPage(
                product = _product
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByPartNumberQuery.FindProductPage) {
            writer.t0("product")
            d_2.b(d_2.d(ProductSkusAdapter, false)).toJson(writer, customScalarAdapters, value.product)
        }
    }

    /**
     * Despite its name, this adapter builds ProductSku, which carries only the personalization
     * field.
     */
    object PersonalizationWrapperAdapter : b_2<ProductPageByPartNumberQuery.ProductSku> {
        val RESPONSE_NAMES: List<String> = listOf("personalization")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByPartNumberQuery.ProductSku {
            var _personalization: ProductPageByPartNumberQuery.Personalization? = null
            while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> _personalization =
                        d_2.b(d_2.d(PersonalizationAdapter, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProductPageByPartNumberQuery.ProductSku(
                personalization = _personalization
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByPartNumberQuery.ProductSku) {
            writer.t0("personalization")
            d_2.b(d_2.d(PersonalizationAdapter, false)).toJson(writer, customScalarAdapters, value.personalization)
        }
    }

    object PersonalizationAdapter : b_2<ProductPageByPartNumberQuery.Personalization> {
        /**
         * The order here fixes the five when branches below, and index 0 fills
         * personalizationDefDesign.
         */
        val RESPONSE_NAMES: List<String> = listOf(ResourceStrings.lookup("9309"), "personalizationTemplate", "personalizationAllowed", "indicator", "lines")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByPartNumberQuery.Personalization {
            var _personalizationDefDesign: String? = null
            var _personalizationTemplate: String? = null
            var _personalizationAllowed: Boolean? = null
            var _indicator: String? = null
            var _lines: List<ProductPageByPartNumberQuery.Line?>? = null
            while (true) {
                // If a name appears twice in the input, the later value overwrites the earlier
                // one.
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> _personalizationDefDesign =
                        d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> _personalizationTemplate =
                        d_2.i.fromJson(reader, customScalarAdapters)
                    2 -> _personalizationAllowed =
                        d_2.l.fromJson(reader, customScalarAdapters)
                    3 -> _indicator =
                        d_2.i.fromJson(reader, customScalarAdapters)
                    4 -> _lines =
                        d_2.b(d_2.a(d_2.b(d_2.d(LineAdapter, false)))).fromJson(reader, customScalarAdapters)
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
         * Writes fields in the same order as RESPONSE_NAMES. The third key comes from
         * ResourceStrings.lookup instead of a literal.
         */
        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByPartNumberQuery.Personalization) {
            writer.t0("personalizationDefDesign")
            d_2.i.toJson(writer, customScalarAdapters, value.personalizationDefDesign)
            writer.t0("personalizationTemplate")
            d_2.i.toJson(writer, customScalarAdapters, value.personalizationTemplate)
            writer.t0(ResourceStrings.lookup("9311"))
            d_2.l.toJson(writer, customScalarAdapters, value.personalizationAllowed)
            writer.t0("indicator")
            d_2.i.toJson(writer, customScalarAdapters, value.indicator)
            writer.t0("lines")
            d_2.b(d_2.a(d_2.b(d_2.d(LineAdapter, false)))).toJson(writer, customScalarAdapters, value.lines)
        }
    }

    object LineAdapter : b_2<ProductPageByPartNumberQuery.Line> {
        /**
         * This order sets branch indices 0 to 2. lineNumber and maxChars both go through d_2.k,
         * and label through d_2.i.
         */
        val RESPONSE_NAMES: List<String> = listOf("lineNumber", "maxChars", "label")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByPartNumberQuery.Line {
            var _lineNumber: Int? = null
            var _maxChars: Int? = null
            var _label: String? = null
            while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> _lineNumber =
                        d_2.k.fromJson(reader, customScalarAdapters)
                    1 -> _maxChars =
                        d_2.k.fromJson(reader, customScalarAdapters)
                    2 -> _label =
                        d_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProductPageByPartNumberQuery.Line(
                lineNumber = _lineNumber,
                maxChars = _maxChars,
                label = _label
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByPartNumberQuery.Line) {
            writer.t0(ResourceStrings.lookup("9303"))
            d_2.k.toJson(writer, customScalarAdapters, value.lineNumber)
            writer.t0("maxChars")
            d_2.k.toJson(writer, customScalarAdapters, value.maxChars)
            writer.t0("label")
            d_2.i.toJson(writer, customScalarAdapters, value.label)
        }
    }

    /**
     * Top-level adapter. Its only key, findProductPageByPartNumber, is stored in the Data field of
     * the same name.
     */
    object FindProductPageResponseAdapter : b_2<ProductPageByPartNumberQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("findProductPageByPartNumber")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByPartNumberQuery.Data {
            var _findProductPage: ProductPageByPartNumberQuery.FindProductPage? = null
            while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> _findProductPage =
                        d_2.b(d_2.d(ProductAdapter, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProductPageByPartNumberQuery.Data(
                findProductPageByPartNumber = _findProductPage
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByPartNumberQuery.Data) {
            writer.t0("findProductPageByPartNumber")
            d_2.b(d_2.d(ProductAdapter, false)).toJson(writer, customScalarAdapters, value.findProductPageByPartNumber)
        }
    }
}
