// Part of the local stand-in for the shop's servers (see LocalServer): the cart and checkout services on
// key_cart_base_url, as app.api.CartService calls them. A cart belongs to the token of the Authorization header (a
// signed-in customer's to the customer, or to no one); its lines are kept in memory as they were written, and each
// read prices them from the catalogue and answers the cart in the form of app.cart.model.CartModels. Placing an order
// adds it to the orders that the order-status service answers.
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.util.Locale
import java.util.UUID

internal class Carts(
    private val mapper: ObjectMapper,
    private val catalog: Catalog,
    private val state: ObjectNode,
    private val accounts: Map<String, String>,
) {
    private val carts = state["carts"] as ArrayNode
    private val orders = state["orders"] as ArrayNode
    private val customers = state["customers"] as ArrayNode
    private val wallets = state.withArray("wallets")
    private var next = 7000

    private fun id(prefix: String) = prefix + (++next)

    private fun ArrayNode.objects(): List<ObjectNode> = map { it as ObjectNode }

    private fun notFound(what: String) = Reply(404, mapper.createObjectNode().put("message", "$what not found"))

    /** A 4xx in the form of GenericApiResponse. */
    private fun refused(errorKey: String, message: String, status: Int = 400) = Reply(
        status, mapper.createObjectNode().put("errorKey", errorKey).put("errorMessage", message).put("message", message),
    )

    private fun ok(cart: ObjectNode) = mapper.createObjectNode().put("status", "SUCCESS").put("cartId", cart.text("cartId"))

    private fun now() = LocalDateTime.now().format(CART_TIME)

    /** A signed-in customer's cart belongs to the customer's user id, which the access token names. */
    private fun owner(call: Call) = call.authorization?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }?.let { accounts[it] ?: it } ?: "anonymous"

    private fun customer(owner: String) = customers.objects().find { it.text("userId") == owner || it.text("email") == owner }

    /** The owner's open cart (the quick-checkout one when quick), made when there is none. */
    private fun openCart(owner: String, quick: Boolean = false): ObjectNode =
        carts.objects().find { it.text("owner") == owner && it.text("status") == "OPEN" && it.path("quick").asBoolean() == quick }
            ?: mapper.createObjectNode().put("cartId", id("CART")).put("owner", owner).put("status", "OPEN").put("quick", quick)
                .put("created", now()).put("updated", now()).also {
                    it.putArray("items"); it.putArray("promotions"); it.putArray("giftCards")
                    carts.add(it)
                }

    private fun lines(cart: JsonNode): List<ObjectNode> = cart.path("items").map { it as ObjectNode }

    /** An open cart's line by its id, also an add-on of a line. */
    private fun line(cartItemId: String): Pair<ObjectNode, ObjectNode>? {
        for (cart in carts.objects().filter { it.text("status") == "OPEN" }) {
            for (line in lines(cart)) {
                if (line.text("cartItemId") == cartItemId) return cart to line
                line.path("addons").find { it.text("cartItemId") == cartItemId }?.let { return cart to (it as ObjectNode) }
            }
        }
        return null
    }

    private fun touched(cart: ObjectNode) = cart.put("updated", now())

    /** A line of the SKU (by part number or id) or product that productCode names (a product gives its default SKU). */
    private fun newLine(productCode: String, quantity: Int, lineItemType: String?): ObjectNode? {
        val sku = catalog.sku(productCode) ?: catalog.skuById(productCode)
            ?: catalog.product(productCode)?.path("productSkus")?.let { skus ->
            skus.find { it.path("isDefaultSku").asBoolean() } ?: skus.firstOrNull()
        } ?: return null
        val product = catalog.byId(sku.text("parentProduct")!!)!!
        val type = lineItemType ?: when (product.text("productType")) {
            "PASSPORT" -> "PASSPORT"
            "SUBSCRIPTION" -> "SUBSCRIPTION"
            else -> "PRODUCT"
        }
        return mapper.createObjectNode().put("cartItemId", id("CI")).put("partNumber", sku.text("partNumber"))
            .put("quantity", quantity).put("lineItemType", type).put("created", now())
    }

    // ---- the cart as CartModels: prices from the catalogue, shipping, promotions, tax, gift cards ----

    private fun sku(line: JsonNode) = catalog.sku(line.text("partNumber")!!)!!

    private fun product(line: JsonNode) = catalog.byId(sku(line).text("parentProduct")!!)!!

    private fun price(sku: JsonNode, type: String) = sku.path("prices").find { it.text("type") == type }?.path("value")?.asDouble()

    private fun salePrice(sku: JsonNode) = price(sku, "sale") ?: price(sku, "retail") ?: 0.0

    private fun florist(line: JsonNode) = product(line).path("availability").text("productDeliveryType") == "FPT"

    private fun isPassport(line: JsonNode) = line.text("lineItemType") == "PASSPORT"

    /** Passport members, and carts with Passport in them, pay no shipping and no service charge. */
    private fun passport(cart: JsonNode) =
        lines(cart).any { isPassport(it) } || customer(cart.text("owner").orEmpty())?.path("passport")?.path("active")?.asBoolean() == true

    private fun merchandise(line: JsonNode): Double =
        salePrice(sku(line)) * line.path("quantity").asInt(1) +
            line.path("addons").sumOf { merchandise(it) } + line.path("greetingCards").sumOf { it.path("price").asDouble() }

    /** Shipping (carrier lines) and service charge (florist lines) of a line, with its delivery time window's cost. */
    private fun charge(cart: JsonNode, line: JsonNode): Double = when {
        isPassport(line) || passport(cart) -> 0.0
        florist(line) -> 14.99
        else -> 9.99
    } + (line.path("delivery").path("deliveryTimeWindow").text("amount")?.toDoubleOrNull() ?: 0.0)

    private fun promotionOff(cart: JsonNode): Double {
        val product = lines(cart).sumOf { merchandise(it) }
        return cart.path("promotions").sumOf { applied ->
            val rule = state.path("promotions").find { it.text("code") == applied.text("code") }
            (product * (rule?.path("percentOff")?.asDouble() ?: 0.0) / 100).cents()
        }
    }

    private fun Double.cents() = Math.round(this * 100) / 100.0

    /** A delivery date of the cart service's form (or the older program's, 31-DEC-26) in the order service's form (yyyy-MM-dd HH:mm:ss). */
    private fun orderDate(text: String?): String? = text?.let {
        runCatching { LocalDateTime.parse(it, CART_TIME).format(ORDER_TIME) }.getOrNull()
            ?: runCatching { LocalDate.parse(it, OLDER_DATE).atStartOfDay().format(ORDER_TIME) }.getOrNull()
    }

    private fun date(text: String?): String? = text?.let { runCatching { LocalDate.parse(it.take(10)).atStartOfDay().format(CART_TIME) }.getOrNull() }

    /** A line's product; its type is how it is delivered (FPT, GPT) where the catalogue says, as the apps read it. */
    private fun cartProduct(line: JsonNode): ObjectNode {
        val sku = sku(line)
        val product = product(line)
        val availability = product.path("availability")
        return mapper.createObjectNode().put("productCode", sku.text("partNumber")).put("productName", sku.text("name"))
            .put("productType", availability.text("productDeliveryType") ?: sku.text("productType") ?: product.text("productType"))
            .put("imageName", sku.path("image").text("name")).put("imagePath", sku.path("image").text("path"))
            .put("seoUrl", product.path("seo").text("url")).put("brandCode", sku.text("brandId")).put("isCodified", false)
            .put("parentProductCode", product.text("partNumber")).put("parentProductName", product.text("name"))
            .put("earliestShipDate", date(availability.text("earliestShipDate"))).put("latestShipDate", date(availability.text("latestShipDate")))
            .putNull("availabilityStartDate").putNull("availabilityEndDate")
            .put("isDefaultSku", sku.path("isDefaultSku").asBoolean()).putNull("shipAlone")
            .put("listPrice", price(sku, "retail") ?: salePrice(sku)).put("salePrice", salePrice(sku))
            .put("isPassport", isPassport(line)).put("isPassportEligible", sku.path("isPassportEligible").asBoolean())
            .put("isShoprunnerEligible", product.path("isShoprunnerEligible").asBoolean()).putNull("paymentMethod")
            .put("defaultDeliveryMethod", availability.text("productDeliveryType")).putNull("deliveryIndicator").put("tryMe", false)
    }

    private fun itemInfo(line: JsonNode): ObjectNode {
        val unit = salePrice(sku(line))
        val quantity = line.path("quantity").asInt(1)
        return mapper.createObjectNode().put("productCode", line.text("partNumber")).put("lineItemType", line.text("lineItemType"))
            .put("quantity", quantity).put("isFreeGift", false).put("price", unit).put("displayPrice", unit)
            .put("priceAdjustments", 0.0).put("totalProduct", (unit * quantity).cents())
    }

    private fun cartItem(cart: JsonNode, line: JsonNode): ObjectNode = mapper.createObjectNode().apply {
        val delivery = line["delivery"]
        put("cartItemId", line.text("cartItemId"))
        set<JsonNode>("attributes", line["attributes"] ?: mapper.createArrayNode())
        set<JsonNode>("greetingMessage", line["greeting"])
        set<JsonNode>("addons", mapper.createArrayNode().addAll(line.path("addons").map { addon ->
            mapper.createObjectNode().put("cartItemId", addon.text("cartItemId")).put("cartItemStatus", "ACTIVE")
                .set<ObjectNode>("itemInfo", itemInfo(addon)).set<ObjectNode>("product", cartProduct(addon))
        }))
        set<JsonNode>("itemInfo", itemInfo(line))
        set<JsonNode>("product", cartProduct(line))
        val shipping = charge(cart, line)
        set<JsonNode>("itemShipping", mapper.createObjectNode().put("baseCharge", shipping).putNull("upCharge")
            .put("dtwCharge", delivery?.path("deliveryTimeWindow")?.text("amount")).put("deliveryMethod", if (florist(line)) "FLORIST" else "CARRIER")
            .put("totalShipping", shipping).also { it.putArray("surCharges"); it.putArray("chargeTypeCodes") })
        put("cartItemStatus", "ACTIVE").put("dateCreated", line.text("created")).put("lastUpdated", line.text("created"))
        if (delivery != null) set<JsonNode>("deliveryInfo", delivery.deepCopy<ObjectNode>().apply {
            put("displayDate", delivery.text("deliveryDate")?.take(10))
            if (!has("deliveryRangeStartDate")) set<JsonNode>("deliveryRangeStartDate", delivery["deliverRangeStartDate"])
        })
        set<JsonNode>("subscription", line["subscription"])
        set<JsonNode>("personalization", line["personalization"])
        set<JsonNode>("greetingCards", mapper.createArrayNode().addAll(line.path("greetingCards").map { card ->
            mapper.createObjectNode().put("cartItemId", card.text("cartItemId")).put("cartItemStatus", "ACTIVE")
                .set<ObjectNode>("itemInfo", mapper.createObjectNode().put("productCode", card.text("sku")).put("lineItemType", "GREETING_CARD")
                    .put("quantity", 1).put("isFreeGift", false).put("price", card.path("price").asDouble())
                    .put("displayPrice", card.path("price").asDouble()).put("priceAdjustments", 0.0).put("totalProduct", card.path("price").asDouble()))
                .set<ObjectNode>("product", mapper.createObjectNode().put("productCode", card.text("sku")).put("productName", card.text("greetingCardName"))
                    .put("productType", "GREETING_CARD").put("imageName", card.text("greetingCardImage")).put("isCodified", false)
                    .put("isDefaultSku", true).put("listPrice", card.path("price").asDouble()).put("salePrice", card.path("price").asDouble())
                    .put("isPassport", false).put("isPassportEligible", false).put("isShoprunnerEligible", false).put("tryMe", false))
                .put("dateCreated", card.text("created")).put("lastUpdated", card.text("created")).put("lastRefreshed", card.text("created"))
                .set<ObjectNode>("greetingMessage", mapper.createObjectNode().put("greetingMessage", card.text("greetingMessage"))
                    .putNull("signature").putNull("occasionCode"))
                .put("greetingCardKey", card.text("greetingCardKey")).put("greetingCardImage", card.text("greetingCardImage"))
                .put("greetingCardName", card.text("greetingCardName")).put("greetingCardType", card.text("greetingCardType"))
                .put("greetingThumbNail", card.text("greetingThumbNail"))
        }))
    }

    /** The recipient's address in the form of CartModels.AddressBookEntry. */
    private fun address(recipient: JsonNode): ObjectNode = mapper.createObjectNode().apply {
        put("addressBookEntryId", recipient.text("addressId"))
        listOf(
            "addressId", "firstName", "lastName", "relationship", "organizationName", "address1", "address2", "address3", "city", "state",
            "zipCode", "country", "phoneNumber", "mobileNumber", "email", "locationType", "dpvIndicator", "addressStatus",
        ).forEach { set<JsonNode>(it, recipient[it]) }
        put("isAddressVerified", recipient.path("isAddressVerified").asBoolean())
    }

    /** The cart as CartModels: its lines by recipient (lines without one together), and its totals; a placed cart as it was placed. */
    private fun render(cart: ObjectNode): ObjectNode {
        (cart["placed"] as? ObjectNode)?.let { return it }
        val all = lines(cart)
        val groups = all.groupBy { line -> line["recipient"]?.let { r -> listOf("firstName", "lastName", "address1", "zipCode").map { r.text(it) } } }
        val product = all.sumOf { merchandise(it) }.cents()
        val shipping = all.filterNot { florist(it) }.sumOf { charge(cart, it) }.cents()
        val service = all.filter { florist(it) }.sumOf { charge(cart, it) }.cents()
        val discount = promotionOff(cart)
        val tax = ((product - discount) * TAX_RATE).cents()
        var due = product + shipping + service - discount + tax
        val giftCards = cart.path("giftCards").map { applied ->
            val card = state.path("giftCards").find { it.text("giftCardId") == applied.text("giftCardId") }!!
            val amount = minOf(card.path("balance").asDouble(), due).cents()
            due -= amount
            mapper.createObjectNode().put("giftCardNumber", "************" + card.text("number")!!.takeLast(4))
                .put("remainingBalance", (card.path("balance").asDouble() - amount).cents()).put("giftCardId", card.text("giftCardId"))
                .put("transactionAmount", amount)
        }
        val customer = customer(cart.text("owner").orEmpty())
        return mapper.createObjectNode().put("cartId", cart.text("cartId")).put("orderIdWithSourceId", cart.text("orderNumber").orEmpty())
            .put("primaryBrand", all.firstOrNull()?.let { sku(it).text("brandId") } ?: "1001").put("cartStatus", cart.text("status"))
            .set<ObjectNode>("recipients", mapper.createArrayNode().addAll(groups.map { (_, group) ->
                val recipient = group.first()["recipient"]
                mapper.createObjectNode().put("recipientId", recipient?.text("addressId") ?: group.first().text("cartItemId"))
                    .set<ObjectNode>("recipientAddress", recipient?.let { address(it) })
                    .set<ObjectNode>("cartItems", mapper.createArrayNode().addAll(group.map { cartItem(cart, it) }))
            }))
            .set<ObjectNode>("appliedPromotions", mapper.createArrayNode().addAll(cart.path("promotions").map { applied ->
                val rule = state.path("promotions").find { it.text("code") == applied.text("code") }
                mapper.createObjectNode().put("promotionId", applied.text("promotionId")).put("promotionCode", applied.text("code"))
                    .putNull("membershipCode").put("promotionMessage", rule?.text("message")).put("promotionStatus", "APPLIED")
                    .put("isExclusive", false).put("name", rule?.text("name")).put("shortDesc", rule?.text("message"))
                    .put("code", applied.text("code"))
            }))
            .set<ObjectNode>("appliedGiftCards", mapper.createArrayNode().addAll(giftCards))
            .put("totalProduct", product).put("totalShipping", shipping).put("totalServiceCharge", service)
            .put("totalShippingDiscount", 0.0).put("totalServiceChargeDiscount", 0.0).put("totalNetShipping", shipping)
            .put("totalNetShippingDiscount", 0.0).put("totalDiscount", discount).put("totalTax", tax)
            .put("totalBeforeTaxes", (product + shipping + service - discount).cents())
            .put("totalGiftCardAmount", giftCards.sumOf { it.path("transactionAmount").asDouble() }.cents())
            .put("cartTotal", due.cents()).put("locale", "en_US").put("dateCreated", cart.text("created")).put("lastUpdated", cart.text("updated"))
            .set<ObjectNode>("customer", mapper.createObjectNode().put("customerId", customer?.text("contactId"))
                .put("customerType", if (passport(cart)) "PASSPORT" else "REGULAR")
                .put("customerStatus", if (customer != null) "REGISTERED" else "GUEST").putNull("enterpriseId"))
            .set<ObjectNode>("detailedShipping", mapper.createObjectNode()
                .set<ObjectNode>("shippingCharge", charges(shipping).put("shippingDiscount", 0.0).put("shippingChargesWithoutRegulatoryFee", shipping))
                .set<ObjectNode>("serviceCharge", charges(service).put("serviceChargeDiscount", 0.0).put("serviceChargesWithoutRegulatoryFee", service)))
            .set<ObjectNode>("detailedTaxes", mapper.createObjectNode().put("merchandiseTax", tax).put("shippingTax", 0.0)
                .put("bottleDepositFee", 0.0).put("totalTax", tax).put("regulatoryFee", 0.0).put("taxesWithoutRegulatoryFee", tax))
    }

    /** A charge of the cart's detailed shipping: its whole amount is the base charge, with no surcharge or regulatory fee. */
    private fun charges(amount: Double) = mapper.createObjectNode().put("baseCharges", amount).put("upCharges", 0.0).put("dtwCharges", 0.0)
        .put("regulatoryFee", 0.0).also { it.putArray("surcharges") }

    /** Why an open cart can't be placed yet, or null. */
    private fun problem(cart: JsonNode): Reply? = when {
        lines(cart).none { !isPassport(it) } -> refused("CART_EMPTY", "The cart is empty")
        lines(cart).any { !isPassport(it) && it["recipient"] == null } -> refused("RECIPIENT_MISSING", "Every item needs a recipient address")
        else -> null
    }

    fun register(routes: Routes) {
        val path = "/r/api/cart"
        routes.get(path) { call -> render(openCart(owner(call))) }
        routes.get("$path/count") { call ->
            val cart = openCart(owner(call))
            val items = lines(cart).filterNot { isPassport(it) }
            mapper.createObjectNode().put("cartId", cart.text("cartId")).put("itemCount", items.sumOf { it.path("quantity").asInt(1) })
                .put("itemsAdded", items.size).put("totalPrice", render(cart).path("cartTotal").asDouble())
        }
        routes.get("$path/{cartId}") { call ->
            carts.objects().find { it.text("cartId") == call.param("cartId") }?.let { render(it) } ?: notFound("Cart ${call.param("cartId")}")
        }
        routes.post("$path/items") { call ->
            val quick = call.query["isQuickCheckout"] == "true"
            if (quick) carts.objects().filter { it.text("owner") == owner(call) && it.path("quick").asBoolean() && it.text("status") == "OPEN" }
                .forEach { it.put("status", "ABANDONED") }
            val cart = openCart(owner(call), quick)
            val added = call.body.path("products").map { entry ->
                val line = newLine(entry.text("productCode").orEmpty(), entry.path("quantity").asInt(1), entry.text("lineItemType"))
                    ?: return@post notFound("Product ${entry.text("productCode")}")
                entry.path("delivery").takeIf { it.isObject }?.let { line.set<JsonNode>("delivery", it) }
                entry.path("recipientInfo").path("recipient").takeIf { it.isObject }?.let { line.set<JsonNode>("recipient", it) }
                entry.path("greeting").takeIf { it.isObject }?.let { greeting(line, it) }
                listOf("attributes", "personalization", "subscription").forEach { key -> entry[key]?.takeUnless { it.isNull }?.let { line.set<JsonNode>(key, it) } }
                line
            }
            added.forEach { (cart["items"] as ArrayNode).add(it) }
            touched(cart)
            mapper.createObjectNode().put("cartId", cart.text("cartId")).set<ObjectNode>("cartItems", mapper.createArrayNode().addAll(added.map { line ->
                mapper.createObjectNode().put("cartItemId", line.text("cartItemId")).put("productCode", line.text("partNumber"))
                    .put("productBrandCode", sku(line).text("brandId")).put("quantity", line.path("quantity").asInt())
            }))
        }
        routes.delete("$path/items/{cartItemId}") { call ->
            val (cart, line) = line(call.param("cartItemId")) ?: return@delete notFound("Cart item ${call.param("cartItemId")}")
            (cart["items"] as ArrayNode).removeAll { it === line }
            lines(cart).forEach { parent -> (parent["addons"] as? ArrayNode)?.removeAll { it === line } }
            ok(touched(cart))
        }
        routes.put("$path/items/{cartItemId}/quantity") { call ->
            val (cart, line) = line(call.param("cartItemId")) ?: return@put notFound("Cart item ${call.param("cartItemId")}")
            val quantity = call.body.path("quantity").asInt(0)
            if (quantity < 1) return@put refused("INVALID_QUANTITY", "The quantity must be at least 1")
            line.put("quantity", quantity)
            ok(touched(cart))
        }
        routes.post("$path/items/{cartItemId}/addons") { call ->
            val (cart, line) = line(call.param("cartItemId")) ?: return@post notFound("Cart item ${call.param("cartItemId")}")
            val addons = line.withArray("addons")
            call.body.path("products").forEach { entry ->
                val addon = newLine(entry.text("productCode").orEmpty(), entry.path("quantity").asInt(1), entry.text("lineItemType") ?: "ADDON")
                    ?: return@post notFound("Product ${entry.text("productCode")}")
                addons.add(addon)
            }
            touched(cart)
            mapper.createObjectNode().put("result", "SUCCESS").put("message", "Added to ${line.text("cartItemId")}")
        }
        routes.put("$path/items/{cartItemId}/recipient") { call ->
            val (cart, line) = line(call.param("cartItemId")) ?: return@put notFound("Cart item ${call.param("cartItemId")}")
            val recipient = (call.body as ObjectNode).apply { if (text("addressId") == null) put("addressId", id("RA")) }
            val all = call.query["useAddressForAll"] == "true"
            lines(cart).filter { it === line || (all && !isPassport(it) && it["recipient"] == null) }.forEach { target ->
                target.set<JsonNode>("recipient", recipient)
                val delivery = target.withObject("/delivery")
                recipient["zipCode"]?.let { delivery.set<JsonNode>("zipCode", it) }
                recipient["country"]?.let { delivery.set<JsonNode>("countryCode", it) }
                recipient["locationType"]?.let { delivery.set<JsonNode>("locationType", it) }
            }
            cart.set<JsonNode>("shippingAddress", mapper.createObjectNode().put("given_name", recipient.text("firstName"))
                .put("family_name", recipient.text("lastName")).put("email", recipient.text("email")).put("phone", recipient.text("phoneNumber"))
                .put("country", recipient.text("country")).put("city", recipient.text("city")).put("street_address", recipient.text("address1"))
                .put("street_address2", recipient.text("address2")).put("postal_code", recipient.text("zipCode")).put("region", recipient.text("state"))
                .put("organization_name", recipient.text("organizationName")))
            ok(touched(cart))
        }
        routes.put("$path/items/{cartItemId}/greeting") { call ->
            val (cart, line) = line(call.param("cartItemId")) ?: return@put notFound("Cart item ${call.param("cartItemId")}")
            val greeting = call.body.path("greeting")
            if (call.body.path("useMessageForAll").asBoolean()) lines(cart).filterNot { isPassport(it) }.forEach { greeting(it, greeting) }
            else greeting(line, greeting)
            ok(touched(cart))
        }
        routes.post("$path/items/{cartItemId}/greeting-card") { call ->
            val (cart, line) = line(call.param("cartItemId")) ?: return@post notFound("Cart item ${call.param("cartItemId")}")
            val card = (call.body.deepCopy<ObjectNode>()).put("cartItemId", id("GC")).put("created", now())
                .put("price", if (passport(cart)) 0.0 else GREETING_CARD_PRICE)
            line.putArray("greetingCards").add(card)
            ok(touched(cart))
        }
        routes.get("$path/greeting-card/availability") { call ->
            val code = call.query["productCode"].orEmpty()
            mapper.createObjectNode().put("brandCode", catalog.sku(code)?.text("brandId").orEmpty())
                .put("available", catalog.sku(code) != null && (call.query["zipCode"] ?: "").matches(Regex("\\d{5}")))
                .put("productPrice", GREETING_CARD_PRICE).put("productCode", code)
        }
        routes.get("$path/greeting-card/pricing") { call ->
            val member = call.query["loyaltyStatus"].equals("PASSPORT", true)
            mapper.createObjectNode().put("priceRules", if (member) "PASSPORT_FREE_GREETING_CARD" else null)
                .put("display", GREETING_CARD_PRICE).put("value", if (member) 0.0 else GREETING_CARD_PRICE)
        }
        routes.put("$path/items/{cartItemId}/delivery") { call -> delivery(call, "cartItemId", "calculateCart") }
        routes.put("$path/items/{cartItemId}/shipping-method") { call -> delivery(call, "cartItemId") }
        routes.get("$path/items/{cartItemId}/shipping-methods") { call ->
            val (_, line) = line(call.param("cartItemId")) ?: return@get notFound("Cart item ${call.param("cartItemId")}")
            val start = LocalDate.now().plusDays(1)
            mapper.createObjectNode().set<ObjectNode>("shippingMethods", mapper.createArrayNode().addAll(state.path("shippingMethods").map { method ->
                val days = method.path("days").asLong()
                mapper.createObjectNode().put("shippingMethodCode", method.text("code")).put("shippingMethodName", method.text("name"))
                    .put("shippingMessage", "Arrives in $days business days").put("rangeStartDate", start.toString())
                    .put("deliveryDate", start.plusDays(days).toString()).put("legaceyShippingMethod", method.text("code")!!.take(3))
                    .put("displayDeliveryDate", true).put("shippingCharges", method.path("charge").asDouble())
                    .put("tooltip", "Sent by carrier: ${sku(line).text("name")}")
            }))
        }
        routes.get("$path/items/{cartItemId}/delivery-time-windows") { call ->
            line(call.param("cartItemId")) ?: return@get notFound("Cart item ${call.param("cartItemId")}")
            mapper.createObjectNode().put("cartItemId", call.param("cartItemId")).put("isDTWOptionAvaliable", "true").put("successFlag", true)
                .set<ObjectNode>("options", state.path("deliveryTimeWindows").deepCopy())
        }
        routes.put("$path/items/{cartItemId}/delivery-time-window") { call ->
            val (cart, line) = line(call.param("cartItemId")) ?: return@put notFound("Cart item ${call.param("cartItemId")}")
            val window = state.path("deliveryTimeWindows").find { it.text("dtwId") == call.body.text("dtwId") } ?: return@put notFound("Delivery time window ${call.body.text("dtwId")}")
            line.withObject("/delivery").set<JsonNode>("deliveryTimeWindow", window)
            ok(touched(cart))
        }
        routes.put("$path/items/{cartItemId}/personalization") { call ->
            val (cart, line) = line(call.param("cartItemId")) ?: return@put notFound("Cart item ${call.param("cartItemId")}")
            line.set<JsonNode>("personalization", mapper.createObjectNode().put("personalizationType", "TEXT").put("personalizationId", id("PZ"))
                .set<ObjectNode>("personalizationLines", call.body.path("personalizationLines")))
            ok(touched(cart))
        }
        routes.post("$path/calendar") { call -> calendar(call.body) }
        routes.put("$path/customer") { call -> ok(touched(openCart(owner(call)))) }
        routes.put("$path/passport") { call ->
            val cart = openCart(owner(call))
            val items = cart["items"] as ArrayNode
            items.removeAll { isPassport(it) }
            if (call.query["include"] == "true") {
                items.add(newLine(PASSPORT_SKU, 1, "PASSPORT")!!.apply {
                    putArray("attributes").addObject().put("attributeName", "RENEWAL").put("attributeValue", call.query["isRenewal"] ?: "false")
                })
            }
            ok(touched(cart))
        }
        routes.post("$path/merge") { call ->
            val cart = openCart(owner(call))
            carts.objects().filter { it.text("owner") == call.body.text("guestToken") && it.text("status") == "OPEN" && it !== cart }.forEach { guest ->
                lines(guest).filter { line -> !isPassport(line) || lines(cart).none { isPassport(it) } }.forEach { (cart["items"] as ArrayNode).add(it) }
                guest.put("status", "MERGED")
            }
            ok(touched(cart))
        }
        routes.post("$path/promotions") { call ->
            val cart = openCart(owner(call))
            val code = call.body.text("promotionCode")?.trim()?.uppercase()
            state.path("promotions").find { it.text("code") == code } ?: return@post refused("PROMOTION_INVALID", "The promotion code $code is not valid")
            val applied = cart["promotions"] as ArrayNode
            if (applied.none { it.text("code") == code }) applied.addObject().put("promotionId", id("PR")).put("code", code)
            ok(touched(cart))
        }
        routes.delete("$path/promotions/{promotionId}") { call ->
            val cart = openCart(owner(call))
            if (!(cart["promotions"] as ArrayNode).removeAll { it.text("promotionId") == call.param("promotionId") }) return@delete notFound("Promotion ${call.param("promotionId")}")
            ok(touched(cart))
        }
        routes.post("$path/gift-cards") { call ->
            val cart = openCart(owner(call))
            val card = state.path("giftCards").find { it.text("number") == call.body.text("account") && it.text("pin") == call.body.text("securityCode") }
                ?: return@post refused("GIFT_CARD_INVALID", "The gift card number or PIN is not correct")
            if (card.path("balance").asDouble() <= 0) return@post refused("GIFT_CARD_EMPTY", "The gift card has no balance left")
            val applied = cart["giftCards"] as ArrayNode
            if (applied.none { it.text("giftCardId") == card.text("giftCardId") }) applied.addObject().put("giftCardId", card.text("giftCardId"))
            ok(touched(cart))
        }
        routes.delete("$path/gift-cards/{giftCardId}") { call ->
            val cart = openCart(owner(call))
            if (!(cart["giftCards"] as ArrayNode).removeAll { it.text("giftCardId") == call.param("giftCardId") }) return@delete notFound("Gift card ${call.param("giftCardId")}")
            ok(touched(cart))
        }
        routes.get("$path/gift-cards/{giftCardId}/balance") { call ->
            val card = state.path("giftCards").find { it.text("giftCardId") == call.param("giftCardId") } ?: return@get notFound("Gift card ${call.param("giftCardId")}")
            mapper.createObjectNode().put("giftCardId", card.text("giftCardId")).put("balance", card.path("balance").asDouble())
        }
        registerCheckout(routes)
    }

    private fun registerCheckout(routes: Routes) {
        val path = "/r/api/checkout"
        routes.put("$path/payment-method") { call ->
            val cart = openCart(owner(call))
            cart.put("paymentMethod", call.body.text("paymentMethod")).put("contactId", call.body.text("contactId"))
            ok(touched(cart))
        }
        routes.get("$path/client-token") { call ->
            mapper.createObjectNode().put("clientToken", call.query["paymentMethod"].orEmpty().lowercase() + "-" + UUID.randomUUID())
        }
        routes.post("$path/validate") { call ->
            problem(openCart(owner(call))) ?: mapper.createObjectNode().put("result", "VALID").put("message", "The cart can be placed")
        }
        routes.post("$path/complete") { call ->
            val cart = call.query["cartId"]?.let { id -> carts.objects().find { it.text("cartId") == id && it.text("status") == "OPEN" } }
                ?: openCart(owner(call))
            problem(cart)?.let { return@post it }
            val placed = render(cart)
            // The gift cards pay what the cart shows them paying.
            placed.path("appliedGiftCards").forEach { applied ->
                val card = state.path("giftCards").find { it.text("giftCardId") == applied.text("giftCardId") } as ObjectNode
                card.put("balance", applied.path("remainingBalance").asDouble())
            }
            val orderNumber = (1000000 + orders.size() + next++).toString()
            orders.add(order(cart, placed, orderNumber, call.body.path("billingAddress").takeUnless { it.isMissingNode } ?: call.body.path("customer").path("billingAddress"), call.body.path("payment")))
            cart.put("status", "COMPLETED").put("orderNumber", orderNumber)
                .set<ObjectNode>("placed", placed.put("cartStatus", "COMPLETED").put("orderIdWithSourceId", orderNumber))
            touched(cart)
            mapper.createObjectNode().put("result", orderNumber).put("message", "Order $orderNumber has been placed")
        }
        routes.get("$path/wallet/{contactId}") { call ->
            mapper.createObjectNode().put("userAgent", "local").put("version", "1").put("statusCode", 200).put("serviceTime", 0)
                .set<ObjectNode>("result", mapper.createObjectNode().set<ObjectNode>("wallet", mapper.createArrayNode().addAll(
                    wallets.objects().filter { it.text("contactId") == call.param("contactId") }.map { it.deepCopy().apply { remove("contactId") } }
                )))
        }
        routes.post("$path/wallet/{contactId}") { call ->
            val card = walletCard(call.body) ?: return@post refused("CARD_INVALID", "The card number is not valid")
            wallets.add(card.put("walletId", id("W")).put("contactId", call.param("contactId")))
            default(call.param("contactId"), card, call.body)
            mapper.createObjectNode().put("status", "SUCCESS").put("walletId", card.text("walletId"))
        }
        routes.put("$path/wallet/{contactId}/{walletId}") { call ->
            val saved = wallets.objects().find { it.text("contactId") == call.param("contactId") && it.text("walletId") == call.param("walletId") }
                ?: return@put notFound("Card ${call.param("walletId")}")
            val card = walletCard(call.body) ?: return@put refused("CARD_INVALID", "The card number is not valid")
            saved.setAll<ObjectNode>(card.put("walletId", saved.text("walletId")).put("contactId", saved.text("contactId")))
            default(call.param("contactId"), saved, call.body)
            mapper.createObjectNode().put("status", "SUCCESS").put("walletId", saved.text("walletId"))
        }
        routes.delete("$path/wallet/{contactId}/{walletId}") { call ->
            if (!wallets.removeAll { it.text("contactId") == call.param("contactId") && it.text("walletId") == call.param("walletId") }) {
                return@delete notFound("Card ${call.param("walletId")}")
            }
            mapper.createObjectNode().put("status", "SUCCESS")
        }
    }

    private fun greeting(line: ObjectNode, greeting: JsonNode) {
        line.set<JsonNode>("greeting", mapper.createObjectNode().put("greetingMessage", greeting.text("message"))
            .put("signature", greeting.text("signature")).put("occasionCode", greeting.text("occasionCode")))
    }

    /** A delivery write: the fields of the body with a value go to the line's delivery. */
    private fun delivery(call: Call, vararg skip: String): Any {
        val (cart, line) = line(call.param("cartItemId")) ?: return notFound("Cart item ${call.param("cartItemId")}")
        val delivery = line.withObject("/delivery")
        call.body.fields().forEach { (key, value) -> if (!value.isNull && key !in skip) delivery.set<JsonNode>(key, value) }
        return ok(touched(cart))
    }

    /** One month of delivery dates from startDate; no Sunday delivery, weekend dates cost more, florist lines same day. */
    private fun calendar(request: JsonNode): ObjectNode {
        val start = runCatching { LocalDate.parse(request.text("startDate")) }.getOrElse { LocalDate.now() }
        val florist = catalog.sku(request.text("productCode").orEmpty())?.let { catalog.byId(it.text("parentProduct")!!) }
            ?.path("availability")?.text("productDeliveryType") == "FPT"
        val dates = generateSequence(start) { it.plusDays(1) }.takeWhile { it.isBefore(start.plusMonths(1)) }
            .filter { it.dayOfWeek != java.time.DayOfWeek.SUNDAY }.map { date ->
                val weekend = date.dayOfWeek == java.time.DayOfWeek.SATURDAY
                mapper.createObjectNode().put("deliveryDate", date.toString()).put("deliverySLA", if (florist) "SAME_DAY" else "STANDARD")
                    .put("productSku", request.text("productCode")).put("surcharge", if (weekend) 5.0 else 0.0).put("upcharge", 0.0)
                    .put("strikeBaseCharge", 0.0).put("strikeUpCharge", 0.0).put("baseCharge", if (florist) 14.99 else 9.99)
                    .put("totSurcharge", if (weekend) 5.0 else 0.0).put("calendarDateType", if (weekend) "WEEKEND" else "STANDARD")
                    .put("isExactDayDeliverySelected", true)
            }.toList()
        return mapper.createObjectNode().set(
            "response", mapper.createObjectNode().set<ObjectNode>("calendarDates", mapper.createArrayNode().addAll(dates))
                .put("deliveryIndicator", if (florist) "FLORIST" else "CARRIER").put("manualCalendar", false)
                .set<ObjectNode>("holidayCodeList", mapper.createObjectNode().apply { putArray("holidayCode") }),
        )
    }

    /** A saved card from a card body: the number is kept masked. Null when the number fails the Luhn check. */
    private fun walletCard(body: JsonNode): ObjectNode? {
        val number = body.text("cardNumber").orEmpty().filter { it.isDigit() }
        val luhn = number.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum()
        if (number.length !in 13..19 || luhn % 10 != 0) return null
        return mapper.createObjectNode().put("cardType", body.text("cardType")).put("payType", "CC")
            .put("cardHolderName", body.text("cardHolderName")).put("cardNumber", "*".repeat(number.length - 4) + number.takeLast(4))
            .put("lastFourDigits", number.takeLast(4)).put("expiryDate", body.text("expiry")).put("status", "ACTIVE")
            .put("subsIndicator", "N").put("tokenFlag", "Y").put("hideFlag", "N")
    }

    /** With isDefault the card becomes the contact's only default card (subsIndicator "1", as the app reads it). */
    private fun default(contactId: String, card: ObjectNode, body: JsonNode) {
        if (!body.path("isDefault").asBoolean()) return
        wallets.objects().filter { it.text("contactId") == contactId }.forEach { it.put("status", if (it === card) "DEFAULT" else "ACTIVE").put("subsIndicator", if (it === card) "1" else "N") }
    }

    /** The order of a placed cart, in the form of the order-status service's orders; the card that paid is kept masked. */
    private fun order(cart: ObjectNode, rendered: JsonNode, orderNumber: String, billing: JsonNode, payment: JsonNode): ObjectNode {
        val lines = lines(cart).filterNot { isPassport(it) }
        val placed = LocalDateTime.now().format(ORDER_TIME)
        val recipients = lines.mapNotNull { it["recipient"] }.distinctBy { it.text("addressId") }
        val customer = customer(cart.text("owner").orEmpty())
        val email = customer?.text("email") ?: billing.text("email")
        // A saved card of the customer's by its wallet id, else the number sent.
        val savedCard = wallets.objects().find { it.text("walletId") == payment.text("walletId") && it.text("contactId") == customer?.text("contactId") }
        val cardNumber = payment.text("accountNumber")?.let { it.takeLast(4).padStart(it.length, '*') } ?: savedCard?.text("cardNumber")
        return mapper.createObjectNode().put("email", email).put("orderID", "W$orderNumber").put("orderNumber", orderNumber)
            .put("intOrderNumber", "9$orderNumber").put("brandCode", rendered.text("primaryBrand")).put("brandID", rendered.text("primaryBrand"))
            .put("bcsOrderNumber", "B$orderNumber").put("orderPlacedDate", placed).put("createdDate", placed)
            .put("type", if (lines.any { florist(it) }) "FPT" else "GPT").put("parentOrderNumber", "").put("statusDescription", "Order Received")
            .put("trackingNumber", "").put("deliveryLink", "").put("cancelFlag", "Y").put("modifyOrder", true).put("pendingUpdate", false)
            .put("estimatedDeliveryDate", orderDate(lines.firstNotNullOfOrNull { it.path("delivery").text("deliveryDate") }))
            .set<ObjectNode>("recipientProfiles", mapper.createArrayNode().addAll(recipients.map { r ->
                mapper.createObjectNode().put("firstName", r.text("firstName")).put("lastName", r.text("lastName"))
                    .put("businessName", r.text("organizationName").orEmpty()).put("recipientEnable", true)
                    .also { it.putArray("phones").addObject().putArray("phone").addObject().put("number", r.text("phoneNumber")) }
                    .also {
                        it.putArray("addressDetail").addObject().put("addressLine1", r.text("address1")).put("addressLine2", r.text("address2").orEmpty())
                            .put("addressLine3", r.text("address3").orEmpty()).put("cityName", r.text("city")).put("state", r.text("state"))
                            .put("zipCode", r.text("zipCode")).put("countryCode", r.text("country")).put("addressType", r.text("locationType"))
                    }
            }))
            .set<ObjectNode>("billingProfile", mapper.createObjectNode().put("firstName", billing.text("firstName")).put("lastName", billing.text("lastName"))
                .put("emailAddress", billing.text("email"))
                .put("paymentMethod", savedCard?.text("cardType") ?: payment.text("brand") ?: cart.text("paymentMethod")).putNull("billingThirdPartyType")
                .put("billingPaymentMethod", cart.text("paymentMethod")).put("cardNumber", cardNumber)
                .put("promotionCode", cart.path("promotions").firstOrNull()?.text("code"))
                .put("shippingCharge", rendered.path("totalShipping").asDouble()).put("serviceCharge", rendered.path("totalServiceCharge").asDouble())
                .put("tax", rendered.path("totalTax").asDouble()).put("deliveryFee", 0.0).put("bottleFee", 0.0)
                .put("totalCharge", rendered.path("cartTotal").asDouble()).put("promotionDiscountAmount", rendered.path("totalDiscount").asDouble())
                .put("giftCardAmount", rendered.path("totalGiftCardAmount").asDouble())
                .put("isCompletePaymentDoneUsingGiftCard", rendered.path("cartTotal").asDouble() == 0.0)
                .put("isGiftCardApplied", !cart.path("giftCards").isEmpty).putNull("giftCardNumber")
                .set<ObjectNode>("addressDetail", mapper.createObjectNode().put("addressLine1", billing.text("address1"))
                    .put("addressLine2", billing.text("address2").orEmpty()).put("addressLine3", "").put("cityName", billing.text("city"))
                    .put("state", billing.text("state")).put("zipCode", billing.text("zipCode"))))
            .set("items", mapper.createArrayNode().addAll(lines.mapIndexed { i, line ->
                val sku = sku(line)
                val recipient = line["recipient"]
                mapper.createObjectNode().put("productName", sku.text("name")).put("prdImgCtg", sku.path("image").text("path") + sku.path("image").text("name"))
                    .put("productBrand", sku.text("brandId")).put("productSku", sku.text("partNumber")).put("price", salePrice(sku))
                    .put("quantity", line.path("quantity").asInt(1).toString()).put("sequenceNumber", (i + 1).toString())
                    .put("recipientSeqNumber", (recipients.indexOfFirst { it.text("addressId") == recipient?.text("addressId") } + 1).toString())
                    .put("status", "CONFIRMED").put("statusDescription", "Order Received")
                    .put("recpFirstName", recipient?.text("firstName")).put("recpLastName", recipient?.text("lastName"))
                    .put("estimatedDeliveryDate", orderDate(line.path("delivery").text("deliveryDate")))
                    .put("deliveryDate", orderDate(line.path("delivery").text("deliveryDate"))).putNull("actualDeliveryDate")
                    .putNull("arrivalStartDate").putNull("arrivalEndDate").putNull("flexDate").putNull("flexMessage").putNull("flexGuaranteedFlag")
                    .put("trackingNumber", "").put("deliveryDateEnable", true)
                    .put("cardMessage", line["greeting"]?.let { g -> "${g.text("greetingMessage").orEmpty()} From: ${g.text("signature").orEmpty()}" })
                    .put("cardMsgEnable", true).put("sourceId", "S1").put("modifyOrder", true).put("itemType", "PRODUCT").put("displayed", true)
            }))
    }

    private companion object {
        /** The cart service's date-time format (app.support.CART_SERVICE_DATE_TIME_PATTERN). */
        val CART_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss")
        val ORDER_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val OLDER_DATE: DateTimeFormatter = DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("dd-MMM-yy").toFormatter(Locale.ENGLISH)
        const val TAX_RATE = 0.0625
        const val GREETING_CARD_PRICE = 4.99
        const val PASSPORT_SKU = "PFC-PASSPORT"
    }
}
