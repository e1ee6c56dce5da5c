/*
 * Converts the JSON response of ProductPageByUrlQuery to and from its Kotlin model classes, with
 * one Apollo Adapter object per model type. Reading starts at ProductPageQueryData, which hands
 * findProductPageByUrl to ProductPage, which hands product to Product; Product then passes nested
 * objects and lists to the other adapters, down to leaves such as Link, TextLine and
 * AttributeValue. Each fromJson keeps fields in local nullable variables while selectName maps
 * incoming names to positions in that adapter's RESPONSE_NAMES, then passes them by position to
 * the model constructor. Each toJson writes the same fields back in a fixed order, using the
 * obj(), nullable() and list() wrappers that fromJson uses for that field.
 */
package app.content.adapters

import shop.data.remote.graphql.ProductPageByUrlQuery
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Response adapters that read and write the objects of [ProductPageByUrlQuery].
 */
object ResponseAdapters {

    /**
     * Builds the 25-field Product model, the widest node in the tree. It is reached through
     * ProductPage's product field and passes its nested values to the Seo, Price, Availability,
     * ProductImage, ProductSku, Attribute, Upsell and CategoryRef adapters.
     */
    object Product : Adapter<ProductPageByUrlQuery.Product> {
        /**
         * A name's index in this list is the branch number in fromJson, so index 4 fills seo and
         * index 19 fills productContents. Inserting or reordering an entry without renumbering the
         * branches sends values into the wrong variables. The StringLookup entries are resolved
         * once, when the object is first initialized, not on each read.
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
         * Reads the members of one product object. The obj() wrapper used by callers opens and
         * closes the object, so this body only consumes names and values. Every field starts as
         * null and stays null when its name never appears, so an empty object {} yields a Product
         * with 25 null fields.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Product {
            var id: String? = null
            var name: String? = null
            var brand: String? = null
            var brandId: String? = null
            var seo: ProductPageByUrlQuery.Seo? = null
            // List fields are nullable twice over: the whole field may be null and so may each
            // element, which matches the obj().nullable().list().nullable() chain used to read
            // them.
            var prices: List<ProductPageByUrlQuery.Price?>? = null
            var longDescription: String? = null
            var shortDescription: String? = null
            var partNumber: String? = null
            // isPassportEligible is filled from position 9 of RESPONSE_NAMES, which comes from
            // StringLookup rather than a literal. productContents at position 19 and
            // parentCategories at position 24 are filled the same way.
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

            // The only exit is a selectName result with no branch. Any number outside 0..24 ends the read
            // and builds the model from whatever has been filled so far.
            loop@ while (true) {
                // selectName compares the next member name with RESPONSE_NAMES and returns its
                // index, and the matching branch then reads that member's value. A key that
                // appears twice overwrites the earlier value, because each branch reassigns its
                // variable.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // For example, {"id":"p1","name":null} sets id to "p1" through branch 0 and
                    // leaves name null through branch 1, because NullableStringAdapter returns
                    // null for a JSON null.
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> brandId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Single nested objects use obj().nullable(), and lists wrap that in list()
                    // and then nullable() again. The pattern matches the declared variable types, so
                    // changing one without the other will not compile.
                    4 -> seo = Seo.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                    // For "prices":[{"type":"t","value":12.5,"currency":"c"},null], the outer
                    // nullable sees an array, list() reads two elements, and the inner nullable
                    // returns null for the second. The result is a two-element list whose last
                    // entry is null, while a JSON null for prices gives a null list.
                    5 -> prices = Price.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    6 -> longDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> partNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The four flags are read with NullableBooleanAdapter, so a JSON null or a
                    // missing key stays null instead of becoming false.
                    9 -> isPassportEligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    10 -> isShoprunnerEligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    11 -> isSmartgiftEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    12 -> displayDeliveryCalendar = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    13 -> availability = Availability.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                    // The product image uses ProductImage, which is a different adapter and model
                    // from the SKU image that ImageDetail reads inside ProductSku.
                    14 -> image = ProductImage.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                    // Each SKU object goes to ProductSku, which reads its own nested prices,
                    // image, subscription, cyo and personalization objects before control returns
                    // to this loop.
                    15 -> productSkus = ProductSku.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    16 -> attributes = Attribute.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    17 -> baseCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    18 -> productType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Lists of strings need no obj() wrapper, because list() reads a JSON array of
                    // scalars and NullableStringAdapter handles each element, null elements
                    // included.
                    19 -> productContents = NullableStringAdapter.list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    20 -> bouquetIncludes = NullableStringAdapter.list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    21 -> occasion = NullableStringAdapter.list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    22 -> variantAttributes = NullableStringAdapter.list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    // Upsell elements are read by Upsell, whose prices use CurrencyPrice and the
                    // Price2 model, not the Price adapter used for the product's own prices.
                    23 -> upsells = Upsell.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    // Each parentCategories element goes to CategoryRef, which reads a single id
                    // per category object.
                    24 -> parentCategories = CategoryRef.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Arguments are passed by position, not by name, and many neighbours share the type
            // String? or Boolean?. Swapping two of them still compiles but stores values in the
            // wrong model fields, so this order has to follow the model's constructor.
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
         * in. Each writer.name call is followed by exactly one value write, so adding or removing a field
         * means editing both lines together.
         */
        override fun toJson(
            writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: ProductPageByUrlQuery.Product
        ) {
            // Nothing here writes braces, because obj() around this adapter does, and this body
            // writes the 25 name and value pairs in sequence. Null fields are still written as
            // explicit JSON nulls, because the nullable adapters write a null value instead of
            // skipping the name.
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            // This key is fetched from StringLookup on every call to toJson, unlike
            // RESPONSE_NAMES, whose lookups run once at object initialization.
            writer.name(StringLookup.lookup("9474"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("brand")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
            writer.name("brandId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.brandId)
            // seo is written with the same Seo.obj().nullable() wrapper that reads it, so a null
            // seo becomes a JSON null and a present one becomes a nested object.
            writer.name("seo")
            Seo.obj().nullable()
                .toJson(writer, customScalarAdapters, value.seo)
            writer.name("prices")
            Price.obj().nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.prices)
            writer.name(StringLookup.lookup("9475"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.longDescription)
            writer.name("shortDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
            writer.name("partNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.partNumber)
            writer.name("isPassportEligible")
            NullableBooleanAdapter
                .toJson(writer, customScalarAdapters, value.isPassportEligible)
            writer.name("isShoprunnerEligible")
            NullableBooleanAdapter
                .toJson(writer, customScalarAdapters, value.isShoprunnerEligible)
            writer.name(StringLookup.lookup("9476"))
            NullableBooleanAdapter
                .toJson(writer, customScalarAdapters, value.isSmartgiftEnabled)
            writer.name("displayDeliveryCalendar")
            NullableBooleanAdapter
                .toJson(writer, customScalarAdapters, value.displayDeliveryCalendar)
            writer.name("availability")
            Availability.obj().nullable()
                .toJson(writer, customScalarAdapters, value.availability)
            writer.name("image")
            ProductImage.obj().nullable()
                .toJson(writer, customScalarAdapters, value.image)
            // Writing productSkus calls ProductSku.toJson for each non-null element, which in turn
            // writes that SKU's nested prices, image, subscription, cyo and personalization.
            writer.name("productSkus")
            ProductSku.obj().nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.productSkus)
            writer.name(StringLookup.lookup("9477"))
            Attribute.obj().nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.attributes)
            writer.name("baseCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.baseCode)
            writer.name("productType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.productType)
            writer.name("productContents")
            NullableStringAdapter.list().nullable()
                .toJson(writer, customScalarAdapters, value.productContents)
            writer.name("bouquetIncludes")
            NullableStringAdapter.list().nullable()
                .toJson(writer, customScalarAdapters, value.bouquetIncludes)
            writer.name(StringLookup.lookup("9478"))
            NullableStringAdapter.list().nullable()
                .toJson(writer, customScalarAdapters, value.occasion)
            writer.name("variantAttributes")
            NullableStringAdapter.list().nullable()
                .toJson(writer, customScalarAdapters, value.variantAttributes)
            writer.name("upsells")
            Upsell.obj().nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.upsells)
            // parentCategories is the last pair written. Nothing follows it, and obj() closes the
            // product object after this method returns.
            writer.name("parentCategories")
            CategoryRef.obj().nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.parentCategories)
        }
    }

    /**
     * Reads and writes one entry of the product's productSkus list. Its nested objects go to
     * SkuPrice, ImageDetail, Subscription, Cyo and Personalization.
     */
    object ProductSku : Adapter<ProductPageByUrlQuery.ProductSku> {
        /**
         * Index order must match the when branches below. Index 2 fills isPassportEligible, 7
         * fills ageVerifyFlag and 12 fills image, and these three names come from StringLookup.
         */
        val RESPONSE_NAMES = listOf(
            "id", "name", StringLookup.lookup("9480"), "isDefaultSku", "longDescription",
            "isInternational", "countries", StringLookup.lookup("9481"), "minAge", "productType",
            "sympathyValue", "prices", StringLookup.lookup("9482"), "subscriptionsList", "cyo", "personalization"
        )

        /**
         * Uses the same read loop as Product: each of the 16 fields starts null, a matched name
         * overwrites its variable, and any result outside 0..15 ends the read and builds the SKU
         * from what was collected.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.ProductSku {
            var id: String? = null
            var name: String? = null
            var isPassportEligible: Boolean? = null
            var isDefaultSku: Boolean? = null
            var longDescription: String? = null
            var isInternational: Boolean? = null
            var countries: List<String?>? = null
            // ageVerifyFlag and minAge are held as strings, so they keep whatever text the
            // response carries; no numeric parsing happens in this adapter.
            var ageVerifyFlag: String? = null
            var minAge: String? = null
            var productType: String? = null
            var sympathyValue: String? = null
            var prices: List<ProductPageByUrlQuery.Price1?>? = null
            var image: ProductPageByUrlQuery.Image1? = null
            var subscriptionsList: ProductPageByUrlQuery.SubscriptionsList? = null
            var cyo: ProductPageByUrlQuery.Cyo? = null
            var personalization: ProductPageByUrlQuery.Personalization? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> isPassportEligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> isDefaultSku = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> longDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> isInternational = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // countries is a nullable list of nullable strings. For example, ["a",null]
                    // yields a two-element list whose second entry is null, and a missing key
                    // leaves countries null rather than empty.
                    6 -> countries = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    7 -> ageVerifyFlag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> minAge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> productType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> sympathyValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // SKU prices use SkuPrice and the Price1 model. This is separate from the
                    // product-level Price adapter, even though both read type, value and currency.
                    11 -> prices = SkuPrice.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    // The SKU image uses ImageDetail. The adapter name differs from the SkuImage
                    // model it builds; the Adapter type argument ties the two together.
                    12 -> image = ImageDetail.obj().nullable().fromJson(reader, customScalarAdapters)
                    // subscriptionsList is a single nested object, not a list. Subscription reads
                    // three lists inside it.
                    13 -> subscriptionsList = Subscription.obj().nullable().fromJson(reader, customScalarAdapters)
                    14 -> cyo = Cyo.obj().nullable().fromJson(reader, customScalarAdapters)
                    15 -> personalization = Personalization.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // ageVerifyFlag, minAge, productType and sympathyValue are adjacent String? arguments,
            // so a change in their order would compile and quietly move values between fields.
            return ProductPageByUrlQuery.ProductSku(
                id, name, isPassportEligible, isDefaultSku, longDescription, isInternational,
                countries, ageVerifyFlag, minAge, productType, sympathyValue, prices, image,
                subscriptionsList, cyo, personalization
            )
        }

        /**
         * Writes the 16 fields in read order, with nested objects going through the same wrappers
         * that fromJson uses. Three of the keys, for isDefaultSku, minAge and subscriptionsList,
         * come from StringLookup at write time.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.ProductSku) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("isPassportEligible")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPassportEligible)
            writer.name(StringLookup.lookup("9484"))
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDefaultSku)
            writer.name("longDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.longDescription)
            writer.name("isInternational")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInternational)
            writer.name("countries")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.countries)
            writer.name("ageVerifyFlag")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ageVerifyFlag)
            writer.name(StringLookup.lookup("9485"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.minAge)
            writer.name("productType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.productType)
            writer.name("sympathyValue")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.sympathyValue)
            writer.name("prices")
            SkuPrice.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.prices)
            writer.name("image")
            // image is written through ImageDetail, whose toJson takes two of its six keys from
            // StringLookup.
            ImageDetail.obj().nullable().toJson(writer, customScalarAdapters, value.image)
            writer.name(StringLookup.lookup("9486"))
            Subscription.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionsList)
            writer.name("cyo")
            Cyo.obj().nullable().toJson(writer, customScalarAdapters, value.cyo)
            writer.name("personalization")
            Personalization.obj().nullable().toJson(writer, customScalarAdapters, value.personalization)
        }
    }

    /**
     * Reads the cyo object of a SKU, which holds an optional maximum quantity and a list of groups
     * handed to CyoGroup.
     */
    object Cyo : Adapter<ProductPageByUrlQuery.Cyo> {
        /**
         * Position 1 comes from StringLookup and fills cyoGroup through branch 1.
         */
        val RESPONSE_NAMES = listOf("maxQuantity", StringLookup.lookup("9383"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Cyo {
            var maxQuantity: Int? = null
            var cyoGroup: List<ProductPageByUrlQuery.CyoGroup?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> maxQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // For "cyoGroup":[{...},{...}], CyoGroup.fromJson runs once per element, so
                    // two group objects give a two-element list, and [] gives an empty list.
                    1 -> cyoGroup = CyoGroup.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // {"maxQuantity":3} with no group key yields Cyo(3, null); the group list is null, not
            // empty, when the key is absent.
            return ProductPageByUrlQuery.Cyo(maxQuantity, cyoGroup)
        }

        /**
         * Writes maxQuantity and then cyoGroup, each as an explicit null when unset.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Cyo) {
            writer.name("maxQuantity")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxQuantity)
            writer.name("cyoGroup")
            CyoGroup.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.cyoGroup)
        }
    }

    /**
     * Reads one group of components for the cyo object. Its Int fields use NullableIntAdapter, and
     * its components list is passed to Flavor.
     */
    object CyoGroup : Adapter<ProductPageByUrlQuery.CyoGroup> {
        /**
         * Position 2 is a StringLookup entry and fills numberofUnitsRequiredForComponent.
         */
        val RESPONSE_NAMES = listOf(
            "name", "type", StringLookup.lookup("9392"),
            "maxFlavorsForComponent", "rank", "components"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.CyoGroup {
            var name: String? = null
            var type: String? = null
            var numberofUnitsRequiredForComponent: Int? = null
            var maxFlavorsForComponent: Int? = null
            var rank: Int? = null
            var components: List<ProductPageByUrlQuery.Component2?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableIntAdapter reads a JSON number into an Int, and a JSON null leaves
                    // the field null.
                    2 -> numberofUnitsRequiredForComponent = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> maxFlavorsForComponent = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> rank = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // The components elements are read by Flavor, which yields the Component2
                    // model. The variable type and the adapter's type argument must agree, or this
                    // line will not compile.
                    5 -> components = Flavor.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // name and type are both String?, and the three Int? arguments after them are
            // interchangeable to the compiler, so this order is the only thing that keeps each
            // value in its field.
            return ProductPageByUrlQuery.CyoGroup(
                name, type, numberofUnitsRequiredForComponent, maxFlavorsForComponent, rank, components
            )
        }

        /**
         * Only the key for maxFlavorsForComponent is taken from StringLookup on each write; the
         * other five keys are literals.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.CyoGroup) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("numberofUnitsRequiredForComponent")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberofUnitsRequiredForComponent)
            writer.name(StringLookup.lookup("9394"))
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxFlavorsForComponent)
            writer.name("rank")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("components")
            Flavor.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.components)
        }
    }

    /**
     * Flavor builds the Component2 model. Only the Adapter type argument links the adapter name to the
     * model. Position 2 comes from StringLookup and fills partNumber.
     */
    object Flavor : Adapter<ProductPageByUrlQuery.Component2> {
        /**
         * The five names map to branches 0 to 4, and image at position 4 is passed to Link.
         */
        val RESPONSE_NAMES = listOf(
            "id", "legacyId", StringLookup.lookup("9373"), "name", "image"
        )

        /**
         * Reads one component, in which all four strings and the image object are optional. For
         * example, {"id":"c1"} gives Component2("c1", null, null, null, null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Component2 {
            var id: String? = null
            var legacyId: String? = null
            var partNumber: String? = null
            var name: String? = null
            var image: ProductPageByUrlQuery.Image2? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> legacyId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> partNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Link builds the Image2 model, so a component's image holds just a name and a
                    // path.
                    4 -> image = Link.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Component2(id, legacyId, partNumber, name, image)
        }

        /**
         * Writes the five fields, and only the image key is fetched from StringLookup on each
         * call.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Component2) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("legacyId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.legacyId)
            writer.name("partNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.partNumber)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name(StringLookup.lookup("9375"))
            Link.obj().nullable().toJson(writer, customScalarAdapters, value.image)
        }
    }

    /**
     * Reads and writes a two-field image reference of name and path, used here for the component
     * images that Flavor reads.
     */
    object Link : Adapter<ProductPageByUrlQuery.Image2> {
        /**
         * Position 1 is a StringLookup entry and fills path.
         */
        val RESPONSE_NAMES = listOf("name", StringLookup.lookup("9426"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Image2 {
            var name: String? = null
            var path: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // An empty object yields Image2(null, null), and a repeated name key leaves the last
            // value read.
            return ProductPageByUrlQuery.Image2(name, path)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Image2) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("path")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
        }
    }

    /**
     * Reads the one-field seo object that holds canonicalUrl.
     */
    object Seo : Adapter<ProductPageByUrlQuery.Seo> {
        val RESPONSE_NAMES = listOf("canonicalUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Seo {
            var canonicalUrl: String? = null

            // With a single name, branch 0 runs each time that name matches, and any other result
            // ends the loop. A repeated canonicalUrl key keeps the last value.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> canonicalUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Seo(canonicalUrl)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Seo) {
            writer.name("canonicalUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.canonicalUrl)
        }
    }

    /**
     * Reads the availability block, which holds a delivery message, a published flag and two
     * string indicators.
     */
    object Availability : Adapter<ProductPageByUrlQuery.Availability> {
        /**
         * Position 2 comes from StringLookup and fills availabilityIndicator.
         */
        val RESPONSE_NAMES = listOf("deliveryMessage", "published", StringLookup.lookup("9365"), "productDeliveryType")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Availability {
            var deliveryMessage: String? = null
            var published: Boolean? = null
            var availabilityIndicator: String? = null
            var productDeliveryType: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> deliveryMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // published is a nullable Boolean, so an absent or null value leaves it null,
                    // which is distinct from false.
                    1 -> published = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> availabilityIndicator = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> productDeliveryType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // deliveryMessage, availabilityIndicator and productDeliveryType are all String?, so
            // this positional order must match the model's constructor.
            return ProductPageByUrlQuery.Availability(
                deliveryMessage, published, availabilityIndicator, productDeliveryType
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Availability) {
            writer.name("deliveryMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryMessage)
            writer.name(StringLookup.lookup("9367"))
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.published)
            writer.name("availabilityIndicator")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.availabilityIndicator)
            writer.name("productDeliveryType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.productDeliveryType)
        }
    }

    /**
     * Reads one named attribute with its list of values; each element is passed to AttributeValue
     * and built as the Value model.
     */
    object Attribute : Adapter<ProductPageByUrlQuery.Attribute> {
        val RESPONSE_NAMES = listOf("name", "values")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Attribute {
            var name: String? = null
            var values: List<ProductPageByUrlQuery.Value?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // For example, {"name":"n","values":[{"value":"v","id":"1","sequence":"2"}]}
                    // gives Attribute("n", [Value("v","1","2")]).
                    1 -> values = AttributeValue.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Attribute(name, values)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Attribute) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("values")
            AttributeValue.obj().nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.values)
        }
    }

    /**
     * Reads a value, id and sequence, all as strings. sequence stays text, and this adapter does
     * no numeric conversion.
     */
    object AttributeValue : Adapter<ProductPageByUrlQuery.Value> {
        val RESPONSE_NAMES = listOf("value", "id", "sequence")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Value {
            var value: String? = null
            var id: String? = null
            var sequence: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> sequence = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Value(value, id, sequence)
        }

        /**
         * The parameter value is the whole Value model, so value.value is its value field and
         * value.id is its id; the id key comes from StringLookup.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Value) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name(StringLookup.lookup("9093"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("sequence")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.sequence)
        }
    }

    /**
     * Reads the product-level price entries, each a type, a Double amount and a currency.
     */
    object Price : Adapter<ProductPageByUrlQuery.Price> {
        /**
         * Position 1 comes from StringLookup and fills value as a Double.
         */
        val RESPONSE_NAMES = listOf("type", StringLookup.lookup("9465"), "currency")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Price {
            var type: String? = null
            var value: Double? = null
            var currency: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableDoubleAdapter reads a JSON number such as 12 or 12.5 as the Double
                    // 12.0 or 12.5.
                    1 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The constructor order is type, value, currency, which matches the branch order.
            return ProductPageByUrlQuery.Price(type, value, currency)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Price) {
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("value")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("currency")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
        }
    }

    /**
     * Reads SKU-level prices into Price1, using the same three fields as Price. The two adapters
     * differ in which name comes from StringLookup and in the model they build.
     */
    object SkuPrice : Adapter<ProductPageByUrlQuery.Price1> {
        /**
         * Position 2 is a StringLookup entry and fills currency.
         */
        val RESPONSE_NAMES = listOf("type", "value", StringLookup.lookup("9461"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Price1 {
            var type: String? = null
            var value: Double? = null
            var currency: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Price1(type, value, currency)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Price1) {
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("value")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("currency")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
        }
    }

    /**
     * Reads upsell prices into Price2. Unlike Price and SkuPrice, its names and its constructor
     * both put currency first and type last.
     */
    object CurrencyPrice : Adapter<ProductPageByUrlQuery.Price2> {
        /**
         * Position 2 is a StringLookup entry and fills type.
         */
        val RESPONSE_NAMES = listOf("currency", "value", StringLookup.lookup("9463"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Price2 {
            var currency: String? = null
            var value: Double? = null
            var type: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Price2 takes currency, value and type in that order. Passing Price's order here
            // would still compile, because currency and type are both String?, but it would swap
            // the two values.
            return ProductPageByUrlQuery.Price2(currency, value, type)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Price2) {
            writer.name("currency")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
            writer.name("value")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        }
    }

    /**
     * Reads the SKU image into Image1, which has six fields, among them a list of additional image
     * paths and two snipe fields.
     */
    object ImageDetail : Adapter<ProductPageByUrlQuery.Image1> {
        /**
         * Position 5 is a StringLookup entry and fills snipeImagePath.
         */
        val RESPONSE_NAMES = listOf(
            "name", "path", "altText", "additionalImages", "snipe", StringLookup.lookup("9418")
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Image1 {
            var name: String? = null
            var path: String? = null
            var altText: String? = null
            var additionalImages: List<String?>? = null
            var snipe: String? = null
            var snipeImagePath: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // additionalImages is read directly with list() and no obj() wrapper, because
                    // its elements are scalars.
                    3 -> additionalImages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    4 -> snipe = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> snipeImagePath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Every constructor argument except additionalImages is String?, so a mistake in the
            // order of the others would still compile.
            return ProductPageByUrlQuery.Image1(name, path, altText, additionalImages, snipe, snipeImagePath)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Image1) {
            // Two of the six keys, for name and snipeImagePath, come from StringLookup on each
            // write.
            writer.name(StringLookup.lookup("9420"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("path")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
            writer.name("altText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
            writer.name("additionalImages")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.additionalImages)
            writer.name("snipe")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.snipe)
            writer.name(StringLookup.lookup("9421"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.snipeImagePath)
        }
    }

    /**
     * Reads the product's own image into ProductImage, which has the same kind of fields as
     * ImageDetail but in a different order and without altText.
     */
    object ProductImage : Adapter<ProductPageByUrlQuery.ProductImage> {
        /**
         * Position 4 is a StringLookup entry and fills additionalImages.
         */
        val RESPONSE_NAMES = listOf(
            "path", "name", "snipe", "snipeImagePath", StringLookup.lookup("9441")
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.ProductImage {
            var path: String? = null
            var name: String? = null
            var snipe: String? = null
            var snipeImagePath: String? = null
            var additionalImages: List<String?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> snipe = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> snipeImagePath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> additionalImages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The argument order path, name, snipe, snipeImagePath, additionalImages follows this
            // adapter's branch order, not ImageDetail's order.
            return ProductPageByUrlQuery.ProductImage(path, name, snipe, snipeImagePath, additionalImages)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.ProductImage) {
            writer.name("path")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
            writer.name(StringLookup.lookup("9443"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("snipe")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.snipe)
            writer.name("snipeImagePath")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.snipeImagePath)
            writer.name("additionalImages")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.additionalImages)
        }
    }

    /**
     * Reads the SKU's subscriptionsList object, in which each of the three fields is a nullable
     * list.
     */
    object Subscription : Adapter<ProductPageByUrlQuery.SubscriptionsList> {
        /**
         * Position 2 is a StringLookup entry and fills interval.
         */
        val RESPONSE_NAMES = listOf("type", "duration", StringLookup.lookup("9071"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.SubscriptionsList {
            var type: List<String?>? = null
            var duration: List<Int?>? = null
            var interval: List<Int?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> type = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    // duration and interval are read as lists of nullable Ints. Nothing ties their
                    // lengths to each other or to type, so duration [1,3] with interval [7] is
                    // kept as given.
                    1 -> duration = NullableIntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    2 -> interval = NullableIntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.SubscriptionsList(type, duration, interval)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.SubscriptionsList) {
            writer.name("type")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.type)
            writer.name("duration")
            NullableIntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.duration)
            writer.name("interval")
            NullableIntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.interval)
        }
    }

    /**
     * Reads a SKU's personalization settings, including the lines list handed to TextLine.
     */
    object Personalization : Adapter<ProductPageByUrlQuery.Personalization> {
        /**
         * Position 4 is a StringLookup entry and fills lines.
         */
        val RESPONSE_NAMES = listOf(
            "personalizationDefDesign", "personalizationTemplate",
            "personalizationAllowed", "indicator", StringLookup.lookup("9458")
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Personalization {
            var personalizationDefDesign: String? = null
            var personalizationTemplate: String? = null
            var personalizationAllowed: Boolean? = null
            var indicator: String? = null
            var lines: List<ProductPageByUrlQuery.Line?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> personalizationDefDesign = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> personalizationTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> personalizationAllowed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> indicator = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The lines elements are Line models built by TextLine, and a null element
                    // inside the array stays null in the list.
                    4 -> lines = TextLine.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Personalization(
                personalizationDefDesign, personalizationTemplate,
                personalizationAllowed, indicator, lines
            )
        }

        /**
         * The key for personalizationTemplate comes from StringLookup on each write. lines is
         * written last, as an array of objects or as null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Personalization) {
            writer.name("personalizationDefDesign")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.personalizationDefDesign)
            writer.name(StringLookup.lookup("9460"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.personalizationTemplate)
            writer.name("personalizationAllowed")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.personalizationAllowed)
            writer.name("indicator")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.indicator)
            writer.name("lines")
            TextLine.obj().nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.lines)
        }
    }

    /**
     * Reads one personalization line, made of its number, a character limit and a label.
     */
    object TextLine : Adapter<ProductPageByUrlQuery.Line> {
        /**
         * Position 1 is a StringLookup entry and fills maxChars.
         */
        val RESPONSE_NAMES = listOf("lineNumber", StringLookup.lookup("9447"), "label")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Line {
            var lineNumber: Int? = null
            var maxChars: Int? = null
            var label: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> lineNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // maxChars is stored as given, and this adapter applies no limit itself.
                    1 -> maxChars = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // lineNumber and maxChars are both Int?, so swapping them here would compile and
            // exchange their values.
            return ProductPageByUrlQuery.Line(lineNumber, maxChars, label)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Line) {
            writer.name("lineNumber")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.lineNumber)
            writer.name("maxChars")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxChars)
            writer.name(StringLookup.lookup("9449"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        }
    }

    /**
     * Reads one upsell entry: an id and a name, an Image3 read by UpsellImage, and a prices list
     * read by CurrencyPrice.
     */
    object Upsell : Adapter<ProductPageByUrlQuery.Upsell> {
        /**
         * Position 2 is a StringLookup entry and fills image.
         */
        val RESPONSE_NAMES = listOf("id", "name", StringLookup.lookup("9079"), "prices")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Upsell {
            var id: String? = null
            var name: String? = null
            var image: ProductPageByUrlQuery.Image3? = null
            var prices: List<ProductPageByUrlQuery.Price2?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> image = UpsellImage.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Each price object goes to CurrencyPrice.fromJson. A missing prices key
                    // leaves the list null, while [] gives an empty list.
                    3 -> prices = CurrencyPrice.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Upsell(id, name, image, prices)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Upsell) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name(StringLookup.lookup("9081"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("image")
            UpsellImage.obj().nullable()
                .toJson(writer, customScalarAdapters, value.image)
            writer.name("prices")
            CurrencyPrice.obj().nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.prices)
        }
    }

    /**
     * Reads the upsell image into Image3, which holds name, path, snipe and an additionalImages
     * list.
     */
    object UpsellImage : Adapter<ProductPageByUrlQuery.Image3> {
        val RESPONSE_NAMES = listOf("name", "path", "snipe", "additionalImages")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Image3 {
            var name: String? = null
            var path: String? = null
            var snipe: String? = null
            var additionalImages: List<String?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> snipe = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> additionalImages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.Image3(name, path, snipe, additionalImages)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Image3) {
            // The key for name comes from StringLookup, while path, snipe and additionalImages use
            // literal keys.
            writer.name(StringLookup.lookup("9434"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("path")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
            writer.name("snipe")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.snipe)
            writer.name("additionalImages")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.additionalImages)
        }
    }

    /**
     * Reads one parent category reference that carries just an id.
     */
    object CategoryRef : Adapter<ProductPageByUrlQuery.ParentCategory> {
        /**
         * The single name comes from StringLookup, and because it sits at position 0 it is the
         * only result the loop in fromJson accepts.
         */
        val RESPONSE_NAMES = listOf(StringLookup.lookup("9452"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.ParentCategory {
            var id: String? = null

            // The loop continues only while selectName returns 0, and any other result ends it. If the
            // name is matched more than once, the last id wins. If it never matches, id stays
            // null.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            // An empty object yields ParentCategory(null).
            return ProductPageByUrlQuery.ParentCategory(id)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.ParentCategory) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Top of the adapter tree. It reads the query's data object, whose one field,
     * findProductPageByUrl, is handed to ProductPage.
     */
    object ProductPageQueryData : Adapter<ProductPageByUrlQuery.Data> {
        val RESPONSE_NAMES = listOf("findProductPageByUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.Data {
            var findProductPageByUrl: ProductPageByUrlQuery.FindProductPageByUrl? = null

            // Uses the same single-name loop as CategoryRef: the body runs while the next name is
            // findProductPageByUrl and stops at any other result, so a missing key gives
            // Data(null).
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                findProductPageByUrl = ProductPage.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
            }
            return ProductPageByUrlQuery.Data(findProductPageByUrl)
        }

        /**
         * Writes only findProductPageByUrl, and a null page becomes a JSON null under that key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.Data) {
            writer.name("findProductPageByUrl")
            ProductPage.obj().nullable()
                .toJson(writer, customScalarAdapters, value.findProductPageByUrl)
        }
    }

    /**
     * Reads the page object, which holds two untyped content fields and the typed product that
     * goes to Product.
     */
    object ProductPage : Adapter<ProductPageByUrlQuery.FindProductPageByUrl> {
        val RESPONSE_NAMES = listOf("defaultContent", "content", "product")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery.FindProductPageByUrl {
            // defaultContent and content are typed Any? and read with NullableAnyAdapter, which
            // returns Kotlin maps, lists or scalars for whatever JSON is there; no structure is
            // checked at this level.
            var defaultContent: Any? = null
            var content: Any? = null
            var product: ProductPageByUrlQuery.Product? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> defaultContent = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // product is the only typed branch here. Product.obj().nullable() opens the
                    // product object and runs Product.fromJson over its members.
                    2 -> product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductPageByUrlQuery.FindProductPageByUrl(defaultContent, content, product)
        }

        /**
         * The untyped content is written back with NullableAnyAdapter, which writes out the maps,
         * lists and scalars produced on read. The key for content comes from StringLookup.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery.FindProductPageByUrl) {
            writer.name("defaultContent")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.defaultContent)
            writer.name(StringLookup.lookup("9408"))
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
            writer.name("product")
            Product.obj().nullable()
                .toJson(writer, customScalarAdapters, value.product)
        }
    }
}
