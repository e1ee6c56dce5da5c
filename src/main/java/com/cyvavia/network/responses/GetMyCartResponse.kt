/*
 * Models the JSON body of a cart lookup as a tree of Gson-annotated classes. At the top are the
 * cart totals and status, with applied promotions and gift cards beside them, then recipients that
 * each hold cart items with add-ons, attributes, delivery details, greeting cards and flex
 * options. Gson fills the tree by reflection in one pass, matching each field's SerializedName
 * key, or its field name where none is given. Nested names such as Product and ItemInfo resolve to
 * the nearest enclosing declaration, so same-named classes receive different shapes. Money and
 * counts are strings at cart level and in ItemInfo, but doubles on CartItem and its Product, so
 * callers parse before doing arithmetic.
 */
package com.cyvavia.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Several constructor parameters have no default, so Gson allocates this class without running any
 * constructor, and the "0.0" defaults on totalDiscount and the other discount totals are never
 * applied. A response without "totalDiscount" leaves null in a String typed non-null, and the same
 * holds for cartId, recipients and the other non-null properties. Totals are strings, so adding
 * totalProduct "20.00" and totalTax "1.50" means parsing them to 21.5 first; joining the strings
 * would give "20.001.50".
 */
@Keep
data class GetMyCartResponse(

    @SerializedName("appliedGiftCards") val appliedGiftCards: List<AppliedGiftCard>?,
    @SerializedName("appliedPromotions") val appliedPromotions: List<AppliedPromotion>?,
    @SerializedName("cartId") val cartId: String,
    @SerializedName("cartStatus") val cartStatus: String,
    @SerializedName("cartTotal") val cartTotal: String,
    @SerializedName("customer") val customer: Customer?,
    @SerializedName("dateCreated") val dateCreated: String,
    @SerializedName("lastUpdated") val lastUpdated: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("orderIdWithSourceId") val orderIdWithSourceId: String?,
    @SerializedName("primaryBrand") val primaryBrand: String,
    @SerializedName("recipients") val recipients: List<Recipient>,
    @SerializedName("totalBeforeTaxes") val totalBeforeTaxes: String,
    @SerializedName("totalDiscount") val totalDiscount: String = "0.0",
    @SerializedName("totalNetShippingDiscount") val totalNetShippingDiscount: String = "0.0",
    @SerializedName("totalGiftCardAmount") val totalGiftCardAmount: String,
    @SerializedName("totalNetShipping") val totalNetShipping: String,
    @SerializedName("totalProduct") val totalProduct: String,
    @SerializedName("totalServiceCharge") val totalServiceCharge: String,
    @SerializedName("totalServiceChargeDiscount") val totalServiceChargeDiscount: String = "0.0",
    @SerializedName("totalShipping") val totalShipping: String,
    @SerializedName("totalShippingDiscount") val totalShippingDiscount: String = "0.0",
    @SerializedName("totalTax") val totalTax: String,
    @SerializedName("giftCardPayment") val giftCardPayment: String? = null
) {

    /**
     * The JSON key orderType feeds the property cartType. Renaming the property does not change
     * which key is read.
     */
    @SerializedName("orderType")
    val cartType: String? = null

    // Gson's string adapter accepts a JSON string, number or boolean here and turns true into
    // "true", but a JSON object or array under "associateInfo" makes the whole parse throw.
    @SerializedName("associateInfo")
    val associateInfo: String? = null

    /**
     * The JSON key cartType feeds the property orderType, the reverse of the pairing above.
     */
    @SerializedName("cartType")
    val orderType: String? = null

    /**
     * The count arrives as a String. Parse it before doing any arithmetic with it.
     */
    @SerializedName("freeFtdCount")
    val freeFtdCount: String? = null

    // Null when the key is absent or sent as JSON null, so callers must handle three states rather
    // than two. Unlike freeFtdCount above, this value arrives as a real boolean.
    @SerializedName("freeFtdApplied")
    val freeFtdApplied: Boolean? = null

    // A nullable Int filled by reflection into a private field: a missing key leaves null, and a
    // fractional value such as 2.5 makes the parse throw.
    @SerializedName(value = "id")
    private var id: Int? = null

    // The get use-site target puts this SerializedName on the getter, which Gson does not read, so
    // under Gson's default naming the key comes from the field name, which happens to be the same
    // "crossSabreAddAllowed". Like the other body properties above, this one is outside equals,
    // hashCode and copy, so copy() on a parsed response resets them to null or false.
    @get:SerializedName("crossSabreAddAllowed")
    val crossSabreAddAllowed: Boolean = false

    /**
     * Gson sets fields by reflection, so Kotlin does not enforce non-null types here. A missing
     * key can still leave one of these properties null.
     */
    @Keep
    data class Customer(
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("customerStatus")
        val customerStatus: String,
        @SerializedName("customerType")
        val customerType: String,
        @SerializedName("enterpriseId")
        val enterpriseId: String
    )

    // Gson builds this without a constructor call, so a missing "isExclusive" reads as false, and
    // a missing string key leaves null despite the non-null types. promotionId, promotionCode and
    // code are separate keys, and none is filled from another.
    @Keep
    data class AppliedPromotion(
        @SerializedName("promotionId")
        val promotionId: String,
        @SerializedName("promotionCode")
        val promotionCode: String,
        @SerializedName("membershipCode")
        val membershipCode: String,
        @SerializedName("promotionMessage")
        val promotionMessage: String,
        @SerializedName("promotionStatus")
        val promotionStatus: String,
        @SerializedName("isExclusive")
        val isExclusive: Boolean,
        @SerializedName("name")
        val name: String,
        @SerializedName("shortDesc")
        val shortDesc: String,
        @SerializedName("code")
        val code: String,
        @SerializedName("longDesc")
        val longDesc: String,
        @SerializedName("exclusivityMsg")
        val exclusivityMsg: String,
        @SerializedName("membershipPinType")
        val membershipPinType: String
    )

    // Unlike the data classes here, this class has an implicit no-argument constructor, so Gson
    // calls it and each initializer runs before keys are applied; absent keys keep null or false.
    // Inside CartItem, Addon and GreetingCard the name Product resolves to their own nested
    // classes, so this class does not receive the product of a cart item, add-on or greeting card.
    @Keep
    class Product {
        @SerializedName("productCode")
        val productCode: String? = null

        @SerializedName("productName")
        val productName: String? = null

        @SerializedName("productType")
        val productType: String? = null

        @SerializedName("paymentMethod")
        val paymentMethod: String? = null

        @SerializedName("imageName")
        val imageName: String? = null

        /**
         * A key absent from the JSON keeps this initializer, so false can mean either "not a
         * default SKU" or "not sent".
         */
        @SerializedName("isDefaultSku")
        val isDefaultSku = false

        @SerializedName("imagePath")
        val imagePath: String? = null

        /**
         * Prices on this Product are strings, while CartItem and Addon.Product hold them as
         * Double. Parse these before doing arithmetic.
         */
        @SerializedName("listPrice")
        val listPrice: String? = null

        @SerializedName("salePrice")
        val salePrice: String? = null

        @SerializedName("parentProductCode")
        val parentProductCode: String? = null

        @SerializedName("parentProductName")
        val parentProductName: String? = null

        @SerializedName("seoUrl")
        val seoUrl: String? = null

        @SerializedName("isCodified")
        val isCodified = false

        /**
         * The availability and ship dates stay raw strings with no format enforced here. Comparing
         * or parsing them is up to the caller, and null means the key was absent or sent as null.
         */
        @SerializedName("availabilityEndDate")
        val availabilityEndDate: String? = null

        @SerializedName("availabilityStartDate")
        val availabilityStartDate: String? = null

        @SerializedName("earliestShipDate")
        val earliestShipDate: String? = null

        @SerializedName("lastestShipDate")
        val lastestShipDate: String? = null

        /**
         * shipAlone is a String, not a Boolean. Gson's string adapter turns a JSON true into
         * "true", so a check must compare strings rather than test truth.
         */
        @SerializedName("shipAlone")
        val shipAlone: String? = null

        @SerializedName("brandCode")
        val brandCode: String? = null

        /**
         * These flags are primitive booleans. A JSON null keeps the initializer's false, because
         * Gson skips assigning null to a primitive field.
         */
        @SerializedName("isShoprunnerEligible")
        val isShoprunnerEligible = false

        @SerializedName("isPassportEligible")
        val isPassportEligible = false

        @SerializedName("isPassport")
        val isPassport = false

        @SerializedName("sympathyValue")
        val sympathyValue: String? = null
    }

    // Two keys feed lists of CartItem: "cartItems" fills the constructor property and "items"
    // fills the body property below. Gson fills each list from its own key and never merges them,
    // so code that reads one list sees nothing sent under the other key. recipientAddress and
    // recipientId are null when absent.
    @Keep
    data class Recipient(
        @SerializedName("cartItems")
        val cartItems: List<CartItem>,
        @SerializedName("recipientAddress")
        val recipientAddress: RecipientAddress?,
        @SerializedName("recipientId")
        val recipientId: String?
    ) {
        /**
         * deliveryMethod, deliveryType and delivery are var, so code may replace them after
         * parsing. As body properties they are left out of equals, hashCode and copy, so two
         * recipients that differ only in deliveryMethod compare equal.
         */
        @SerializedName(value = "deliveryMethod")
        var deliveryMethod: String? = null

        @SerializedName(value = "deliveryType")
        var deliveryType: String? = null

        @SerializedName(value = "delivery")
        var delivery: Delivery? = null

        /**
         * Recipient has no no-argument constructor, so Gson never runs this initializer, and a
         * response without "items" leaves null here rather than an empty list, despite the
         * non-null type. The get target puts the annotation on the getter, so the key comes from
         * the field name, which matches "items" under default naming.
         */
        @get:SerializedName("items")
        val items: MutableList<CartItem> = mutableListOf()

        /**
         * As with items, the "" initializer does not run under Gson, so a missing "id" gives null.
         * copy() does run the initializer and resets id to "", whatever was parsed.
         */
        @get:SerializedName("id")
        val id: String = ""

        /**
         * An absent "sabre" reads false either way, because false is both the initializer and the
         * JVM default for a primitive boolean.
         */
        @get:SerializedName("sabre")
        val sabre: Boolean = false

        /**
         * This data class has no no-arg constructor, so Gson builds it without running the
         * constructor. Defaults such as addressStatus = "" are not applied, and absent keys leave
         * even non-null properties like address1 null.
         */
        @Keep
        data class RecipientAddress(
            @SerializedName("address1")
            val address1: String,
            @SerializedName("address2")
            val address2: String?,
            @SerializedName("address3")
            val address3: String?,
            @SerializedName("addressId")
            val addressId: String?,
            @SerializedName("city")
            val city: String?,
            @SerializedName("country")
            val country: String?,
            @SerializedName("dpvIndicator")
            val dpvIndicator: String?,
            @SerializedName("email")
            val email: String?,
            @SerializedName("firstName")
            val firstName: String?,
            @SerializedName("isAddressVerified")
            val isAddressVerified: Boolean,
            @SerializedName("addressStatus")
            val addressStatus: String? = "",
            @SerializedName("lastName")
            val lastName: String?,
            @SerializedName("locationType")
            val locationType: String?,
            @SerializedName("mobileNumber")
            val mobileNumber: String?,
            @SerializedName("organizationName")
            val organizationName: String?,
            @SerializedName("phoneNumber")
            val phoneNumber: String?,
            @SerializedName("state")
            val state: String?,
            @SerializedName("zipCode")
            val zipCode: String?
        )

        /**
         * Gson does not enforce Kotlin nullability. If cartItemId, deliveryInfo, itemInfo or
         * product is missing, the non-null property still holds null at runtime.
         */
        @Keep
        data class CartItem(
            @SerializedName("addons")
            val addons: List<Addon>?,
            @SerializedName("attributes")
            val attributes: List<Attribute>?,
            @SerializedName("cartItemId")
            val cartItemId: String,
            @SerializedName("cartItemStatus")
            val cartItemStatus: String?,
            @SerializedName("dateCreated")
            val dateCreated: String?,
            @SerializedName("deliveryInfo")
            val deliveryInfo: DeliveryInfo,
            @SerializedName("greetingMessage")
            val greetingMessage: GreetingMessage?,
            @SerializedName("subscription")
            val subscription: Subscription?,
            @SerializedName("itemInfo")
            val itemInfo: ItemInfo,
            @SerializedName("lastUpdated")
            val lastUpdated: String?,
            @SerializedName("product")
            var product: Product,
            @SerializedName("greetingCards")
            val greetingCards: List<GreetingCard>?,
            @SerializedName("selectedFlexOption")
            val selectedFlexOption: Flex?
        ) {
            // requestedDeliveryDate and the other properties in this body sit outside the data
            // class constructor, so equals, hashCode, toString and copy ignore them. For example,
            // copy(product = p) on an item parsed with quantity 3 and salePrice 19.99 returns an
            // item with quantity 0 and salePrice 0.0, because copy runs these initializers.
            @SerializedName("requestedDeliveryDate")
            val requestedDeliveryDate: String? = null

            /**
             * An integer property, so a fractional JSON value such as 1.5 makes Gson throw instead
             * of truncating.
             */
            @SerializedName("quantity")
            val quantity = 0

            // Also an integer. A missing key and a sent 0 look the same, since both read as 0.
            @SerializedName("shopperBfoItemId")
            val shopperBfoItemId = 0

            // These doubles stay 0.0 when the key is absent or sent as JSON null, since Gson
            // leaves primitive fields alone on null. A 0.0 therefore cannot tell a sent zero from
            // a missing value.
            @SerializedName("internationalSurchargeAmount")
            val internationalSurchargeAmount = 0.0

            @SerializedName("personalizationPrice")
            val personalizationPrice = 0.0

            @SerializedName("personalizationSalePrice")
            val personalizationSalePrice = 0.0

            // discountedAmount and discountedPrice are separate keys. Nothing here derives one
            // from the other or from listPrice and salePrice.
            @SerializedName("discountedAmount")
            val discountedAmount = 0.0

            @SerializedName("discountedPrice")
            val discountedPrice = 0.0

            // These item-level prices are read from the item object itself and are separate from
            // product.listPrice and product.salePrice in the nested "product" object. A payload
            // {"listPrice": 25.0, "product": {"listPrice": 30.0}} yields 25.0 here and 30.0 on
            // product.
            @SerializedName("listPrice")
            val listPrice = 0.0

            @SerializedName("salePrice")
            val salePrice = 0.0

            // This productCode, itemInfo.productCode and product.productCode each read a key at
            // their own nesting level. They may differ, or be null, independently of each other.
            @SerializedName("productCode")
            val productCode: String? = null

            // errorList and subscriptionDetails are Any, so they arrive as Gson's generic maps,
            // lists, strings, numbers or booleans.
            @SerializedName("errorList")
            val errorList: List<Any>? = null

            // A primitive boolean, so it reads false when the key is absent or null.
            @SerializedName("isAmending")
            val isAmending: Boolean = false

            // Gson's default object adapter reads numbers inside these Any values as Double, so a
            // JSON 2 arrives as 2.0, and objects arrive as string-keyed maps. Callers must cast
            // before use.
            @SerializedName("subscriptionDetails")
            val subscriptionDetails: Any? = null

            // Inside Addon the names ItemInfo and Product resolve to Addon's own nested classes,
            // so an add-on's "itemInfo" and "product" are read into those shapes, not CartItem's.
            // product is typed non-null but stays null when an add-on omits it, because Gson
            // bypasses the constructor.
            @Keep
            data class Addon(
                @SerializedName("cartItemId")
                val cartItemId: String?,
                @SerializedName("cartItemStatus")
                val cartItemStatus: String?,
                @SerializedName("dateCreated")
                val dateCreated: String?,
                @SerializedName("itemInfo")
                val itemInfo: ItemInfo?,
                @SerializedName("lastRefreshed")
                val lastRefreshed: String?,
                @SerializedName("lastUpdated")
                val lastUpdated: String?,
                @SerializedName("product")
                val product: Product
            ) {
                /**
                 * Price, quantity and totalProduct stay strings as sent. Callers must parse them
                 * and handle null before doing arithmetic.
                 */
                @Keep
                data class ItemInfo(
                    @SerializedName("isFreeGift")
                    val isFreeGift: Boolean?,
                    @SerializedName("lineItemType")
                    val lineItemType: String?,
                    @SerializedName("price")
                    val price: String?,
                    @SerializedName("priceRuleId")
                    val priceRuleId: String?,
                    @SerializedName("productCode")
                    val productCode: String?,
                    @SerializedName("quantity")
                    val quantity: String?,
                    @SerializedName("totalProduct")
                    val totalProduct: String?
                )

                /**
                 * This class has no no-argument constructor, so Gson creates it without running
                 * one. The non-null Kotlin types here are then not enforced: a missing
                 * "productCode" leaves null in a String property, and a missing "tryMe" or
                 * "listPrice" leaves false or 0.0.
                 */
                @Keep
                data class Product(
                    @SerializedName("availabilityEndDate")
                    val availabilityEndDate: String?,
                    @SerializedName("availabilityStartDate")
                    val availabilityStartDate: String?,
                    @SerializedName("brandCode")
                    val brandCode: String?,
                    @SerializedName("earliestShipDate")
                    val earliestShipDate: String?,
                    @SerializedName("imageName")
                    val imageName: String?,
                    @SerializedName("imagePath")
                    val imagePath: String?,
                    @SerializedName("isCodified")
                    val isCodified: Boolean?,
                    @SerializedName("isDefaultSku")
                    val isDefaultSku: Boolean?,
                    @SerializedName("isPassport")
                    val isPassport: Boolean?,
                    @SerializedName("isPassportEligible")
                    val isPassportEligible: Boolean?,
                    @SerializedName("isShoprunnerEligible")
                    val isShoprunnerEligible: Boolean?,
                    @SerializedName("lastestShipDate")
                    val lastestShipDate: String?,
                    @SerializedName("listPrice")
                    val listPrice: Double,
                    @SerializedName("parentProductCode")
                    val parentProductCode: String,
                    @SerializedName("parentProductName")
                    val parentProductName: String,
                    @SerializedName("paymentMethod")
                    val paymentMethod: String?,
                    @SerializedName("productCode")
                    val productCode: String,
                    @SerializedName("productName")
                    val productName: String,
                    @SerializedName("productType")
                    val productType: String,
                    @SerializedName("salePrice")
                    val salePrice: Double,
                    @SerializedName("seoUrl")
                    val seoUrl: String?,
                    @SerializedName("shipAlone")
                    val shipAlone: String?,
                    @SerializedName("sympathyValue")
                    val sympathyValue: String?,
                    @SerializedName("tryMe")
                    val tryMe: Boolean
                )
            }

            // Each list entry is one name-value pair. The list keeps JSON order and keeps repeated
            // names as separate entries, so a lookup by name must choose among them.
            @Keep
            data class Attribute(
                @SerializedName("attributeName")
                val attributeName: String?,
                @SerializedName("attributeValue")
                val attributeValue: String?
            )

            // Here DeliveryInfo resolves to the sibling CartItem.DeliveryInfo. All three
            // properties are non-null in Kotlin, but when Gson builds this class any absent key
            // leaves null, since no constructor runs.
            @Keep
            data class Attributes
            constructor(
                @SerializedName("deliveryInfo")
                val deliveryInfo: DeliveryInfo,
                @SerializedName("mpcId")
                val mpcId: String,
                @SerializedName("productImageUrl") val productImageUrl: String,
            )

            // zipCode is the only non-null String here, and like countryCode it is not checked, so
            // an absent "zipCode" leaves null. deliveryTimeWindow stays null when its key is
            // missing, so code that reaches into its fields must check it first.
            @Keep
            data class DeliveryInfo
            // Gson does not apply the "" default for countryCode, so an absent key leaves it null.
            // The default only takes effect when Kotlin code builds the object.
            constructor(
                @SerializedName("deliveryDate")
                val deliveryDate: String?,
                @SerializedName("deliveryDateType")
                val deliveryDateType: String?,
                @SerializedName("deliveryRangeStartDate")
                val deliveryRangeStartDate: String?,
                @SerializedName("deliverySLA")
                val deliverySLA: String?,
                @SerializedName("holidayCode")
                val holidayCode: String ?,
                @SerializedName("locationType")
                val locationType: String?,
                @SerializedName("countryCode")
                val countryCode: String? = "",
                @SerializedName("zipCode")
                val zipCode: String,
                @SerializedName("deliveryTimeWindow")
                val deliveryTimeWindow: DeliveryTimeWindow?
            ) {
                // All five fields are kept as the strings sent, amount included, so arithmetic on
                // amount needs a null check and parsing first.
                @Keep
                data class DeliveryTimeWindow
                // These properties are var, so changing one after the object is used as a set
                // element or map key changes its hashCode and equality.
                constructor(
                    @SerializedName("amount")
                    var amount: String?,
                    @SerializedName("dtwId")
                    var dtwId: String?,
                    @SerializedName("expiration")
                    var expiration: String?,
                    @SerializedName("name")
                    var name: String?,
                    @SerializedName("startTime")
                    var startTime: String?
                )
            }

            // The JSON nests a key of the same name, so the message text sits at
            // greetingMessage.greetingMessage, as in
            // {"greetingMessage":{"greetingMessage":"Hi","signature":"Love"}}. GreetingCard's
            // greetingMessage resolves to this same class.
            @Keep
            data class GreetingMessage
            constructor(
                @SerializedName("greetingMessage")
                val greetingMessage: String? ,
                @SerializedName("signature")
                val signature: String? ,
                @SerializedName("occasionCode")
                val occasionCode: String?
            )

            // duration, interval and type are strings with no parsing or validation here. They are
            // typed non-null but still read null when absent, because Gson skips the constructor.
            @Keep
            data class Subscription
            constructor(
                @SerializedName("duration")
                val duration: String,
                @SerializedName("interval")
                val interval: String,
                @SerializedName("type")
                val type: String
            )

            /**
             * Price, quantity and totals stay as strings. Gson's string adapter also accepts a
             * JSON number here, so 12.5 arrives as "12.5" and callers do any parsing; quantity
             * must parse before arithmetic.
             */
            @Keep
            data class ItemInfo(
                @SerializedName(value = "isFreeGift") val isFreeGift: Boolean? = null,
                @SerializedName(value = "lineItemType") val lineItemType: String? = null,
                @SerializedName(value = "price") val price: String? = null,
                @SerializedName(value = "displayPrice") val displayPrice: String? = null,
                @SerializedName("priceRuleId") val priceRuleId: String? = null,
                @SerializedName(value = "productCode") val productCode: String? = null,
                @SerializedName(value = "quantity") val quantity: String? = null,
                @SerializedName(value = "totalProduct") val totalProduct: String? = null,
                @SerializedName(value = "priceAdjustments") val priceAdjustments: String? = null,

                )

            /**
             * Gson skips Kotlin's null checks, so a missing key leaves a non-null String such as
             * brandCode as null, a Boolean as false and a Double as 0.0. Because this is a data
             * class, changing a var price or code changes equals and hashCode. Don't mutate an
             * instance held in a hash-based collection.
             */
            @Keep
            data class Product(
                @SerializedName("availabilityEndDate") val availabilityEndDate: String?,
                @SerializedName("availabilityStartDate") val availabilityStartDate: String?,
                @SerializedName("brandCode") val brandCode: String,
                @SerializedName("defaultDeliveryMethod") val defaultDeliveryMethod: String?,
                @SerializedName("earliestShipDate") val earliestShipDate: String?,
                @SerializedName("imageName") val imageName: String,
                @SerializedName("imagePath") val imagePath: String?,
                @SerializedName("isCodified") val isCodified: Boolean,
                @SerializedName("isDefaultSku") val isDefaultSku: Boolean,
                @SerializedName("isPassport") val isPassport: Boolean,
                @SerializedName("isPassportEligible") val isPassportEligible: Boolean?,
                @SerializedName("isShoprunnerEligible") val isShoprunnerEligible: Boolean?,
                @SerializedName("lastestShipDate") val lastestShipDate: String?,
                @SerializedName("listPrice") var listPrice: Double,
                @SerializedName("parentProductCode") val parentProductCode: String,
                @SerializedName("parentProductName") val parentProductName: String,
                @SerializedName("paymentMethod") val paymentMethod: String?,
                @SerializedName("productCode") var productCode: String,
                @SerializedName("productName") var productName: String,
                @SerializedName("productType") var productType: String,
                @SerializedName("salePrice") var salePrice: Double,
                @SerializedName("seoUrl") val seoUrl: String?,
                @SerializedName("shipAlone") val shipAlone: String?,
                @SerializedName("tryMe") val tryMe: Boolean
            )

            /**
             * product is typed non-null but stays null when the key is absent.
             */
            @Keep
            class GreetingCard(
                @SerializedName("cartItemId") val cartItemId: String?,
                @SerializedName("cartItemStatus") val cartItemStatus: String?,
                @SerializedName("dateCreated") val dateCreated: String?,
                @SerializedName("itemInfo") val itemInfo: ItemInfo?,
                @SerializedName("lastRefreshed") val lastRefreshed: String?,
                @SerializedName("lastUpdated") val lastUpdated: String?,
                @SerializedName("product") val product: Product,
                @SerializedName("greetingMessage") val greetingMessage: GreetingMessage?,
                @SerializedName("greetingCardKey") val greetingCardKey: String?,
                @SerializedName("greetingCardImage") val greetingCardImage: String?,
                @SerializedName("greetingCardName") val greetingCardName: String?,
                @SerializedName("greetingCardType") val greetingCardType: String?,
                @SerializedName("greetingThumbNail") val greetingThumbNail: String?
            ) {

                // Inside GreetingCard this ItemInfo shadows CartItem.ItemInfo, so
                // GreetingCard.itemInfo is read into this type. Both declare the same keys, so a
                // key added to one is not picked up by the other.
                @Keep
                data class ItemInfo(
                    @SerializedName(value = "isFreeGift") val isFreeGift: Boolean? = null,
                    @SerializedName(value = "lineItemType") val lineItemType: String? = null,
                    @SerializedName(value = "price") val price: String? = null,
                    @SerializedName(value = "displayPrice") val displayPrice: String? = null,
                    @SerializedName(value = "productCode") val productCode: String? = null,
                    @SerializedName(value = "quantity") val quantity: String? = null,
                    @SerializedName(value = "totalProduct") val totalProduct: String? = null,
                    @SerializedName(value = "priceAdjustments") val priceAdjustments: String? = null,

                    )

                /**
                 * Gson builds this without calling the constructor. A missing key leaves a
                 * non-null String as null, and a Double or Boolean as 0.0 or false.
                 */
                @Keep

                data class Product(

                    @SerializedName("availabilityEndDate") val availabilityEndDate: String?,
                    @SerializedName("availabilityStartDate") val availabilityStartDate: String?,
                    @SerializedName("brandCode") val brandCode: String?,
                    @SerializedName("earliestShipDate") val earliestShipDate: String?,
                    @SerializedName("imageName") val imageName: String?,
                    @SerializedName("imagePath") val imagePath: String?,
                    @SerializedName("isCodified") val isCodified: Boolean?,
                    @SerializedName("isDefaultSku") val isDefaultSku: Boolean?,
                    @SerializedName("isPassport") val isPassport: Boolean?,
                    @SerializedName("isPassportEligible") val isPassportEligible: Boolean?,
                    @SerializedName("isShoprunnerEligible") val isShoprunnerEligible: Boolean?,
                    @SerializedName("lastestShipDate") val lastestShipDate: String?,
                    @SerializedName("listPrice") val listPrice: Double,
                    @SerializedName("parentProductCode") val parentProductCode: String,
                    @SerializedName("parentProductName") val parentProductName: String,
                    @SerializedName("paymentMethod") val paymentMethod: String?,
                    @SerializedName("productCode") val productCode: String,
                    @SerializedName("productName") val productName: String,
                    @SerializedName("productType") val productType: String,
                    @SerializedName("salePrice") val salePrice: Double,
                    @SerializedName("seoUrl") val seoUrl: String?,
                    @SerializedName("shipAlone") val shipAlone: String?,
                    @SerializedName("sympathyValue") val sympathyValue: String?,
                    @SerializedName("tryMe") val tryMe: Boolean

                )
            }

            /**
             * With no SerializedName here, each JSON key must equal the property name exactly.
             */
            @Keep
            data class Flex(
                val calendarDate: String,
                val defaultOption: String,
                val flexAmount: String,
                val flexDate: String,
                val flexMsg: Map<String, String>,
                val forcedDelDate: String,
                val optionCode: String,
                val optionKey: String,
                val rangeEndDate: String,
                val rangeStartDate: String
            )


            // qty is a string like the other counts here, so "2" must be parsed before it can be
            // multiplied. All four keys are typed non-null but read null if absent.
            @Keep
            data class Option(
                @SerializedName("optionCd")
                val optionCd: String,
                @SerializedName("optionGroupKey")
                val optionGroupKey: String,
                @SerializedName("optionKey")
                val optionKey: String,
                @SerializedName("qty")
                val qty: String
            )

            /**
             * isRefundAllowed reads the JSON key "isRefundAllow", so renaming the property does
             * not change the key.
             */
            @Keep
            data class AdditionalDetails(
                @SerializedName("isFullfillmentCancelAllow")
                val isFullfillmentCancelAllow: Boolean,
                @SerializedName("isShippingChargesRemoved")
                val isShippingChargesRemoved: Boolean,
                @SerializedName("isRefundAllow")
                val isRefundAllowed: Boolean,
                @SerializedName("fullfillmentStartDate")
                val fullfillmentStartDate: String,
                @SerializedName("fullfillmentStartDateMsg")
                val fullfillmentStartDateMsg: String
            )
        }
    }

    // transactionAmount and remainingBalance are strings, so a total across applied cards needs
    // each one parsed first; cards of "10.00" and "5.50" sum to 15.5 after parsing.
    // appliedGiftCards is nullable at cart level, so a cart without cards may give null rather
    // than an empty list.
    @Keep
    data class AppliedGiftCard(
        @SerializedName("giftCardId")
        val giftCardId: String,
        @SerializedName("giftCardNumber")
        val giftCardNumber: String,
        @SerializedName("transactionAmount")
        val transactionAmount: String,
        @SerializedName("remainingBalance")
        val remainingBalance: String
    )
}
