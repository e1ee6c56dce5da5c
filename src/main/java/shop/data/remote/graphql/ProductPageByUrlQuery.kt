/*
 * Describes one GraphQL query that fetches a product page by brand, environment, locale and URL,
 * along with the typed result tree it decodes into. The Apollo runtime reads id(), name() and
 * document() to build the request, calls serializeVariables to write the variables, then parses
 * the response through adapter() into Data. The nested classes under Data mirror the selection set
 * in OPERATION_DOCUMENT level by level. Nearly every result field and list element is nullable, so
 * a null node stops only its own branch. No state is shared between instances beyond the companion
 * constants, and each nested class redefines equals, hashCode and toString field by field.
 */
package shop.data.remote.graphql

import app.strings.StringLookup
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import app.content.adapters.BrandEnvironmentLocaleUrlInputAdapter
import app.content.adapters.ResponseAdapters
import app.graphql.queries.FindProductPageQuery
import app.resources.types.QueryType

/**
 * Holds the four request variables as non-null strings, matching the String! types declared in
 * OPERATION_DOCUMENT. Because equals and hashCode cover all four, two queries built from the same
 * strings are interchangeable as map or set keys.
 */
data class ProductPageByUrlQuery(
    val brand: String,
    val environment: String,
    val locale: String,
    val url: String
) : Query<ProductPageByUrlQuery.Data> {

    /**
     * Returns the same OPERATION_ID for every instance whatever its variables, so the id names the
     * operation and never a particular request.
     */
    override fun id(): String {
        return OPERATION_ID
    }

    /**
     * The document text is identical for every instance; the variable values never go into it and
     * are sent only through serializeVariables.
     */
    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        BrandEnvironmentLocaleUrlInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Field-by-field decoding into the nested classes below happens in
     * ResponseAdapters.ProductPageQueryData. A field added to the document therefore needs
     * matching changes both there and in these classes.
     */
    override fun adapter(): Adapter<Data> {
        // Wraps the generated response adapter for Data
        return ResponseAdapters.ProductPageQueryData.obj()
    }

    /**
     * A new CompiledField is built on each call. Its selections are taken from
     * FindProductPageQuery.__root rather than parsed from OPERATION_DOCUMENT, so the two have to
     * be kept describing the same fields.
     */
    override fun rootField(): CompiledField {
        // Root "data" field of the query type with its selections
        return CompiledField.Builder("data", QueryType.type)
            .selections(FindProductPageQuery.__root).build()
    }

    /**
     * Compares the same four strings that hashCode combines, after an identity shortcut and a type
     * check. String comparison is exact and case-sensitive, so URLs that differ only by a trailing
     * slash or letter case give unequal queries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPageByUrlQuery) return false
        if (brand != other.brand) return false
        if (environment != other.environment) return false
        if (locale != other.locale) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Folds the four string hashes with multiplier 31, letting Int overflow wrap silently. Worked
     * example: brand "a" (97), environment "b" (98), locale "a", url "b" gives 97, then
     * 97*31+98=3105, then 3105*31+97=96352, then 96352*31+98=2987010.
     */
    override fun hashCode(): Int {
        var result = brand.hashCode()
        result = result * 31 + environment.hashCode()
        result = result * 31 + locale.hashCode()
        result = result * 31 + url.hashCode()
        return result
    }

    /**
     * brand, environment and locale are printed with literal labels. The text between locale and
     * url comes from StringLookup.lookupStringFlagged, so the exact output depends on that lookup.
     */
    override fun toString(): String {
        return "FindProductPageByUrlQuery(brand=$brand, environment=$environment, locale=$locale${
            StringLookup.lookupStringFlagged("7513")
        }$url)"
    }

    /**
     * Root of the decoded response. findProductPageByUrl is null whenever the response carries
     * null for that field, so callers must check it before reading any product data.
     */
    data class Data(val findProductPageByUrl: FindProductPageByUrl?) : Query.Data

    /**
     * defaultContent and content are typed Any?, so they carry no fixed structure here. Their
     * equality and hash depend entirely on the runtime objects the response adapter produces for
     * them.
     */
    data class FindProductPageByUrl(
        val defaultContent: Any?,
        val content: Any?,
        val product: Product?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FindProductPageByUrl) return false
            if (defaultContent != other.defaultContent) return false
            if (content != other.content) return false
            if (product != other.product) return false
            return true
        }

        /**
         * A null field hashes to 0 through Kotlin's Any?.hashCode, so an instance with all three
         * fields null has hash 0 (0*31+0, then *31+0).
         */
        override fun hashCode(): Int {
            var result = defaultContent.hashCode()
            result = result * 31 + content.hashCode()
            result = result * 31 + product.hashCode()
            return result
        }

        /**
         * The label text between defaultContent and content comes from a string lookup, not a
         * literal.
         */
        override fun toString(): String {
            return "FindProductPageByUrl(defaultContent=$defaultContent${
                StringLookup.lookupStringFlagged("7133")
            }$content, product=$product)"
        }
    }

    /**
     * Mirrors the product selection in the document. List fields are List<T?>?, so both the list
     * and each of its elements may be null. A null list and an empty list are never equal, and
     * they hash differently: 0 for null and 1 for an empty list.
     */
    data class Product(
        val id: String?,
        val name: String?,
        val brand: String?,
        val brandId: String?,
        val seo: Seo?,
        val prices: List<Price?>?,
        val longDescription: String?,
        val shortDescription: String?,
        val partNumber: String?,
        val isPassportEligible: Boolean?,
        val isShoprunnerEligible: Boolean?,
        val isSmartgiftEnabled: Boolean?,
        val displayDeliveryCalendar: Boolean?,
        val availability: Availability?,
        val image: ProductImage?,
        val productSkus: List<ProductSku?>?,
        val attributes: List<Attribute?>?,
        val baseCode: String?,
        val productType: String?,
        val productContents: List<String?>?,
        val bouquetIncludes: List<String?>?,
        val occasion: List<String?>?,
        val variantAttributes: List<String?>?,
        val upsells: List<Upsell?>?,
        val parentCategories: List<ParentCategory?>?
    ) {
        /**
         * Compares all 25 fields in declaration order and returns at the first mismatch. List
         * fields compare element by element in order, so the same prices or SKUs in a different
         * order make two products unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Product) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (brand != other.brand) return false
            if (brandId != other.brandId) return false
            if (seo != other.seo) return false
            if (prices != other.prices) return false
            if (longDescription != other.longDescription) return false
            if (shortDescription != other.shortDescription) return false
            if (partNumber != other.partNumber) return false
            if (isPassportEligible != other.isPassportEligible) return false
            if (isShoprunnerEligible != other.isShoprunnerEligible) return false
            if (isSmartgiftEnabled != other.isSmartgiftEnabled) return false
            if (displayDeliveryCalendar != other.displayDeliveryCalendar) return false
            if (availability != other.availability) return false
            if (image != other.image) return false
            if (productSkus != other.productSkus) return false
            if (attributes != other.attributes) return false
            if (baseCode != other.baseCode) return false
            if (productType != other.productType) return false
            if (productContents != other.productContents) return false
            if (bouquetIncludes != other.bouquetIncludes) return false
            if (occasion != other.occasion) return false
            if (variantAttributes != other.variantAttributes) return false
            if (upsells != other.upsells) return false
            if (parentCategories != other.parentCategories) return false
            return true
        }

        /**
         * Combines the same 25 fields that equals checks, which keeps equal products hashing
         * alike. Nested objects and lists are hashed recursively and nothing is cached, so each
         * call walks the whole product tree.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = result * 31 + name.hashCode()
            result = result * 31 + brand.hashCode()
            result = result * 31 + brandId.hashCode()
            result = result * 31 + seo.hashCode()
            result = result * 31 + prices.hashCode()
            result = result * 31 + longDescription.hashCode()
            result = result * 31 + shortDescription.hashCode()
            result = result * 31 + partNumber.hashCode()
            result = result * 31 + isPassportEligible.hashCode()
            result = result * 31 + isShoprunnerEligible.hashCode()
            result = result * 31 + isSmartgiftEnabled.hashCode()
            result = result * 31 + displayDeliveryCalendar.hashCode()
            result = result * 31 + availability.hashCode()
            result = result * 31 + image.hashCode()
            result = result * 31 + productSkus.hashCode()
            result = result * 31 + attributes.hashCode()
            result = result * 31 + baseCode.hashCode()
            result = result * 31 + productType.hashCode()
            result = result * 31 + productContents.hashCode()
            result = result * 31 + bouquetIncludes.hashCode()
            result = result * 31 + occasion.hashCode()
            result = result * 31 + variantAttributes.hashCode()
            result = result * 31 + upsells.hashCode()
            result = result * 31 + parentCategories.hashCode()
            return result
        }

        /**
         * Six lookups supply the prefix, the closing text and four of the field labels. Keys 7351
         * through 7356 appear in the order the fields are printed, so reordering fields means
         * moving the lookups with them.
         */
        override fun toString(): String {
            return "${
                StringLookup.lookupStringFlagged("7351")
            }$id, name=$name, brand=$brand, brandId=$brandId, seo=$seo${
                StringLookup.lookupStringFlagged("7352")
            }$prices, longDescription=$longDescription, shortDescription=$shortDescription, partNumber=$partNumber, isPassportEligible=$isPassportEligible${
                StringLookup.lookupStringFlagged("7353")
            }$isShoprunnerEligible, isSmartgiftEnabled=$isSmartgiftEnabled, displayDeliveryCalendar=$displayDeliveryCalendar, availability=$availability, image=$image${
                StringLookup.lookupStringFlagged("7354")
            }$productSkus, attributes=$attributes, baseCode=$baseCode, productType=$productType, productContents=$productContents${
                StringLookup.lookupStringFlagged("7355")
            }$bouquetIncludes, occasion=$occasion, variantAttributes=$variantAttributes, upsells=$upsells, parentCategories=$parentCategories${
                StringLookup.lookupStringFlagged("7356")
            }"
        }
    }

    /**
     * hashCode equals the hash of canonicalUrl, which is 0 when it is null; an Seo with a null URL
     * equals only another Seo with a null URL.
     */
    data class Seo(val canonicalUrl: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Seo) return false
            if (canonicalUrl != other.canonicalUrl) return false
            return true
        }

        override fun hashCode(): Int {
            return canonicalUrl.hashCode()
        }

        override fun toString(): String {
            return "Seo(canonicalUrl=$canonicalUrl)"
        }
    }

    /**
     * Holds the product-level prices, while SKUs use Price1 and upsells use Price2. Because of the
     * type check in each equals, a Price never equals a Price1 or Price2 even when all three
     * values match.
     */
    data class Price(
        val type: String?,
        val value: Double?,
        val currency: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Price) return false
            if (type != other.type) return false
            if (value != other.value) return false
            if (currency != other.currency) return false
            return true
        }

        /**
         * The order of fields in this fold (type, value, currency) must stay the same as in equals
         * for the result to be deterministic across builds. An all-null price hashes to 0.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = result * 31 + value.hashCode()
            result = result * 31 + currency.hashCode()
            return result
        }

        /**
         * The opening text up to the type value comes from a lookup rather than a literal.
         */
        override fun toString(): String {
            return "${
                StringLookup.lookupStringFlagged("7286")
            }$type, value=$value, currency=$currency)"
        }
    }

    /**
     * published is a Boolean?, so null, false and true are three distinct states for equals and
     * hashCode.
     */
    data class Availability(
        val deliveryMessage: String?,
        val published: Boolean?,
        val availabilityIndicator: String?,
        val productDeliveryType: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Availability) return false
            if (deliveryMessage != other.deliveryMessage) return false
            if (published != other.published) return false
            if (availabilityIndicator != other.availabilityIndicator) return false
            if (productDeliveryType != other.productDeliveryType) return false
            return true
        }

        /**
         * Boolean hashes follow the JVM values, 1231 for true and 1237 for false, while null gives
         * 0. So published=false with every other field null hashes to 1237*31*31=1188397.
         */
        override fun hashCode(): Int {
            var result = deliveryMessage.hashCode()
            result = result * 31 + published.hashCode()
            result = result * 31 + availabilityIndicator.hashCode()
            result = result * 31 + productDeliveryType.hashCode()
            return result
        }

        /**
         * The label in front of productDeliveryType is looked up rather than written inline.
         */
        override fun toString(): String {
            return "Availability(deliveryMessage=$deliveryMessage, published=$published, availabilityIndicator=$availabilityIndicator${
                StringLookup.lookupStringFlagged("7031")
            }$productDeliveryType)"
        }
    }

    /**
     * The image attached to the product itself. It lacks altText, which only the SKU-level Image1
     * carries.
     */
    data class ProductImage(
        val path: String?,
        val name: String?,
        val snipe: String?,
        val snipeImagePath: String?,
        val additionalImages: List<String?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductImage) return false
            if (path != other.path) return false
            if (name != other.name) return false
            if (snipe != other.snipe) return false
            if (snipeImagePath != other.snipeImagePath) return false
            if (additionalImages != other.additionalImages) return false
            return true
        }

        override fun hashCode(): Int {
            var result = path.hashCode()
            result = result * 31 + name.hashCode()
            result = result * 31 + snipe.hashCode()
            result = result * 31 + snipeImagePath.hashCode()
            result = result * 31 + additionalImages.hashCode()
            return result
        }

        /**
         * Both the opening text and the closing text are looked up, so only the middle labels are
         * literal.
         */
        override fun toString(): String {
            return "${
                StringLookup.lookupStringFlagged("7231")
            }$path, name=$name, snipe=$snipe, snipeImagePath=$snipeImagePath, additionalImages=$additionalImages${
                StringLookup.lookupStringFlagged("7232")
            }"
        }
    }

    /**
     * One entry per SKU. Prices use Price1 and the image uses Image1, while cyo and
     * personalization lead to the deeper configuration trees. minAge and ageVerifyFlag are
     * strings, not numbers or booleans.
     */
    data class ProductSku(
        val id: String?,
        val name: String?,
        val isPassportEligible: Boolean?,
        val isDefaultSku: Boolean?,
        val longDescription: String?,
        val isInternational: Boolean?,
        val countries: List<String?>?,
        val ageVerifyFlag: String?,
        val minAge: String?,
        val productType: String?,
        val sympathyValue: String?,
        val prices: List<Price1?>?,
        val image: Image1?,
        val subscriptionsList: SubscriptionsList?,
        val cyo: Cyo?,
        val personalization: Personalization?
    ) {
        /**
         * Checks all 16 SKU fields in order. Because minAge is a String, values such as "18" and
         * "18.0" count as different.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductSku) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (isPassportEligible != other.isPassportEligible) return false
            if (isDefaultSku != other.isDefaultSku) return false
            if (longDescription != other.longDescription) return false
            if (isInternational != other.isInternational) return false
            if (countries != other.countries) return false
            if (ageVerifyFlag != other.ageVerifyFlag) return false
            if (minAge != other.minAge) return false
            if (productType != other.productType) return false
            if (sympathyValue != other.sympathyValue) return false
            if (prices != other.prices) return false
            if (image != other.image) return false
            if (subscriptionsList != other.subscriptionsList) return false
            if (cyo != other.cyo) return false
            if (personalization != other.personalization) return false
            return true
        }

        /**
         * Folds the same 16 fields as equals, recursing into prices, image, subscriptionsList, cyo
         * and personalization, so its cost grows with the size of the SKU's subtree.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = result * 31 + name.hashCode()
            result = result * 31 + isPassportEligible.hashCode()
            result = result * 31 + isDefaultSku.hashCode()
            result = result * 31 + longDescription.hashCode()
            result = result * 31 + isInternational.hashCode()
            result = result * 31 + countries.hashCode()
            result = result * 31 + ageVerifyFlag.hashCode()
            result = result * 31 + minAge.hashCode()
            result = result * 31 + productType.hashCode()
            result = result * 31 + sympathyValue.hashCode()
            result = result * 31 + prices.hashCode()
            result = result * 31 + image.hashCode()
            result = result * 31 + subscriptionsList.hashCode()
            result = result * 31 + cyo.hashCode()
            result = result * 31 + personalization.hashCode()
            return result
        }

        /**
         * Three lookups replace the labels before isPassportEligible, ageVerifyFlag and image; all
         * other labels are literal.
         */
        override fun toString(): String {
            return "ProductSku(id=$id, name=$name${
                StringLookup.lookupStringFlagged("7455")
            }$isPassportEligible, isDefaultSku=$isDefaultSku, longDescription=$longDescription, isInternational=$isInternational, countries=$countries${
                StringLookup.lookupStringFlagged("7456")
            }$ageVerifyFlag, minAge=$minAge, productType=$productType, sympathyValue=$sympathyValue, prices=$prices${
                StringLookup.lookupStringFlagged("7457")
            }$image, subscriptionsList=$subscriptionsList, cyo=$cyo, personalization=$personalization)"
        }
    }

    /**
     * Same shape as Price, but a distinct type used only inside ProductSku.prices.
     */
    data class Price1(
        val type: String?,
        val value: Double?,
        val currency: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Price1) return false
            if (type != other.type) return false
            if (value != other.value) return false
            if (currency != other.currency) return false
            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = result * 31 + value.hashCode()
            result = result * 31 + currency.hashCode()
            return result
        }

        override fun toString(): String {
            return "Price1(type=$type, value=$value, currency=$currency)"
        }
    }

    /**
     * The SKU-level image, which adds altText compared with ProductImage.
     */
    data class Image1(
        val name: String?,
        val path: String?,
        val altText: String?,
        val additionalImages: List<String?>?,
        val snipe: String?,
        val snipeImagePath: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image1) return false
            if (name != other.name) return false
            if (path != other.path) return false
            if (altText != other.altText) return false
            if (additionalImages != other.additionalImages) return false
            if (snipe != other.snipe) return false
            if (snipeImagePath != other.snipeImagePath) return false
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = result * 31 + path.hashCode()
            result = result * 31 + altText.hashCode()
            result = result * 31 + additionalImages.hashCode()
            result = result * 31 + snipe.hashCode()
            result = result * 31 + snipeImagePath.hashCode()
            return result
        }

        override fun toString(): String {
            // The label before snipe is looked up; every other label is literal.
            return "Image1(name=$name, path=$path, altText=$altText, additionalImages=$additionalImages${
                StringLookup.lookupStringFlagged("7161")
            }$snipe, snipeImagePath=$snipeImagePath)"
        }
    }

    /**
     * Holds three separate lists, type, duration and interval. Nothing here requires them to have
     * the same length or keeps their positions in step.
     */
    data class SubscriptionsList(
        val type: List<String?>?,
        val duration: List<Int?>?,
        val interval: List<Int?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubscriptionsList) return false
            if (type != other.type) return false
            if (duration != other.duration) return false
            if (interval != other.interval) return false
            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = result * 31 + duration.hashCode()
            result = result * 31 + interval.hashCode()
            return result
        }

        override fun toString(): String {
            // The opening text, up to the type value, is looked up.
            return "${
                StringLookup.lookupStringFlagged("7474")
            }$type, duration=$duration, interval=$interval)"
        }
    }

    /**
     * maxQuantity is stored as received; nothing here checks it against the number of groups or
     * their components.
     */
    data class Cyo(val maxQuantity: Int?, val cyoGroup: List<CyoGroup?>?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Cyo) return false
            if (maxQuantity != other.maxQuantity) return false
            if (cyoGroup != other.cyoGroup) return false
            return true
        }

        override fun hashCode(): Int {
            var result = maxQuantity.hashCode()
            result = result * 31 + cyoGroup.hashCode()
            return result
        }

        override fun toString(): String {
            return "Cyo(maxQuantity=$maxQuantity, cyoGroup=$cyoGroup)"
        }
    }

    /**
     * Numeric limits and rank are nullable Ints, taken as the response supplies them without range
     * checks.
     */
    data class CyoGroup(
        val name: String?,
        val type: String?,
        val numberofUnitsRequiredForComponent: Int?,
        val maxFlavorsForComponent: Int?,
        val rank: Int?,
        val components: List<Component2?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CyoGroup) return false
            if (name != other.name) return false
            if (type != other.type) return false
            if (numberofUnitsRequiredForComponent != other.numberofUnitsRequiredForComponent) return false
            if (maxFlavorsForComponent != other.maxFlavorsForComponent) return false
            if (rank != other.rank) return false
            if (components != other.components) return false
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = result * 31 + type.hashCode()
            result = result * 31 + numberofUnitsRequiredForComponent.hashCode()
            result = result * 31 + maxFlavorsForComponent.hashCode()
            result = result * 31 + rank.hashCode()
            result = result * 31 + components.hashCode()
            return result
        }

        override fun toString(): String {
            // Only the label before rank comes from a lookup.
            return "CyoGroup(name=$name, type=$type, numberofUnitsRequiredForComponent=$numberofUnitsRequiredForComponent, maxFlavorsForComponent=$maxFlavorsForComponent${
                StringLookup.lookupStringFlagged("7114")
            }$rank, components=$components)"
        }
    }

    /**
     * Element type of CyoGroup.components. It carries both id and legacyId as separate strings,
     * and both take part in equality.
     */
    data class Component2(
        val id: String?,
        val legacyId: String?,
        val partNumber: String?,
        val name: String?,
        val image: Image2?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Component2) return false
            if (id != other.id) return false
            if (legacyId != other.legacyId) return false
            if (partNumber != other.partNumber) return false
            if (name != other.name) return false
            if (image != other.image) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = result * 31 + legacyId.hashCode()
            result = result * 31 + partNumber.hashCode()
            result = result * 31 + name.hashCode()
            result = result * 31 + image.hashCode()
            return result
        }

        override fun toString(): String {
            // The label before name is supplied by a lookup.
            return "Component(id=$id, legacyId=$legacyId, partNumber=$partNumber${
                StringLookup.lookupStringFlagged("7078")
            }$name, image=$image)"
        }
    }

    /**
     * The smallest image shape, holding only name and path.
     */
    data class Image2(val name: String?, val path: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image2) return false
            if (name != other.name) return false
            if (path != other.path) return false
            return true
        }

        /**
         * Worked example: name null and path null give 0*31+0=0, the same hash as any other
         * all-null Image2.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = result * 31 + path.hashCode()
            return result
        }

        override fun toString(): String {
            // The text after path, including any closing, comes from a lookup.
            return "Image2(name=$name, path=$path${
                StringLookup.lookupStringFlagged("7182")
            }"
        }
    }

    /**
     * personalizationAllowed is a Boolean?, so null stays distinct from false in both equals and
     * hashCode (0 against 1237).
     */
    data class Personalization(
        val personalizationDefDesign: String?,
        val personalizationTemplate: String?,
        val personalizationAllowed: Boolean?,
        val indicator: String?,
        val lines: List<Line?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Personalization) return false
            if (personalizationDefDesign != other.personalizationDefDesign) return false
            if (personalizationTemplate != other.personalizationTemplate) return false
            if (personalizationAllowed != other.personalizationAllowed) return false
            if (indicator != other.indicator) return false
            if (lines != other.lines) return false
            return true
        }

        override fun hashCode(): Int {
            var result = personalizationDefDesign.hashCode()
            result = result * 31 + personalizationTemplate.hashCode()
            result = result * 31 + personalizationAllowed.hashCode()
            result = result * 31 + indicator.hashCode()
            result = result * 31 + lines.hashCode()
            return result
        }

        override fun toString(): String {
            return "Personalization(personalizationDefDesign=$personalizationDefDesign, personalizationTemplate=$personalizationTemplate${
                StringLookup.lookupStringFlagged("7259")
            }$personalizationAllowed, indicator=$indicator, lines=$lines)"
        }
    }

    /**
     * lineNumber and maxChars are nullable Ints and are not range-checked here.
     */
    data class Line(
        val lineNumber: Int?,
        val maxChars: Int?,
        val label: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Line) return false
            if (lineNumber != other.lineNumber) return false
            if (maxChars != other.maxChars) return false
            if (label != other.label) return false
            return true
        }

        /**
         * Worked example: lineNumber=1, maxChars=20, label=null gives 1, then 1*31+20=51, then
         * 51*31+0=1581.
         */
        override fun hashCode(): Int {
            var result = lineNumber.hashCode()
            result = result * 31 + maxChars.hashCode()
            result = result * 31 + label.hashCode()
            return result
        }

        override fun toString(): String {
            // The label before maxChars comes from a lookup.
            return "Line(lineNumber=$lineNumber${
                StringLookup.lookupStringFlagged("7238")
            }$maxChars, label=$label)"
        }
    }

    /**
     * An upsell entry with its own Image3 and a list of Price2.
     */
    data class Upsell(
        val id: String?,
        val name: String?,
        val image: Image3?,
        val prices: List<Price2?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Upsell) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (image != other.image) return false
            if (prices != other.prices) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = result * 31 + name.hashCode()
            result = result * 31 + image.hashCode()
            result = result * 31 + prices.hashCode()
            return result
        }

        override fun toString(): String {
            return "Upsell(id=$id, name=$name${
                StringLookup.lookupStringFlagged("7497")
            }$image, prices=$prices)"
        }
    }

    /**
     * Declares currency first, so the hash fold runs in the order currency, value, type, unlike
     * Price and Price1.
     */
    data class Price2(
        val currency: String?,
        val value: Double?,
        val type: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Price2) return false
            if (currency != other.currency) return false
            if (value != other.value) return false
            if (type != other.type) return false
            return true
        }

        override fun hashCode(): Int {
            var result = currency.hashCode()
            result = result * 31 + value.hashCode()
            result = result * 31 + type.hashCode()
            return result
        }

        override fun toString(): String {
            // The label before type is looked up.
            return "Price2(currency=$currency, value=$value${
                StringLookup.lookupStringFlagged("7271")
            }$type)"
        }
    }

    /**
     * Image fields of an upsell. It has snipe but no snipeImagePath or altText.
     */
    data class Image3(
        val name: String?,
        val path: String?,
        val snipe: String?,
        val additionalImages: List<String?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image3) return false
            if (name != other.name) return false
            if (path != other.path) return false
            if (snipe != other.snipe) return false
            if (additionalImages != other.additionalImages) return false
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = result * 31 + path.hashCode()
            result = result * 31 + snipe.hashCode()
            result = result * 31 + additionalImages.hashCode()
            return result
        }

        override fun toString(): String {
            // The label before additionalImages is supplied by a lookup.
            return "Image3(name=$name, path=$path, snipe=$snipe${
                StringLookup.lookupStringFlagged("7194")
            }$additionalImages)"
        }
    }

    /**
     * A named attribute holding a list of Value entries. The list order matters for equality.
     */
    data class Attribute(val name: String?, val values: List<Value?>?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Attribute) return false
            if (name != other.name) return false
            if (values != other.values) return false
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = result * 31 + values.hashCode()
            return result
        }

        override fun toString(): String {
            // The label before values comes from a lookup.
            return "Attribute(name=$name${
                StringLookup.lookupStringFlagged("7007")
            }$values)"
        }
    }

    /**
     * value, id and sequence are all strings, so sequence is compared as text, never as a number.
     */
    data class Value(
        val value: String?,
        val id: String?,
        val sequence: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Value) return false
            if (value != other.value) return false
            if (id != other.id) return false
            if (sequence != other.sequence) return false
            return true
        }

        override fun hashCode(): Int {
            var result = value.hashCode()
            result = result * 31 + id.hashCode()
            result = result * 31 + sequence.hashCode()
            return result
        }

        override fun toString(): String {
            // The text after sequence comes from a lookup.
            return "Value(value=$value, id=$id, sequence=$sequence${
                StringLookup.lookupStringFlagged("7502")
            }"
        }
    }

    /**
     * Holds only the category id, as the document selects nothing else for parentCategories.
     */
    data class ParentCategory(val id: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParentCategory) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ParentCategory(id=$id)"
        }
    }

    /**
     * Constants shared by every instance; id(), name() and document() return them unchanged.
     */
    companion object {
        /**
         * As a const val, this string is inlined into the compiled code of every caller that reads
         * it directly, so changing it requires those callers to be recompiled.
         */
        const val OPERATION_ID: String =
                "518db36dd1822ca78b48af811d40856c51e24f589c26857e4d25ae9e4b58a630"

        /**
         * Matches the operation name written after "query" in OPERATION_DOCUMENT; the two must be
         * changed together.
         */
        const val OPERATION_NAME: String = "FindProductPageByUrl"

        /**
         * Declared with a getter rather than as a constant, so the concatenation is evaluated on
         * each read. Each "\$" escape keeps $brand, $environment, $locale and $url as GraphQL
         * variable references instead of Kotlin string templates, and the four declared as String!
         * correspond to the four non-null constructor properties.
         */
        val OPERATION_DOCUMENT: String
            get() = "query FindProductPageByUrl(\$" +
                "brand: String!, \$environment: String!, \$locale: String!, \$url: String!) { findProductPageByUrl(brand: \$brand, environment: \$environment, " +
                "locale: \$locale, url: \$url) { defaultContent content product { " +
                "id name brand brandId seo { canonicalUrl } prices { type value currency } " +
                "longDescription shortDescription partNumber isPassportEligible isShoprunnerEligible " +
                "isSmartgiftEnabled displayDeliveryCalendar isSmartgiftEnabled availability { " +
                "deliveryMessage published availabilityIndicator productDeliveryType } " +
                "image { path name snipe snipeImagePath additionalImages } " +
                "productSkus { " +
                "id name isPassportEligible isDefaultSku longDescription isInternational countries " +
                "ageVerifyFlag minAge productType sympathyValue prices { type value currency } " +
                "image { name path altText additionalImages snipe snipeImagePath } " +
                "subscriptionsList { type duration interval } " +
                "cyo { maxQuantity cyoGroup { name type numberofUnitsRequiredForComponent " +
                "maxFlavorsForComponent rank components { id legacyId partNumber name image { " +
                "name path } } } } " +
                "personalization { personalizationDefDesign personalizationTemplate " +
                "personalizationAllowed indicator lines { lineNumber maxChars label } } } " +
                "attributes { name values { value id sequence } } " +
                "displayDeliveryCalendar baseCode productType shortDescription isPassportEligible " +
                "isShoprunnerEligible productContents bouquetIncludes occasion variantAttributes " +
                "upsells { id name image { name path snipe additionalImages } " +
                "prices { currency value type } } parentCategories { id } } } }"
    }
}
