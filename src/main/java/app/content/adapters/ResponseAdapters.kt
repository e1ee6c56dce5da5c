package app.content.adapters

import app.content.data.graphql.ProductPageByUrlQuery
import app.strings.StringLookup
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Response adapters that read and write the objects of [ProductPageByUrlQuery].
 */
object ResponseAdapters {

    /**
     * Adapter for the top-level product object. fromJson fills 25 local slots and builds the model
     * once at the end. toJson writes the same 25 fields in a fixed order. RESPONSE_NAMES, the when
     * branches and the constructor arguments must change together.
     */
    object Product : b_2<ProductPageByUrlQuery.Product> {
        /**
         * A name's position in this list is its branch number in fromJson: "id" is 0, and the last
         * entry, 24, fills parentCategories. Five entries come from StringLookup, so their text is
         * not visible here. The branches show what they fill: positions 4, 9, 14, 19 and 24 feed
         * seo, isPassportEligible, image, productContents and parentCategories. Inserting or
         * removing an entry shifts every later position and sends values into the wrong variables.
         */
        val RESPONSE_NAMES = listOf(
            "id", "name", "brand", "brandId", StringLookup.lookup("9469"), "prices", "longDescription",
            "shortDescription", "partNumber", StringLookup.lookup("9470"),
            "isShoprunnerEligible", "isSmartgiftEnabled", "displayDeliveryCalendar",
            "availability", StringLookup.lookup("9471"), "productSkus", "attributes", "baseCode",
            "productType", StringLookup.lookup("9472"), "bouquetIncludes", "occasion", "variantAttributes",
            "upsells", StringLookup.lookup("9468")
        )

        /**
         * Every slot starts as null, so a field that never arrives reaches the model as null and
         * does not fail the read. If a name is matched twice, the later value overwrites the
         * earlier one.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.Product {
            var id: String? = null
            var name: String? = null
            var brand: String? = null
            var brandId: String? = null
            var seo: ProductPageByUrlQuery.Seo? = null
            var prices: List<ProductPageByUrlQuery.Price?>? = null
            var longDescription: String? = null
            var shortDescription: String? = null
            var partNumber: String? = null
            var isPassportEligible: Boolean? = null
            var isShoprunnerEligible: Boolean? = null
            var isSmartgiftEnabled: Boolean? = null
            var displayDeliveryCalendar: Boolean? = null
            var availability: ProductPageByUrlQuery.Availability? = null
            var image: ProductPageByUrlQuery.ProductImage? = null
            var productSkus: List<ProductPageByUrlQuery.ProductSku?>? = null
            var attributes: List<ProductPageByUrlQuery.Attribute?>? = null
            var baseCode: String? = null
            var productType: String? = null
            var productContents: List<String?>? = null
            var bouquetIncludes: List<String?>? = null
            var occasion: List<String?>? = null
            var variantAttributes: List<String?>? = null
            var upsells: List<ProductPageByUrlQuery.Upsell?>? = null
            var parentCategories: List<ProductPageByUrlQuery.ParentCategory?>? = null

            // The only exit is a z1 result with no branch. Any number outside 0..24 ends the read
            // and builds the model from whatever has been filled so far.
            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> id = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> name = d_2.i.fromJson(reader, customScalarAdapters)
                    2 -> brand = d_2.i.fromJson(reader, customScalarAdapters)
                    3 -> brandId = d_2.i.fromJson(reader, customScalarAdapters)
                    // Single nested objects use d_2.b(d_2.d(...)), and lists wrap that in d_2.a
                    // and then d_2.b again. The pattern matches the declared variable types, so
                    // changing one without the other will not compile.
                    4 -> seo = d_2.b(d_2.d(Seo))
                        .fromJson(reader, customScalarAdapters)
                    // The result type is a nullable list of nullable Price. The whole list may be
                    // null, and so may any single element. Readers of prices need both checks.
                    5 -> prices = d_2.b(d_2.a(d_2.b(d_2.d(Price))))
                        .fromJson(reader, customScalarAdapters)
                    6 -> longDescription = d_2.i.fromJson(reader, customScalarAdapters)
                    7 -> shortDescription = d_2.i.fromJson(reader, customScalarAdapters)
                    8 -> partNumber = d_2.i.fromJson(reader, customScalarAdapters)
                    9 -> isPassportEligible = d_2.l.fromJson(reader, customScalarAdapters)
                    10 -> isShoprunnerEligible = d_2.l.fromJson(reader, customScalarAdapters)
                    11 -> isSmartgiftEnabled = d_2.l.fromJson(reader, customScalarAdapters)
                    12 -> displayDeliveryCalendar = d_2.l.fromJson(reader, customScalarAdapters)
                    13 -> availability = d_2.b(d_2.d(Availability))
                        .fromJson(reader, customScalarAdapters)
                    14 -> image = d_2.b(d_2.d(ProductImage))
                        .fromJson(reader, customScalarAdapters)
                    15 -> productSkus = d_2.b(d_2.a(d_2.b(d_2.d(ProductSku))))
                        .fromJson(reader, customScalarAdapters)
                    16 -> attributes = d_2.b(d_2.a(d_2.b(d_2.d(Attribute))))
                        .fromJson(reader, customScalarAdapters)
                    17 -> baseCode = d_2.i.fromJson(reader, customScalarAdapters)
                    18 -> productType = d_2.i.fromJson(reader, customScalarAdapters)
                    19 -> productContents = d_2.b(d_2.a(d_2.i))
                        .fromJson(reader, customScalarAdapters)
                    20 -> bouquetIncludes = d_2.b(d_2.a(d_2.i))
                        .fromJson(reader, customScalarAdapters)
                    21 -> occasion = d_2.b(d_2.a(d_2.i))
                        .fromJson(reader, customScalarAdapters)
                    22 -> variantAttributes = d_2.b(d_2.a(d_2.i))
                        .fromJson(reader, customScalarAdapters)
                    23 -> upsells = d_2.b(d_2.a(d_2.b(d_2.d(Upsell))))
                        .fromJson(reader, customScalarAdapters)
                    24 -> parentCategories = d_2.b(d_2.a(d_2.b(d_2.d(CategoryRef))))
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The constructor takes these values by position. Several neighbours share a type,
            // such as the four Boolean? flags and the runs of String? fields. A swapped pair still
            // compiles and stores each value under the other's field.
            return ProductPageByUrlQuery.Product(
                id, name, brand, brandId, seo, prices, longDescription,
                shortDescription, partNumber, isPassportEligible, isShoprunnerEligible,
                isSmartgiftEnabled, displayDeliveryCalendar, availability, image,
                productSkus, attributes, baseCode, productType, productContents,
                bouquetIncludes, occasion, variantAttributes, upsells, parentCategories
            )
        }

        /**
         * The write order is fixed by this body and does not follow the order the input arrived
         * in. Each t0 call is followed by exactly one value write, so adding or removing a field
         * means editing both lines together.
         */
        override fun toJson(
            writer: g_2, customScalarAdapters: s_2,
            value: ProductPageByUrlQuery.Product
        ) {
            writer.t0("id")
            d_2.i.toJson(writer, customScalarAdapters, value.id)
            writer.t0(StringLookup.lookup("9474"))
            d_2.i.toJson(writer, customScalarAdapters, value.name)
            writer.t0("brand")
            d_2.i.toJson(writer, customScalarAdapters, value.brand)
            writer.t0("brandId")
            d_2.i.toJson(writer, customScalarAdapters, value.brandId)
            writer.t0("seo")
            d_2.b(d_2.d(Seo))
                .toJson(writer, customScalarAdapters, value.seo)
            writer.t0("prices")
            d_2.b(d_2.a(d_2.b(d_2.d(Price))))
                .toJson(writer, customScalarAdapters, value.prices)
            writer.t0(StringLookup.lookup("9475"))
            d_2.i.toJson(writer, customScalarAdapters, value.longDescription)
            writer.t0("shortDescription")
            d_2.i.toJson(writer, customScalarAdapters, value.shortDescription)
            writer.t0("partNumber")
            d_2.i.toJson(writer, customScalarAdapters, value.partNumber)
            writer.t0("isPassportEligible")
            d_2.l
                .toJson(writer, customScalarAdapters, value.isPassportEligible)
            writer.t0("isShoprunnerEligible")
            d_2.l
                .toJson(writer, customScalarAdapters, value.isShoprunnerEligible)
            writer.t0(StringLookup.lookup("9476"))
            d_2.l
                .toJson(writer, customScalarAdapters, value.isSmartgiftEnabled)
            writer.t0("displayDeliveryCalendar")
            d_2.l
                .toJson(writer, customScalarAdapters, value.displayDeliveryCalendar)
            writer.t0("availability")
            d_2.b(d_2.d(Availability))
                .toJson(writer, customScalarAdapters, value.availability)
            writer.t0("image")
            d_2.b(d_2.d(ProductImage))
                .toJson(writer, customScalarAdapters, value.image)
            writer.t0("productSkus")
            d_2.b(d_2.a(d_2.b(d_2.d(ProductSku))))
                .toJson(writer, customScalarAdapters, value.productSkus)
            writer.t0(StringLookup.lookup("9477"))
            d_2.b(d_2.a(d_2.b(d_2.d(Attribute))))
                .toJson(writer, customScalarAdapters, value.attributes)
            writer.t0("baseCode")
            d_2.i.toJson(writer, customScalarAdapters, value.baseCode)
            writer.t0("productType")
            d_2.i.toJson(writer, customScalarAdapters, value.productType)
            writer.t0("productContents")
            d_2.b(d_2.a(d_2.i))
                .toJson(writer, customScalarAdapters, value.productContents)
            writer.t0("bouquetIncludes")
            d_2.b(d_2.a(d_2.i))
                .toJson(writer, customScalarAdapters, value.bouquetIncludes)
            writer.t0(StringLookup.lookup("9478"))
            d_2.b(d_2.a(d_2.i))
                .toJson(writer, customScalarAdapters, value.occasion)
            writer.t0("variantAttributes")
            d_2.b(d_2.a(d_2.i))
                .toJson(writer, customScalarAdapters, value.variantAttributes)
            writer.t0("upsells")
            d_2.b(d_2.a(d_2.b(d_2.d(Upsell))))
                .toJson(writer, customScalarAdapters, value.upsells)
            writer.t0("parentCategories")
            d_2.b(d_2.a(d_2.b(d_2.d(CategoryRef))))
                .toJson(writer, customScalarAdapters, value.parentCategories)
        }
    }

    /**
     * Adapter for one SKU. Its image goes through ImageDetail and becomes a SkuImage, not the
     * ProductImage used on Product. The two image models carry different fields.
     */
    object ProductSku : b_2<ProductPageByUrlQuery.ProductSku> {
        /**
         * Sixteen names, matched by branches 0 to 15. Positions 2, 7 and 12 come from StringLookup
         * and feed isPassportEligible, ageVerifyFlag and image.
         */
        val RESPONSE_NAMES = listOf(
            "id", "name", StringLookup.lookup("9480"), "isDefaultSku", "longDescription",
            "isInternational", "countries", StringLookup.lookup("9481"), "minAge", "productType",
            "sympathyValue", "prices", StringLookup.lookup("9482"), "subscriptionsList", "cyo", "personalization"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.ProductSku {
            var id: String? = null
            var name: String? = null
            var isPassportEligible: Boolean? = null
            var isDefaultSku: Boolean? = null
            var longDescription: String? = null
            var isInternational: Boolean? = null
            var countries: List<String?>? = null
            var ageVerifyFlag: String? = null
            // minAge is held as text. Any numeric comparison needs a parse by the caller, and a
            // non-numeric value passes through unchanged.
            var minAge: String? = null
            var productType: String? = null
            var sympathyValue: String? = null
            var prices: List<ProductPageByUrlQuery.SkuPrice?>? = null
            var image: ProductPageByUrlQuery.SkuImage? = null
            var subscriptionsList: ProductPageByUrlQuery.SubscriptionsList? = null
            var cyo: ProductPageByUrlQuery.Cyo? = null
            var personalization: ProductPageByUrlQuery.Personalization? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> id = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> name = d_2.i.fromJson(reader, customScalarAdapters)
                    2 -> isPassportEligible = d_2.l.fromJson(reader, customScalarAdapters)
                    3 -> isDefaultSku = d_2.l.fromJson(reader, customScalarAdapters)
                    4 -> longDescription = d_2.i.fromJson(reader, customScalarAdapters)
                    5 -> isInternational = d_2.l.fromJson(reader, customScalarAdapters)
                    6 -> countries = d_2.b(d_2.a(d_2.i)).fromJson(reader, customScalarAdapters)
                    7 -> ageVerifyFlag = d_2.i.fromJson(reader, customScalarAdapters)
                    8 -> minAge = d_2.i.fromJson(reader, customScalarAdapters)
                    9 -> productType = d_2.i.fromJson(reader, customScalarAdapters)
                    10 -> sympathyValue = d_2.i.fromJson(reader, customScalarAdapters)
                    11 -> prices = d_2.b(d_2.a(d_2.b(d_2.d(SkuPrice)))).fromJson(reader, customScalarAdapters)
                    // The SKU image uses ImageDetail. The adapter name differs from the SkuImage
                    // model it builds; the b_2 type argument ties the two together.
                    12 -> image = d_2.b(d_2.d(ImageDetail)).fromJson(reader, customScalarAdapters)
                    // Subscription builds a SubscriptionsList. It is a single object here, not a
                    // list, even though its fields are lists.
                    13 -> subscriptionsList = d_2.b(d_2.d(Subscription)).fromJson(reader, customScalarAdapters)
                    14 -> cyo = d_2.b(d_2.d(Cyo)).fromJson(reader, customScalarAdapters)
                    15 -> personalization = d_2.b(d_2.d(Personalization)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Positional constructor. isPassportEligible, isDefaultSku and isInternational are all
            // Boolean?, so their order must match the model.
            return ProductPageByUrlQuery.ProductSku(
                id, name, isPassportEligible, isDefaultSku, longDescription, isInternational,
                countries, ageVerifyFlag, minAge, productType, sympathyValue, prices, image,
                subscriptionsList, cyo, personalization
            )
        }

        /**
         * The same fields are written in the same order as RESPONSE_NAMES. Each key is followed by
         * one value write.
         */
        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.ProductSku) {
            writer.t0("id")
            d_2.i.toJson(writer, customScalarAdapters, value.id)
            writer.t0("name")
            d_2.i.toJson(writer, customScalarAdapters, value.name)
            writer.t0("isPassportEligible")
            d_2.l.toJson(writer, customScalarAdapters, value.isPassportEligible)
            writer.t0(StringLookup.lookup("9484"))
            d_2.l.toJson(writer, customScalarAdapters, value.isDefaultSku)
            writer.t0("longDescription")
            d_2.i.toJson(writer, customScalarAdapters, value.longDescription)
            writer.t0("isInternational")
            d_2.l.toJson(writer, customScalarAdapters, value.isInternational)
            writer.t0("countries")
            d_2.b(d_2.a(d_2.i)).toJson(writer, customScalarAdapters, value.countries)
            writer.t0("ageVerifyFlag")
            d_2.i.toJson(writer, customScalarAdapters, value.ageVerifyFlag)
            writer.t0(StringLookup.lookup("9485"))
            d_2.i.toJson(writer, customScalarAdapters, value.minAge)
            writer.t0("productType")
            d_2.i.toJson(writer, customScalarAdapters, value.productType)
            writer.t0("sympathyValue")
            d_2.i.toJson(writer, customScalarAdapters, value.sympathyValue)
            writer.t0("prices")
            d_2.b(d_2.a(d_2.b(d_2.d(SkuPrice)))).toJson(writer, customScalarAdapters, value.prices)
            writer.t0("image")
            d_2.b(d_2.d(ImageDetail)).toJson(writer, customScalarAdapters, value.image)
            writer.t0(StringLookup.lookup("9486"))
            d_2.b(d_2.d(Subscription)).toJson(writer, customScalarAdapters, value.subscriptionsList)
            writer.t0("cyo")
            d_2.b(d_2.d(Cyo)).toJson(writer, customScalarAdapters, value.cyo)
            writer.t0("personalization")
            d_2.b(d_2.d(Personalization)).toJson(writer, customScalarAdapters, value.personalization)
        }
    }

    /**
     * maxQuantity is Int?, so an absent value reaches the model as null, not zero. Callers must
     * not read null as "no limit" or as zero without deciding which they mean.
     */
    object Cyo : b_2<ProductPageByUrlQuery.Cyo> {
        val RESPONSE_NAMES = listOf("maxQuantity", StringLookup.lookup("9383"))

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.Cyo {
            var maxQuantity: Int? = null
            var cyoGroup: List<ProductPageByUrlQuery.CyoGroup?>? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> maxQuantity = d_2.k.fromJson(reader, customScalarAdapters)
                    // Groups nest four levels deep from here: Cyo, then CyoGroup, then Flavor
                    // (building Component2), then Link (building ImageRef).
                    1 -> cyoGroup = d_2.b(d_2.a(d_2.b(d_2.d(CyoGroup)))).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Cyo(maxQuantity, cyoGroup)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.Cyo) {
            writer.t0("maxQuantity")
            d_2.k.toJson(writer, customScalarAdapters, value.maxQuantity)
            writer.t0("cyoGroup")
            d_2.b(d_2.a(d_2.b(d_2.d(CyoGroup)))).toJson(writer, customScalarAdapters, value.cyoGroup)
        }
    }

    /**
     * Adapter for one group. Three Int? fields (positions 2, 3 and 4) are read the same way.
     * Position 2 comes from StringLookup and fills numberofUnitsRequiredForComponent.
     */
    object CyoGroup : b_2<ProductPageByUrlQuery.CyoGroup> {
        val RESPONSE_NAMES = listOf(
            "name", "type", StringLookup.lookup("9392"),
            "maxFlavorsForComponent", "rank", "components"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.CyoGroup {
            var name: String? = null
            var type: String? = null
            var numberofUnitsRequiredForComponent: Int? = null
            var maxFlavorsForComponent: Int? = null
            var rank: Int? = null
            var components: List<ProductPageByUrlQuery.Component2?>? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> name = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> type = d_2.i.fromJson(reader, customScalarAdapters)
                    2 -> numberofUnitsRequiredForComponent = d_2.k.fromJson(reader, customScalarAdapters)
                    3 -> maxFlavorsForComponent = d_2.k.fromJson(reader, customScalarAdapters)
                    4 -> rank = d_2.k.fromJson(reader, customScalarAdapters)
                    5 -> components = d_2.b(d_2.a(d_2.b(d_2.d(Flavor)))).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // numberofUnitsRequiredForComponent, maxFlavorsForComponent and rank are all Int? and
            // passed by position. Swapping any two compiles.
            return ProductPageByUrlQuery.CyoGroup(
                name, type, numberofUnitsRequiredForComponent, maxFlavorsForComponent, rank, components
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.CyoGroup) {
            writer.t0("name")
            d_2.i.toJson(writer, customScalarAdapters, value.name)
            writer.t0("type")
            d_2.i.toJson(writer, customScalarAdapters, value.type)
            writer.t0("numberofUnitsRequiredForComponent")
            d_2.k.toJson(writer, customScalarAdapters, value.numberofUnitsRequiredForComponent)
            writer.t0(StringLookup.lookup("9394"))
            d_2.k.toJson(writer, customScalarAdapters, value.maxFlavorsForComponent)
            writer.t0("rank")
            d_2.k.toJson(writer, customScalarAdapters, value.rank)
            writer.t0("components")
            d_2.b(d_2.a(d_2.b(d_2.d(Flavor)))).toJson(writer, customScalarAdapters, value.components)
        }
    }

    /**
     * Flavor builds the Component2 model. Only the b_2 type argument links the adapter name to the
     * model. Position 2 comes from StringLookup and fills partNumber.
     */
    object Flavor : b_2<ProductPageByUrlQuery.Component2> {
        val RESPONSE_NAMES = listOf(
            "id", "legacyId", StringLookup.lookup("9373"), "name", "image"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.Component2 {
            var id: String? = null
            var legacyId: String? = null
            var partNumber: String? = null
            var name: String? = null
            var image: ProductPageByUrlQuery.ImageRef? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> id = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> legacyId = d_2.i.fromJson(reader, customScalarAdapters)
                    2 -> partNumber = d_2.i.fromJson(reader, customScalarAdapters)
                    3 -> name = d_2.i.fromJson(reader, customScalarAdapters)
                    4 -> image = d_2.b(d_2.d(Link)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Component2(id, legacyId, partNumber, name, image)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.Component2) {
            writer.t0("id")
            d_2.i.toJson(writer, customScalarAdapters, value.id)
            writer.t0("legacyId")
            d_2.i.toJson(writer, customScalarAdapters, value.legacyId)
            writer.t0("partNumber")
            d_2.i.toJson(writer, customScalarAdapters, value.partNumber)
            writer.t0("name")
            d_2.i.toJson(writer, customScalarAdapters, value.name)
            writer.t0(StringLookup.lookup("9375"))
            d_2.b(d_2.d(Link)).toJson(writer, customScalarAdapters, value.image)
        }
    }

    /**
     * Link builds an ImageRef with only name and path. This is the image form nested inside
     * Flavor; it has none of the snipe or additionalImages fields of the other image models.
     */
    object Link : b_2<ProductPageByUrlQuery.ImageRef> {
        val RESPONSE_NAMES = listOf("name", StringLookup.lookup("9426"))

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.ImageRef {
            var name: String? = null
            var path: String? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> name = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> path = d_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.ImageRef(name, path)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.ImageRef) {
            writer.t0("name")
            d_2.i.toJson(writer, customScalarAdapters, value.name)
            writer.t0("path")
            d_2.i.toJson(writer, customScalarAdapters, value.path)
        }
    }

    /**
     * One field only. Product reads it through branch 4, whose name comes from StringLookup.
     */
    object Seo : b_2<ProductPageByUrlQuery.Seo> {
        val RESPONSE_NAMES = listOf("canonicalUrl")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.Seo {
            var canonicalUrl: String? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> canonicalUrl = d_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Seo(canonicalUrl)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.Seo) {
            writer.t0("canonicalUrl")
            d_2.i.toJson(writer, customScalarAdapters, value.canonicalUrl)
        }
    }

    /**
     * published is Boolean?, so it has three states: true, false, and null when absent. Code that
     * tests it should not treat null as false by accident.
     */
    object Availability : b_2<ProductPageByUrlQuery.Availability> {
        val RESPONSE_NAMES = listOf("deliveryMessage", "published", StringLookup.lookup("9365"), "productDeliveryType")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.Availability {
            var deliveryMessage: String? = null
            var published: Boolean? = null
            var availabilityIndicator: String? = null
            var productDeliveryType: String? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> deliveryMessage = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> published = d_2.l.fromJson(reader, customScalarAdapters)
                    2 -> availabilityIndicator = d_2.i.fromJson(reader, customScalarAdapters)
                    3 -> productDeliveryType = d_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Availability(
                deliveryMessage, published, availabilityIndicator, productDeliveryType
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.Availability) {
            writer.t0("deliveryMessage")
            d_2.i.toJson(writer, customScalarAdapters, value.deliveryMessage)
            writer.t0(StringLookup.lookup("9367"))
            d_2.l.toJson(writer, customScalarAdapters, value.published)
            writer.t0("availabilityIndicator")
            d_2.i.toJson(writer, customScalarAdapters, value.availabilityIndicator)
            writer.t0("productDeliveryType")
            d_2.i.toJson(writer, customScalarAdapters, value.productDeliveryType)
        }
    }

    /**
     * An attribute is a name plus a nullable list of nullable AttributeValue entries. An empty
     * list and a null list are different results.
     */
    object Attribute : b_2<ProductPageByUrlQuery.Attribute> {
        val RESPONSE_NAMES = listOf("name", "values")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.Attribute {
            var name: String? = null
            var values: List<ProductPageByUrlQuery.Value?>? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> name = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> values = d_2.b(d_2.a(d_2.b(d_2.d(AttributeValue))))
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Attribute(name, values)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.Attribute) {
            writer.t0("name")
            d_2.i.toJson(writer, customScalarAdapters, value.name)
            writer.t0("values")
            d_2.b(d_2.a(d_2.b(d_2.d(AttributeValue))))
                .toJson(writer, customScalarAdapters, value.values)
        }
    }

    /**
     * All three fields are String?, including sequence. Ordering values by sequence therefore
     * compares text, so "10" sorts before "9" unless the caller parses it first.
     */
    object AttributeValue : b_2<ProductPageByUrlQuery.Value> {
        val RESPONSE_NAMES = listOf("value", "id", "sequence")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.Value {
            var value: String? = null
            var id: String? = null
            var sequence: String? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> value = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> id = d_2.i.fromJson(reader, customScalarAdapters)
                    2 -> sequence = d_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Value(value, id, sequence)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.Value) {
            writer.t0("value")
            d_2.i.toJson(writer, customScalarAdapters, value.value)
            writer.t0(StringLookup.lookup("9093"))
            d_2.i.toJson(writer, customScalarAdapters, value.id)
            writer.t0("sequence")
            d_2.i.toJson(writer, customScalarAdapters, value.sequence)
        }
    }

    /**
     * Price stores value as Double?. Binary floating point cannot hold most decimal amounts
     * exactly: 0.1 + 0.2 gives 0.30000000000000004. Totals built from these values can carry small
     * rounding errors.
     */
    object Price : b_2<ProductPageByUrlQuery.Price> {
        val RESPONSE_NAMES = listOf("type", StringLookup.lookup("9465"), "currency")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.Price {
            var type: String? = null
            var value: Double? = null
            var currency: String? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> type = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> value = d_2.j.fromJson(reader, customScalarAdapters)
                    2 -> currency = d_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Price(type, value, currency)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.Price) {
            writer.t0("type")
            d_2.i.toJson(writer, customScalarAdapters, value.type)
            writer.t0("value")
            d_2.j.toJson(writer, customScalarAdapters, value.value)
            writer.t0("currency")
            d_2.i.toJson(writer, customScalarAdapters, value.currency)
        }
    }

    /**
     * Same fields and branch order as Price (type, value, currency), but it builds a SkuPrice. It
     * is used only for ProductSku.prices.
     */
    object SkuPrice : b_2<ProductPageByUrlQuery.SkuPrice> {
        val RESPONSE_NAMES = listOf("type", "value", StringLookup.lookup("9461"))

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.SkuPrice {
            var type: String? = null
            var value: Double? = null
            var currency: String? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> type = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> value = d_2.j.fromJson(reader, customScalarAdapters)
                    2 -> currency = d_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.SkuPrice(type, value, currency)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.SkuPrice) {
            writer.t0("type")
            d_2.i.toJson(writer, customScalarAdapters, value.type)
            writer.t0("value")
            d_2.j.toJson(writer, customScalarAdapters, value.value)
            writer.t0("currency")
            d_2.i.toJson(writer, customScalarAdapters, value.currency)
        }
    }

    /**
     * This adapter holds the same three fields as Price and SkuPrice, but in a different order.
     * Here currency is 0 and type is 2, and the constructor takes (currency, value, type). Both
     * are String?. A branch copied from the other price adapters without renumbering swaps them
     * and still compiles.
     */
    object CurrencyPrice : b_2<ProductPageByUrlQuery.UpsellPrice> {
        val RESPONSE_NAMES = listOf("currency", "value", StringLookup.lookup("9463"))

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.UpsellPrice {
            var currency: String? = null
            var value: Double? = null
            var type: String? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> currency = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> value = d_2.j.fromJson(reader, customScalarAdapters)
                    2 -> type = d_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The argument order here is (currency, value, type), which differs from Price and
            // SkuPrice.
            return ProductPageByUrlQuery.UpsellPrice(currency, value, type)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.UpsellPrice) {
            writer.t0("currency")
            d_2.i.toJson(writer, customScalarAdapters, value.currency)
            writer.t0("value")
            d_2.j.toJson(writer, customScalarAdapters, value.value)
            writer.t0("type")
            d_2.i.toJson(writer, customScalarAdapters, value.type)
        }
    }

    /**
     * Six fields, including altText, which ProductImage and UpsellImage do not carry. Position 5
     * comes from StringLookup and fills snipeImagePath.
     */
    object ImageDetail : b_2<ProductPageByUrlQuery.SkuImage> {
        val RESPONSE_NAMES = listOf(
            "name", "path", "altText", "additionalImages", "snipe", StringLookup.lookup("9418")
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.SkuImage {
            var name: String? = null
            var path: String? = null
            var altText: String? = null
            var additionalImages: List<String?>? = null
            var snipe: String? = null
            var snipeImagePath: String? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> name = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> path = d_2.i.fromJson(reader, customScalarAdapters)
                    2 -> altText = d_2.i.fromJson(reader, customScalarAdapters)
                    3 -> additionalImages = d_2.b(d_2.a(d_2.i)).fromJson(reader, customScalarAdapters)
                    4 -> snipe = d_2.i.fromJson(reader, customScalarAdapters)
                    5 -> snipeImagePath = d_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // name, path, altText, snipe and snipeImagePath are all String? and passed by
            // position, so their order must match the SkuImage model.
            return ProductPageByUrlQuery.SkuImage(name, path, altText, additionalImages, snipe, snipeImagePath)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.SkuImage) {
            writer.t0(StringLookup.lookup("9420"))
            d_2.i.toJson(writer, customScalarAdapters, value.name)
            writer.t0("path")
            d_2.i.toJson(writer, customScalarAdapters, value.path)
            writer.t0("altText")
            d_2.i.toJson(writer, customScalarAdapters, value.altText)
            writer.t0("additionalImages")
            d_2.b(d_2.a(d_2.i)).toJson(writer, customScalarAdapters, value.additionalImages)
            writer.t0("snipe")
            d_2.i.toJson(writer, customScalarAdapters, value.snipe)
            writer.t0(StringLookup.lookup("9421"))
            d_2.i.toJson(writer, customScalarAdapters, value.snipeImagePath)
        }
    }

    /**
     * Same kind of data as ImageDetail, but with a different field order: path comes first and
     * additionalImages last, and there is no altText. Branch numbers here must follow this list,
     * not the one in ImageDetail.
     */
    object ProductImage : b_2<ProductPageByUrlQuery.ProductImage> {
        val RESPONSE_NAMES = listOf(
            "path", "name", "snipe", "snipeImagePath", StringLookup.lookup("9441")
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.ProductImage {
            var path: String? = null
            var name: String? = null
            var snipe: String? = null
            var snipeImagePath: String? = null
            var additionalImages: List<String?>? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> path = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> name = d_2.i.fromJson(reader, customScalarAdapters)
                    2 -> snipe = d_2.i.fromJson(reader, customScalarAdapters)
                    3 -> snipeImagePath = d_2.i.fromJson(reader, customScalarAdapters)
                    4 -> additionalImages = d_2.b(d_2.a(d_2.i)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Arguments go in this adapter's own order: (path, name, snipe, snipeImagePath,
            // additionalImages).
            return ProductPageByUrlQuery.ProductImage(path, name, snipe, snipeImagePath, additionalImages)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.ProductImage) {
            writer.t0("path")
            d_2.i.toJson(writer, customScalarAdapters, value.path)
            writer.t0(StringLookup.lookup("9443"))
            d_2.i.toJson(writer, customScalarAdapters, value.name)
            writer.t0("snipe")
            d_2.i.toJson(writer, customScalarAdapters, value.snipe)
            writer.t0("snipeImagePath")
            d_2.i.toJson(writer, customScalarAdapters, value.snipeImagePath)
            writer.t0("additionalImages")
            d_2.b(d_2.a(d_2.i)).toJson(writer, customScalarAdapters, value.additionalImages)
        }
    }

    /**
     * The three lists are read on their own. Nothing here checks that type, duration and interval
     * have the same length or that their entries line up by index.
     */
    object Subscription : b_2<ProductPageByUrlQuery.SubscriptionsList> {
        val RESPONSE_NAMES = listOf("type", "duration", StringLookup.lookup("9071"))

        /**
         * duration and interval hold Int? elements. An element may be null inside a non-null list.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.SubscriptionsList {
            var type: List<String?>? = null
            var duration: List<Int?>? = null
            var interval: List<Int?>? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> type = d_2.b(d_2.a(d_2.i)).fromJson(reader, customScalarAdapters)
                    1 -> duration = d_2.b(d_2.a(d_2.k)).fromJson(reader, customScalarAdapters)
                    2 -> interval = d_2.b(d_2.a(d_2.k)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.SubscriptionsList(type, duration, interval)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.SubscriptionsList) {
            writer.t0("type")
            d_2.b(d_2.a(d_2.i)).toJson(writer, customScalarAdapters, value.type)
            writer.t0("duration")
            d_2.b(d_2.a(d_2.k)).toJson(writer, customScalarAdapters, value.duration)
            writer.t0("interval")
            d_2.b(d_2.a(d_2.k)).toJson(writer, customScalarAdapters, value.interval)
        }
    }

    /**
     * personalizationAllowed is Boolean? and may be null when absent. Lines come from TextLine
     * through position 4, whose name is from StringLookup.
     */
    object Personalization : b_2<ProductPageByUrlQuery.Personalization> {
        val RESPONSE_NAMES = listOf(
            "personalizationDefDesign", "personalizationTemplate",
            "personalizationAllowed", "indicator", StringLookup.lookup("9458")
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.Personalization {
            var personalizationDefDesign: String? = null
            var personalizationTemplate: String? = null
            var personalizationAllowed: Boolean? = null
            var indicator: String? = null
            var lines: List<ProductPageByUrlQuery.Line?>? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> personalizationDefDesign = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> personalizationTemplate = d_2.i.fromJson(reader, customScalarAdapters)
                    2 -> personalizationAllowed = d_2.l.fromJson(reader, customScalarAdapters)
                    3 -> indicator = d_2.i.fromJson(reader, customScalarAdapters)
                    4 -> lines = d_2.b(d_2.a(d_2.b(d_2.d(TextLine)))).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Personalization(
                personalizationDefDesign, personalizationTemplate,
                personalizationAllowed, indicator, lines
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.Personalization) {
            writer.t0("personalizationDefDesign")
            d_2.i.toJson(writer, customScalarAdapters, value.personalizationDefDesign)
            writer.t0(StringLookup.lookup("9460"))
            d_2.i.toJson(writer, customScalarAdapters, value.personalizationTemplate)
            writer.t0("personalizationAllowed")
            d_2.l.toJson(writer, customScalarAdapters, value.personalizationAllowed)
            writer.t0("indicator")
            d_2.i.toJson(writer, customScalarAdapters, value.indicator)
            writer.t0("lines")
            d_2.b(d_2.a(d_2.b(d_2.d(TextLine))))
                .toJson(writer, customScalarAdapters, value.lines)
        }
    }

    /**
     * maxChars is only carried through. Nothing here enforces it against any text, and it is null
     * when absent.
     */
    object TextLine : b_2<ProductPageByUrlQuery.Line> {
        val RESPONSE_NAMES = listOf("lineNumber", StringLookup.lookup("9447"), "label")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.Line {
            var lineNumber: Int? = null
            var maxChars: Int? = null
            var label: String? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> lineNumber = d_2.k.fromJson(reader, customScalarAdapters)
                    1 -> maxChars = d_2.k.fromJson(reader, customScalarAdapters)
                    2 -> label = d_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Line(lineNumber, maxChars, label)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.Line) {
            writer.t0("lineNumber")
            d_2.k.toJson(writer, customScalarAdapters, value.lineNumber)
            writer.t0("maxChars")
            d_2.k.toJson(writer, customScalarAdapters, value.maxChars)
            writer.t0(StringLookup.lookup("9449"))
            d_2.i.toJson(writer, customScalarAdapters, value.label)
        }
    }

    /**
     * An upsell's prices use CurrencyPrice, whose field order differs from Price. Its image uses
     * UpsellImage.
     */
    object Upsell : b_2<ProductPageByUrlQuery.Upsell> {
        val RESPONSE_NAMES = listOf("id", "name", StringLookup.lookup("9079"), "prices")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.Upsell {
            var id: String? = null
            var name: String? = null
            var image: ProductPageByUrlQuery.UpsellImage? = null
            var prices: List<ProductPageByUrlQuery.UpsellPrice?>? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> id = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> name = d_2.i.fromJson(reader, customScalarAdapters)
                    2 -> image = d_2.b(d_2.d(UpsellImage)).fromJson(reader, customScalarAdapters)
                    3 -> prices = d_2.b(d_2.a(d_2.b(d_2.d(CurrencyPrice))))
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Upsell(id, name, image, prices)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.Upsell) {
            writer.t0("id")
            d_2.i.toJson(writer, customScalarAdapters, value.id)
            writer.t0(StringLookup.lookup("9081"))
            d_2.i.toJson(writer, customScalarAdapters, value.name)
            writer.t0("image")
            d_2.b(d_2.d(UpsellImage))
                .toJson(writer, customScalarAdapters, value.image)
            writer.t0("prices")
            d_2.b(d_2.a(d_2.b(d_2.d(CurrencyPrice))))
                .toJson(writer, customScalarAdapters, value.prices)
        }
    }

    /**
     * The smallest image form with a snipe: name, path, snipe and additionalImages, with no
     * altText or snipeImagePath.
     */
    object UpsellImage : b_2<ProductPageByUrlQuery.UpsellImage> {
        val RESPONSE_NAMES = listOf("name", "path", "snipe", "additionalImages")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.UpsellImage {
            var name: String? = null
            var path: String? = null
            var snipe: String? = null
            var additionalImages: List<String?>? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> name = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> path = d_2.i.fromJson(reader, customScalarAdapters)
                    2 -> snipe = d_2.i.fromJson(reader, customScalarAdapters)
                    3 -> additionalImages = d_2.b(d_2.a(d_2.i)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.UpsellImage(name, path, snipe, additionalImages)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.UpsellImage) {
            writer.t0(StringLookup.lookup("9434"))
            d_2.i.toJson(writer, customScalarAdapters, value.name)
            writer.t0("path")
            d_2.i.toJson(writer, customScalarAdapters, value.path)
            writer.t0("snipe")
            d_2.i.toJson(writer, customScalarAdapters, value.snipe)
            writer.t0("additionalImages")
            d_2.b(d_2.a(d_2.i)).toJson(writer, customScalarAdapters, value.additionalImages)
        }
    }

    /**
     * A single-name adapter, so it uses a plain loop on result 0 instead of a when.
     */
    object CategoryRef : b_2<ProductPageByUrlQuery.ParentCategory> {
        val RESPONSE_NAMES = listOf(StringLookup.lookup("9452"))

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.ParentCategory {
            var id: String? = null

            // The loop continues only while z1 returns 0, and any other result ends it. If the
            // name is matched more than once, the last id wins. If it never matches, id stays
            // null.
            while (reader.z1(RESPONSE_NAMES) == 0) {
                id = d_2.i.fromJson(reader, customScalarAdapters)
            }
            return ProductPageByUrlQuery.ParentCategory(id)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.ParentCategory) {
            writer.t0("id")
            d_2.i.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Root adapter for the query result. It holds only findProductPageByUrl, and everything else
     * is reached through ProductPage and Product.
     */
    object ProductPageQueryData : b_2<ProductPageByUrlQuery.Data> {
        val RESPONSE_NAMES = listOf("findProductPageByUrl")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.Data {
            var findProductPageByUrl: ProductPageByUrlQuery.FindProductPageByUrl? = null

            // Same single-name loop as CategoryRef. A result other than 0 ends the read and leaves
            // findProductPageByUrl null if it was never matched.
            while (reader.z1(RESPONSE_NAMES) == 0) {
                findProductPageByUrl = d_2.b(d_2.d(ProductPage))
                    .fromJson(reader, customScalarAdapters)
            }
            return ProductPageByUrlQuery.Data(findProductPageByUrl)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.Data) {
            writer.t0("findProductPageByUrl")
            d_2.b(d_2.d(ProductPage))
                .toJson(writer, customScalarAdapters, value.findProductPageByUrl)
        }
    }

    /**
     * Page wrapper: two untyped content fields plus the typed product. The product goes through
     * Product with the same nullable wrapping as other single nested objects.
     */
    object ProductPage : b_2<ProductPageByUrlQuery.FindProductPageByUrl> {
        val RESPONSE_NAMES = listOf("defaultContent", "content", "product")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery.FindProductPageByUrl {
            // defaultContent and content are typed Any?, and their shape is not checked here.
            // Callers must test the runtime type before using either one.
            var defaultContent: Any? = null
            var content: Any? = null
            var product: ProductPageByUrlQuery.Product? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> defaultContent = d_2.m.fromJson(reader, customScalarAdapters)
                    1 -> content = d_2.m.fromJson(reader, customScalarAdapters)
                    2 -> product = d_2.b(d_2.d(Product)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The constructor takes (defaultContent, content, product) by position. The first two
            // are both Any?, so swapping them compiles.
            return ProductPageByUrlQuery.FindProductPageByUrl(defaultContent, content, product)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery.FindProductPageByUrl) {
            writer.t0("defaultContent")
            d_2.m.toJson(writer, customScalarAdapters, value.defaultContent)
            writer.t0(StringLookup.lookup("9408"))
            d_2.m.toJson(writer, customScalarAdapters, value.content)
            writer.t0("product")
            d_2.b(d_2.d(Product))
                .toJson(writer, customScalarAdapters, value.product)
        }
    }
}
