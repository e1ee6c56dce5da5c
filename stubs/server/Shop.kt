// Part of the local stand-in for the shop's servers (see LocalServer): the REST services on key_cart_base_url, as the
// app's Retrofit interfaces call them (app.api.OrderService, AddressBookService, SubscriptionService,
// MembershipService, GuestTokenService, AccountService, ProfileApi, PersonalizeApi, ProductPricingService; the cart and
// checkout are in Carts). It starts from data/shop.json and keeps every write in memory.
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import java.util.UUID

/**
 * Serves the shop's REST endpoints from one Jackson tree read from shop.json, holding ArrayNode
 * handles on its customers, recipients, occasions, addresses, orders, subscriptions and carts, so
 * that the handlers edit those same nodes in place. register attaches each area's handlers to
 * Routes, then passes the same state tree and accounts map to Carts, so the cart and checkout
 * routes read the writes made here. Handlers find records by scanning those arrays for matching
 * text fields and build answers from deep copies with fields removed. When a record is missing or
 * a request is refused, they answer with a Reply carrying 404, 400 or 422. New ids are a letter
 * prefix on one counter shared by every area, the first being 5001, and guest tokens, enterprise
 * ids and the event count live only in this object's own fields.
 */
internal class Shop(private val mapper: ObjectMapper, private val catalog: Catalog) {
    val state = Data.read(mapper, "shop.json") as ObjectNode
    internal val customers = state["customers"] as ArrayNode
    private val recipients = state["recipients"] as ArrayNode
    private val occasions = state["occasions"] as ArrayNode
    private val addresses = state["addresses"] as ArrayNode
    private val orders = state["orders"] as ArrayNode
    private val subscriptions = state["subscriptions"] as ArrayNode
    private val carts = state["carts"] as ArrayNode
    private val enterpriseIds = mapper.createArrayNode()
    private val tokens = mutableMapOf<String, String>()
    /** The customer (user id) that each access token of the sign-in service (SignIn) names. */
    internal val accounts = mutableMapOf<String, String>()
    private var events = 0
    private var next = 5000

    private fun id(prefix: String) = prefix + (++next)

    private fun notFound(what: String) = Reply(404, mapper.createObjectNode().put("message", "$what not found"))

    private fun badRequest(message: String) = Reply(400, mapper.createObjectNode().put("message", message))

    private fun ArrayNode.objects(): List<ObjectNode> = map { it as ObjectNode }

    private fun ArrayNode.removeWhere(test: (ObjectNode) -> Boolean): Boolean {
        val index = objects().indexOfFirst(test)
        if (index >= 0) remove(index)
        return index >= 0
    }

    /** Copies the fields of a request body that have a value; the ids stay as they are. */
    private fun ObjectNode.merge(body: JsonNode, vararg keep: String): ObjectNode {
        body.fields().forEach { (key, value) -> if (!value.isNull && key !in keep) set<JsonNode>(key, value) }
        return this
    }

    fun register(routes: Routes) {
        registerAddressBook(routes)
        registerOrders(routes)
        registerSubscriptions(routes)
        registerAccount(routes)
        registerPersonalize(routes)
        registerCart(routes)
        Carts(mapper, catalog, state, accounts).register(routes)
    }

    // ---- address book: recipients with their addresses and occasions, and the customer's own addresses ----

    private val addressFields = listOf(
        "firstName", "lastName", "employerName", "addressType", "addressLineOne", "addressLineTwo", "city", "state", "zip", "country",
        "phoneNumber", "email", "addressNickName", "addressDescription", "relationship",
    )

    private fun contact(recipient: ObjectNode): ObjectNode = recipient.deepCopy().apply {
        remove("contactId")
        val list = get("addresses")
        set<JsonNode>("defaultAddressBookEntry", (list.firstOrNull { it.path("isDefaultAddress").asBoolean() } ?: list.firstOrNull())?.get("addressBookEntryId"))
        set<JsonNode>("occasions", mapper.createArrayNode().addAll(occasions.objects().filter {
            it.text("contactId") == recipient.text("contactId") && it.text("rcpId") == recipient.text("rcpId")
        }))
    }

    /** The AddressBookEntry that a recipient write answers: the recipient's names with its first address. */
    private fun entry(recipient: ObjectNode): ObjectNode = (recipient["addresses"].first() as ObjectNode).deepCopy().apply {
        listOf("rcpId", "rcpFirstName", "rcpLastName", "relationship").forEach { set<JsonNode>(it, recipient[it]) }
    }

    private fun writeRecipient(contactId: String, recipient: ObjectNode, body: JsonNode): ObjectNode {
        recipient.put("contactId", contactId)
        listOf("rcpFirstName", "rcpLastName", "relationship").forEach { key -> body[key]?.takeUnless { it.isNull }?.let { recipient.set<JsonNode>(key, it) } }
        val address = (recipient.path("addresses").firstOrNull() as? ObjectNode)
            ?: mapper.createObjectNode().put("addressBookEntryId", id("E")).put("isDefaultAddress", true)
        addressFields.forEach { key -> body[key]?.takeUnless { it.isNull }?.let { address.set<JsonNode>(key, it) } }
        address.put("contactId", contactId).put("rcpId", recipient.text("rcpId"))
        recipient.putArray("addresses").add(address)
        body.path("occasions").forEach { occasion -> addOccasion(contactId, occasion, recipient.text("rcpId")) }
        return recipient
    }

    private fun addOccasion(contactId: String, body: JsonNode, rcpId: String? = null): ObjectNode {
        val occasion = mapper.createObjectNode().merge(body).put("contactId", contactId).put("occasionId", id("O"))
        if (rcpId != null) occasion.put("rcpId", rcpId)
        occasions.add(storedReminder(occasion))
        return occasion
    }

    /** A reminder request names its date occasionDateDD/MM and occasionYear, and its phone phoneNumber; the service keeps
     *  and answers them as dateDD/MM/YYYY and reminderPhone. The request has no remind-me field: a saved reminder
     *  reminds (OccasionReminderRequest.toResponse answers it so). */
    private fun storedReminder(occasion: ObjectNode): ObjectNode = occasion.put("isRemindMeON", true).apply {
        mapOf("occasionDateDD" to "dateDD", "occasionDateMM" to "dateMM", "occasionYear" to "dateYYYY", "phoneNumber" to "reminderPhone").forEach { (from, to) ->
            remove(from)?.let { set<JsonNode>(to, it) }
        }
    }

    private fun occasionAnswer(occasion: ObjectNode): ObjectNode =
        occasion.deepCopy().put("status", 200).putNull("errorMessage").apply { remove("contactId") }

    /** A customer address in the capitalised form of MailingAddressResponse. */
    private fun mailingAddress(address: ObjectNode): ObjectNode = mapper.createObjectNode().set(
        "addressResponse", mapper.createObjectNode()
            .put("AddressId", address.text("addressId")).put("AddressBookEntryId", address.text("addressBookEntryId"))
            .put("AddressType", address.text("addressType")).put("AddressLineOne", address.text("addressLineOne"))
            .put("AddressLineTwo", address.text("addressLineTwo")).put("City", address.text("city"))
            .put("StateProvince", address.text("state")).put("PostalCode", address.text("zip")).put("Country", address.text("country"))
            .put("IsPartialMatch", false).put("IsUnknownAddress", false)
            .put("Latitude_degrees", address.text("latitude")).put("Longitude_degrees", address.text("longitude"))
            .put("IsBillingAddress", address.path("isBillingAddress").asBoolean()).put("ContactId", address.text("contactId"))
    )

    /** The answer to an address write: MailingAddressResponse's fields and UpdateCardBillingAddressResponse's. */
    private fun billingAnswer(address: ObjectNode): ObjectNode = mailingAddress(address).apply {
        put("StatusCode", 200).put("Version", "2").put("ServiceTime", 0)
        set<ObjectNode>("Result", mapper.createObjectNode().set<ObjectNode>("address", get("addressResponse")).set("addressEntry", mapper.createObjectNode()
            .put("AddressBookEntryId", address.text("addressBookEntryId")).put("ContactId", address.text("contactId"))
            .put("FirstName", address.text("firstName").orEmpty()).put("LastName", address.text("lastName").orEmpty())
            .put("RelationShip", address.text("relationship")).put("NickName", address.text("addressNickName"))
            .put("LastUpdateDate", address.text("lastUpdateDate")).put("PhoneNumber", address.text("phoneNumber").orEmpty())
            .put("EmployerName", address.text("employerName"))
            .put("NumberOfAddresses", addresses.objects().count { it.text("contactId") == address.text("contactId") })))
    }

    private fun registerAddressBook(routes: Routes) {
        val book = "/r/api/addressbook/v2"
        routes.get("$book/occasions/{contactId}/groupByName") { call ->
            val list = recipients.objects().filter { it.text("contactId") == call.param("contactId") }.map { contact(it) }
            mapper.createObjectNode().set<ObjectNode>("addressBookResponse", mapper.createObjectNode()
                .put("totalEntries", list.size).set<ObjectNode>("contactList", mapper.createArrayNode().addAll(list)))
        }
        routes.post("$book/occasions/{contactId}/recipient") { call ->
            val recipient = writeRecipient(call.param("contactId"), mapper.createObjectNode().put("rcpId", id("R")), call.body)
            recipients.add(recipient)
            entry(recipient)
        }
        routes.put("$book/occasions/{contactId}/recipient/{rcpId}") { call ->
            val recipient = recipients.objects().find { it.text("contactId") == call.param("contactId") && it.text("rcpId") == call.param("rcpId") }
                ?: return@put notFound("Recipient ${call.param("rcpId")}")
            entry(writeRecipient(call.param("contactId"), recipient, call.body))
        }
        routes.delete("$book/occasions/{contactId}/recipient/{rcpId}") { call ->
            val gone = recipients.removeWhere { it.text("contactId") == call.param("contactId") && it.text("rcpId") == call.param("rcpId") }
            if (gone) occasions.objects().filter { it.text("rcpId") == call.param("rcpId") }.forEach { o -> occasions.removeWhere { it === o } }
            if (gone) null else notFound("Recipient ${call.param("rcpId")}")
        }
        routes.post("$book/occasions/{contactId}/occasion") { call ->
            mapper.createArrayNode().addAll(call.body.map { occasionAnswer(addOccasion(call.param("contactId"), it, it.text("rcpId"))) })
        }
        routes.put("$book/occasions/{contactId}/occasion/{occasionId}") { call ->
            val occasion = occasions.objects().find { it.text("contactId") == call.param("contactId") && it.text("occasionId") == call.param("occasionId") }
                ?: return@put notFound("Occasion ${call.param("occasionId")}")
            call.body.forEach { storedReminder(occasion.merge(it, "occasionId", "contactId")) }
            mapper.createArrayNode().add(occasionAnswer(occasion))
        }
        routes.delete("$book/occasions/{contactId}/occasion/{occasionId}") { call ->
            if (occasions.removeWhere { it.text("contactId") == call.param("contactId") && it.text("occasionId") == call.param("occasionId") }) null
            else notFound("Occasion ${call.param("occasionId")}")
        }
        routes.get("$book/contacts/billingaddress/{contactId}") { call ->
            val list = addresses.objects().filter { it.text("contactId") == call.param("contactId") && it.path("isBillingAddress").asBoolean() }
            mapper.createObjectNode().set<ObjectNode>("addressBookResponse",
                mapper.createObjectNode().set<ObjectNode>("addresses", mapper.createArrayNode().addAll(list)))
        }
        routes.post("$book/contacts/{contactId}/address") { call ->
            val address = mapper.createObjectNode().merge(call.body)
                .put("contactId", call.param("contactId")).put("addressBookEntryId", id("E")).put("addressId", id("A"))
                .put("lastUpdateDate", LocalDate.now().toString())
            if (address.text("addressType") == null) address.put("addressType", "Residence")
            addresses.add(address)
            // An address that names a recipient is one of that contact's addresses too (the same node, so edits show there).
            recipients.objects().find { it.text("contactId") == call.param("contactId") && it.text("rcpId") == address.text("rcpId") }
                ?.let { (it["addresses"] as ArrayNode).add(address) }
            billingAnswer(address)
        }
        // An AddressRequest (mailing address) and an UpdateCardBillingAddressRequest (card billing address) both
        // write here; the answer carries the MailingAddressResponse and the UpdateCardBillingAddressResponse fields.
        routes.put("$book/contacts/{contactId}/entries/{entryId}/address") { call ->
            val address = addresses.objects().find { it.text("contactId") == call.param("contactId") && it.text("addressBookEntryId") == call.param("entryId") }
                ?: return@put notFound("Address ${call.param("entryId")}")
            address.merge(call.body, "contactId", "addressBookEntryId", "addressId").put("lastUpdateDate", LocalDate.now().toString())
            billingAnswer(address)
        }
        routes.delete("$book/contacts/{contactId}/entries/{entryId}") { call ->
            if (addresses.removeWhere { it.text("contactId") == call.param("contactId") && it.text("addressBookEntryId") == call.param("entryId") }) null
            else notFound("Address ${call.param("entryId")}")
        }
        routes.get("$book/contacts/{contactId}/entries") { call ->
            val pageNumber = call.query["pageNumber"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val pageCount = call.query["pageCount"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
            val all = recipients.objects().filter { it.text("contactId") == call.param("contactId") }.map { recipient ->
                contact(recipient).apply { if (call.query["IncludeAddresses"] == "false") remove("addresses") }
            }
            mapper.createObjectNode().put("pageNumber", pageNumber).put("pageCount", pageCount).put("totalEntries", all.size)
                .set<ObjectNode>("entries", mapper.createArrayNode().addAll(all.drop((pageNumber - 1) * pageCount).take(pageCount)))
        }
    }

    // ---- orders: status (one order, or the history of an e-mail address), cancel, modify ----

    private fun historyOrder(order: ObjectNode): ObjectNode = mapper.createObjectNode().apply {
        listOf("orderNumber", "orderPlacedDate", "createdDate", "type", "parentOrderNumber").forEach { set<JsonNode>(it, order[it]) }
        put("status", order["items"].firstOrNull()?.text("status"))
        set<ArrayNode>("items", order["items"])
    }

    private fun registerOrders(routes: Routes) {
        val selfService = "/r/api/retention/selfservice"
        routes.post("$selfService/order/v2/status") { call ->
            val body = call.body
            val email = body.text("email") ?: body.text("emailAddress")
            val orderNumber = body.text("orderNumber")
            if (orderNumber != null) {
                // One order: by its number, checked against the e-mail address or a zip code when one is given.
                val group = orders.objects().filter { it.text("orderNumber") == orderNumber || it.text("orderID") == orderNumber }
                    .map { it.text("orderID") }.firstOrNull()?.let { id -> orders.objects().filter { it.text("orderID") == id } }.orEmpty()
                val zip = body.text("recipientZipCode") ?: body.text("recipientsZipCode")
                val owned = group.filter { order ->
                    (email.isNullOrBlank() || order.text("email") == email) && (zip.isNullOrBlank() ||
                        order["recipientProfiles"].any { p -> p["addressDetail"].any { it.text("zipCode") == zip } })
                }
                if (owned.isEmpty()) return@post notFound("Order $orderNumber")
                mapper.createObjectNode().put("orderID", owned.first().text("orderID"))
                    .put("modifyOrder", owned.any { it.path("modifyOrder").asBoolean() })
                    .put("cancelFlag", owned.any { it.text("cancelFlag") == "Y" })
                    .set<ObjectNode>("orders", mapper.createArrayNode().addAll(owned.map { it.deepCopy().apply { remove("email") } }))
            } else {
                // The history of an e-mail address, newest first, ten groups a page.
                val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
                val groups = orders.objects().filter { it.text("email") == email }.groupBy { it.text("orderID") }.values
                    .sortedByDescending { it.first().text("orderPlacedDate") }
                val result = groups.drop((page - 1) * 10).take(10).map { group ->
                    mapper.createObjectNode().put("orderNumber", group.first().text("orderID"))
                        .put("orderPlacedDate", group.first().text("orderPlacedDate"))
                        .set<ObjectNode>("orders", mapper.createArrayNode().addAll(group.map { historyOrder(it) }))
                }
                mapper.createObjectNode().put("page", page).put("totalPages", maxOf(1, (groups.size + 9) / 10))
                    .set<ObjectNode>("result", mapper.createArrayNode().addAll(result))
            }
        }
        routes.post("$selfService/order/cancel") { call ->
            val order = orders.objects().find { it.text("orderNumber") == call.body.text("orderNumber") }
                ?: return@post notFound("Order ${call.body.text("orderNumber")}")
            if (order.text("cancelFlag") != "Y") return@post badRequest("Order ${order.text("orderNumber")} can no longer be cancelled")
            order.put("cancelFlag", "N").put("modifyOrder", false).put("statusDescription", "Cancelled")
            order["items"].forEach { (it as ObjectNode).put("status", "CANCELLED").put("statusDescription", "Cancelled").put("modifyOrder", false) }
            mapper.createObjectNode().put("totalCharge", order["billingProfile"].path("totalCharge").asText())
                .put("message", "Order ${order.text("orderNumber")} has been cancelled")
        }
        routes.post("$selfService/mmo/productAvailability") { call ->
            val sku = catalog.sku(call.body.text("productSku").orEmpty())
            val zip = call.body.text("zipCode").orEmpty()
            mapper.createObjectNode().put("productAvailable", sku != null && zip.matches(Regex("\\d{5}(-\\d{4})?")))
        }
        routes.post("$selfService/mmo/v2/deliveryDates") { call ->
            val start = call.body.text("startDate")?.let { parseDate(it) } ?: LocalDate.now()
            val sku = call.body.text("productSku")
            val product = sku?.let { catalog.sku(it) }?.let { catalog.byId(it.text("parentProduct")!!) }
            val florist = product?.path("availability")?.text("productDeliveryType") == "FPT"
            // One month a call, as the app asks: from the start date to the end of its month.
            val dates = (0L until start.lengthOfMonth() - start.dayOfMonth + 1L).map { start.plusDays(it) }.filter { it.dayOfWeek != DayOfWeek.SUNDAY }.map { date ->
                val weekend = date.dayOfWeek == DayOfWeek.SATURDAY
                mapper.createObjectNode().put("date", date.toString()).put("deliverySLA", if (florist) "SAME_DAY" else "STANDARD")
                    .put("productSku", sku).put("surcharge", if (weekend) 5.0 else 0.0).put("upcharge", 0.0)
                    .put("baseCharge", if (florist) 14.99 else 9.99).put("calendarDateType", if (weekend) "WEEKEND" else "STANDARD")
                    .putNull("flexDetails")
            }
            mapper.createObjectNode().set<ObjectNode>("deliveryDates", mapper.createArrayNode().addAll(dates))
        }
        routes.put("$selfService/mmo/orders") { call ->
            val body = call.body
            val order = orders.objects().find { it.text("orderNumber") == body.text("orderId") || it.text("orderID") == body.text("orderId") }
                ?: return@put notFound("Order ${body.text("orderId")}")
            if (!order.path("modifyOrder").asBoolean()) return@put badRequest("Order ${order.text("orderNumber")} can no longer be changed")
            val changes = body.path("fieldChanges")
            val item = order["items"].firstOrNull { it.text("sequenceNumber") == body.text("sequenceNumber") } as? ObjectNode
                ?: order["items"].first() as ObjectNode
            if (changes.path("deliveryDate").asBoolean()) {
                val date = body.text("deliveryDate")?.let { parseDate(it)?.toString() ?: it }
                item.put("deliveryDate", date).put("estimatedDeliveryDate", date)
                order.put("estimatedDeliveryDate", date)
            }
            if (changes.path("cardMessage").asBoolean()) item.put("cardMessage", body.text("message"))
            if (changes.path("recipientAddress").asBoolean()) {
                val address = body.path("address")
                val profile = order["recipientProfiles"].first() as ObjectNode
                listOf("firstName", "lastName").forEach { profile.set<JsonNode>(it, address[it]) }
                profile.put("businessName", address.text("company"))
                val detail = profile["addressDetail"].first() as ObjectNode
                listOf("addressLine1", "addressLine2", "addressLine3", "cityName", "state", "zipCode").forEach { detail.set<JsonNode>(it, address[it]) }
                detail.put("countryCode", address.text("country")).put("addressType", address.text("locationType"))
            }
            mapper.createObjectNode().put("message", item.text("cardMessage")).put("deliveryDate", item.text("deliveryDate"))
                .set<ObjectNode>("address", body["address"]).put("timestamp", java.time.Instant.now().toString())
                .put("correlationId", UUID.randomUUID().toString()).put("channel", body.text("channel"))
                .put("sequenceNumber", item.text("sequenceNumber")).put("recipientSeqNumber", item.text("recipientSeqNumber"))
                .set<ObjectNode>("fieldChanges", changes)
        }
    }

    /** An ISO date, or the dd-MMM-yy form (15-Mar-25) in which the app sends the modify-order dates. */
    private fun parseDate(text: String): LocalDate? = try {
        LocalDate.parse(text.take(10))
    } catch (e: DateTimeParseException) {
        try {
            LocalDate.parse(text, DateTimeFormatter.ofPattern("dd-MMM-yy", Locale.ENGLISH))
        } catch (e: DateTimeParseException) {
            null
        }
    }

    // ---- subscriptions, passport membership ----

    private val subscriptionPath = "/r/api/retention-subscription/passport"

    private fun subscription(ruleId: String?) = subscriptions.objects().find { it.text("ruleId") == ruleId }

    /** A subscription as the app reads it, without what the server keeps for itself. */
    private fun shown(subscription: ObjectNode): ObjectNode =
        subscription.deepCopy().apply { listOf("customerId", "giftMessage", "senderName", "address").forEach { remove(it) } }

    /** The gift message answer: "<message> FROM: <sender>", as the app splits it. */
    private fun giftMessage(subscription: ObjectNode): ObjectNode = mapper.createObjectNode()
        .put("result", subscription.text("giftMessage")?.let { "$it FROM: ${subscription.text("senderName").orEmpty()}" } ?: "No Gift Message")
        .put("status", "SUCCESS")

    private fun change(call: Call, write: (ObjectNode) -> Reply?): Reply {
        val subscription = subscription(call.body.text("ruleId")) ?: return notFound("Subscription ${call.body.text("ruleId")}")
        return write(subscription) ?: Reply(200, mapper.createObjectNode().put("result", "SUCCESS").put("status", "SUCCESS"))
    }

    private fun registerSubscriptions(routes: Routes) {
        routes.post("$subscriptionPath/subscription/get-my-subscriptions-by-liststatus") { call ->
            val body = call.body
            val statuses = body.path("status").map { it.asText().uppercase() }
            val size = body.path("size").asInt(10).coerceAtLeast(1)
            val page = body.path("page").asInt(1).coerceAtLeast(1)
            // The app names the customer by email; the subscriptions name them by contact id.
            val customerId = customers.objects().find { it.text("email") == body.text("customerId") }?.text("contactId") ?: body.text("customerId")
            val found = subscriptions.objects().filter {
                it.text("customerId") == customerId && (statuses.isEmpty() || it.text("subscriptionStatus") in statuses)
            }
            mapper.createObjectNode().put("customerId", body.text("customerId")).put("page", page)
                .put("nextPage", if (page * size < found.size) page + 1 else 0).put("size", found.size)
                .set<ObjectNode>("mySubscriptionResult", mapper.createArrayNode().addAll(found.drop((page - 1) * size).take(size).map { shown(it) }))
        }
        routes.get("$subscriptionPath/subscription/{ruleId}") { call -> subscription(call.param("ruleId"))?.let { shown(it) } ?: notFound("Subscription ${call.param("ruleId")}") }
        routes.get("$subscriptionPath/gift-message/{ruleId}") { call ->
            subscription(call.param("ruleId"))?.let { giftMessage(it) } ?: notFound("Subscription ${call.param("ruleId")}")
        }
        routes.put("$subscriptionPath/subscription/change-gift-message") { call ->
            change(call) { s ->
                val text = call.body.text("giftMessage").orEmpty()
                if (text.equals("No Gift Message", true)) s.remove("giftMessage") else s.put("giftMessage", text.substringBefore(" From:").trim())
                if (" From:" in text) s.put("senderName", text.substringAfter(" From:").trim())
                null
            }
        }
        routes.post("$subscriptionPath/subscription/cancel-subscription") { call ->
            change(call) { s -> if (call.body.path("cancelledFlag").asBoolean(true)) s.put("subscriptionStatus", "CANCELLED"); null }
        }
        routes.put("$subscriptionPath/subscription/pause") { call ->
            change(call) { s ->
                if (s.text("subscriptionStatus") == "CANCELLED") badRequest("Subscription ${s.text("ruleId")} is cancelled")
                else { s.put("subscriptionStatus", if (call.body.path("pauseFlag").asBoolean()) "PAUSED" else "ACTIVE"); null }
            }
        }
        routes.put("$subscriptionPath/subscription/skip-shipment") { call ->
            change(call) { s ->
                val nextDate = s.text("nextOrderDate")?.let { parseDate(it) } ?: LocalDate.now()
                s.put("nextOrderDate", nextDate.plusWeeks(s.path("interval").asLong(1)).toString())
                null
            }
        }
        routes.put("$subscriptionPath/subscription/frequency") { call ->
            change(call) { s -> call.body.path("frequency").takeIf { it.isInt }?.let { s.put("interval", it.asInt()) }; null }
        }
        routes.put("$subscriptionPath/subscription/change-recipient-address") { call ->
            change(call) { s ->
                val body = call.body
                (s["address"] as ObjectNode).merge(body, "ruleId", "recipientFirstName", "recipientLastName", "phones")
                val recipient = s["recipient"].first() as ObjectNode
                // The recipient that the details show takes the new name and address, each under its own name.
                mapOf("firstName" to "recipientFirstName", "lastName" to "recipientLastName", "street1" to "streetAddress1",
                    "street2" to "streetAddress2", "city" to "cityName", "state" to "state", "zipcode" to "zipCode",
                    "locationType" to "locationType", "organizationName" to "organizationName",
                ).forEach { (field, key) -> body.text(key)?.let { recipient.put(field, it) } }
                null
            }
        }
        routes.post("/r/api/acquisition/pricing/product") { call -> prices(call.body) }
        routes.get("$subscriptionPath/fetch-passport-auto-renew/{email}") { call ->
            val customer = customers.objects().find { it.text("email") == call.param("email") } ?: return@get notFound("Customer ${call.param("email")}")
            val passport = customer["passport"]
            mapper.createObjectNode().put("email", customer.text("email")).put("isAutoRenew", passport.path("isAutoRenew").asBoolean())
                .put("isActive", passport.path("active").asBoolean()).put("expiryDate", passport.text("expiryDate"))
        }
        routes.put("$subscriptionPath/passport/update-auto-renewal") { call ->
            val customer = customers.objects().find { it.text("email") == call.body.text("emailId") } ?: return@put notFound("Customer ${call.body.text("emailId")}")
            (customer["passport"] as ObjectNode).put("isAutoRenew", call.body.path("autoRenewFlag").asBoolean())
            mapper.createObjectNode().put("status", "SUCCESS").put("isAutoRenew", customer["passport"].path("isAutoRenew").asBoolean())
        }
        routes.put("$subscriptionPath/passport/cancel") { call ->
            val customer = customers.objects().find { it.text("email") == call.body.text("emailId") } ?: return@put notFound("Customer ${call.body.text("emailId")}")
            (customer["passport"] as ObjectNode).put("active", false).put("isAutoRenew", false)
            mapper.createObjectNode().put("status", "SUCCESS").put("message", "Passport membership cancelled")
        }
    }

    /** Dynamic prices of the asked part numbers (a product's, or a SKU's), from the catalogue's prices. Passport
     *  members (CUSTOMER_TYPE PASSPORT) pay no service charge. */
    private fun prices(body: JsonNode): ObjectNode {
        val passport = body.path("variants").any { it.text("name") == "CUSTOMER_TYPE" && it.text("value").equals("PASSPORT", true) }
        val products = body.path("products").mapNotNull { asked ->
            val partNumber = asked.text("partNumber") ?: return@mapNotNull null
            val product = catalog.product(partNumber) ?: return@mapNotNull null
            val skus = product.path("productSkus").filter { sku -> product.text("partNumber") == partNumber || sku.text("partNumber") == partNumber }
            val florist = product.path("availability").text("productDeliveryType") == "FPT"
            mapper.createObjectNode().put("partNumber", partNumber).put("brand", product.text("brandId"))
                .put("productType", product.path("availability").text("productDeliveryType"))
                .put("availabilityIndicator", product.path("availability").path("availabilityIndicator").asText("true"))
                .set<ObjectNode>("priceRules", mapper.createArrayNode().apply { if (passport) add("PASSPORT_FREE_SERVICE") })
                .set<ObjectNode>("attributes", asked.path("attributes").takeIf { it.isArray } ?: mapper.createArrayNode())
                .set<ObjectNode>("prices", mapper.createArrayNode().addAll(skus.flatMap { sku ->
                    sku.path("prices").map { price ->
                        val value = price.path("value").asDouble()
                        val charge = if (passport) 0.0 else if (florist) 14.99 else 0.0
                        mapper.createObjectNode().put("skuPartNumber", sku.text("partNumber")).put("type", price.text("type"))
                            .put("value", value).put("display", value).put("adjustment", 0.0).put("total", value + charge)
                            .put("displayCharges", charge > 0).set<ObjectNode>("charges", mapper.createArrayNode().apply {
                                if (charge > 0) addObject().put("label", "Service charge").put("amount", "%.2f".format(charge))
                            })
                    }
                }))
        }
        return mapper.createObjectNode().put("anonymousId", body.text("anonymousId")).put("enterpriseId", body.text("enterpriseId"))
            .put("primaryBrand", body.text("primaryBrand"))
            .set<ObjectNode>("products", mapper.createArrayNode().addAll(products))
            .set("variants", body.path("variants").takeIf { it.isArray } ?: mapper.createArrayNode())
    }

    // ---- guest token, account, profile ----

    private fun registerAccount(routes: Routes) {
        routes.post("/r/api/session/guesttoken") { call ->
            val guid = call.body.text("guid") ?: return@post badRequest("guid is required")
            val token = tokens.getOrPut(guid) { "guest-" + UUID.randomUUID() }
            mapper.createObjectNode().put("accessToken", token)
        }
        routes.delete("/r/api/profile-admin/user") { call ->
            val email = call.query["email"]
            val customer = customers.objects().find { it.text("email") == email } ?: return@delete notFound("User $email")
            val contactId = customer.text("contactId")
            customers.removeWhere { it === customer }
            listOf(recipients, occasions, addresses).forEach { list -> while (list.removeWhere { it.text("contactId") == contactId }) Unit }
            while (orders.removeWhere { it.text("email") == email }) Unit
            while (subscriptions.removeWhere { it.text("customerId") == contactId }) Unit
            mapper.createObjectNode().put("status", "SUCCESS").put("message", "Account $email deleted")
        }
        routes.patch("/r/api/profile/auth0/{userId}") { call ->
            val customer = customers.objects().find { it.text("userId") == call.param("userId") } ?: return@patch notFound("User ${call.param("userId")}")
            val body = call.body
            if (body.has("password")) {
                // ModifyPasswordRequest: the old password has to match; a wrong one is refused as ModifyPasswordUseCase reads it.
                if (body.text("oldPassword") != customer.text("password")) return@patch Reply(400, mapper.createObjectNode()
                    .put("error", "Unauthorized").put("message", "The current password is not correct"))
                customer.put("password", body.text("password"))
                null
            } else {
                customer.merge(body, "contactId", "userId", "password", "passport")
                customer.deepCopy().apply { remove("password"); remove("passport") }
            }
        }
    }

    // ---- personalize: clickstream events, enterprise ids, recommendations ----

    private fun registerPersonalize(routes: Routes) {
        routes.post("/r/api/personalize/customerEvents/events/publish") { _ -> events++; null }
        routes.post("/r/api/userEvents/enterpriseId") { call ->
            val identifiers = call.body.path("identifiers").map { it.text("key") to it.text("value") }
            val known = enterpriseIds.objects().find { record ->
                record.text("brandId") == call.body.text("brandId") &&
                    record["identifiers"].any { i -> (i.text("key") to i.text("value")) in identifiers }
            }
            val record = known ?: mapper.createObjectNode().put("enterpriseId", UUID.randomUUID().toString()).put("brandId", call.body.text("brandId"))
                .also { it.putArray("identifiers"); enterpriseIds.add(it) }
            addIdentifiers(record, call.body)
            mapper.createObjectNode().put("enterpriseId", record.text("enterpriseId"))
        }
        routes.get("/r/api/userEvents/enterpriseId/{enterpriseId}") { call ->
            enterpriseIds.objects().find { it.text("enterpriseId") == call.param("enterpriseId") } ?: notFound("Enterprise id ${call.param("enterpriseId")}")
        }
        routes.patch("/r/api/userEvents/enterpriseId/{enterpriseId}") { call ->
            val record = enterpriseIds.objects().find { it.text("enterpriseId") == call.param("enterpriseId") }
                ?: return@patch notFound("Enterprise id ${call.param("enterpriseId")}")
            addIdentifiers(record, call.body)
            mapper.createObjectNode().put("enterpriseId", record.text("enterpriseId"))
        }
        routes.post("/r/api/customer-personalize/graphql") { call -> catalog.answer(call.body) }
    }

    private fun addIdentifiers(record: ObjectNode, body: JsonNode) {
        val list = record["identifiers"] as ArrayNode
        body.path("identifiers").forEach { identifier ->
            list.removeWhere { it.text("key") == identifier.text("key") }
            list.add(identifier)
        }
    }

    // ---- cart: Klarna session of a cart, wine availability ----

    private fun registerCart(routes: Routes) {
        routes.get("/r/api/cart/{cartId}/payment/klarna/session") { call ->
            val cart = carts.objects().find { it.text("cartId") == call.param("cartId") } ?: return@get notFound("Cart ${call.param("cartId")}")
            val lines = cart["items"].flatMap { listOf(it) + it.path("addons") }.mapNotNull { item ->
                val sku = catalog.sku(item.text("partNumber").orEmpty()) ?: return@mapNotNull null
                val unit = Math.round(sku["prices"].last().path("value").asDouble() * 100)
                val quantity = item.path("quantity").asLong(1)
                mapper.createObjectNode().put("name", sku.text("name")).put("quantity", quantity).put("unit_price", unit)
                    .put("total_amount", unit * quantity).put("type", "physical").put("reference", sku.text("partNumber"))
                    .put("image_url", sku.path("image").text("path") + sku.path("image").text("name"))
                    .put("product_url", catalog.byId(sku.text("parentProduct")!!)?.path("seo")?.text("url"))
            }
            mapper.createObjectNode().put("client_token", "klarna-" + cart.text("cartId") + "-" + UUID.randomUUID())
                .put("session_id", UUID.randomUUID().toString())
                .set<ObjectNode>("order_lines", mapper.createArrayNode().addAll(lines))
                .set<ObjectNode>("shipping_address", (cart["shippingAddress"] as? ObjectNode)?.deepCopy()?.apply { retain(fieldNames().asSequence().filterNot { get(it).isNull }.toList()) })
                .set("payment_method_categories", mapper.createArrayNode().add(mapper.createObjectNode()
                    .put("identifier", "pay_later").put("name", "Pay later")
                    .set<ObjectNode>("asset_urls", mapper.createObjectNode().put("descriptive", "").put("standard", ""))))
        }
        // Wine needs a buyer of 21 or more and a product (or a SKU by id) that ships to the zip code's state; an under-age buyer gets
        // a 422 whose message names the age.
        routes.post("/r/api/cart/wine/availability") { call ->
            val body = call.body
            val dob = body.path("dob")
            val born = try {
                LocalDate.of(dob.path("year").asInt(), dob.path("month").asInt(), dob.path("day").asInt())
            } catch (e: Exception) {
                return@post badRequest("A valid date of birth is required")
            }
            if (born.plusYears(21).isAfter(LocalDate.now())) {
                return@post Reply(422, mapper.createObjectNode().put("message", "The recipient must be of legal drinking age (21)"))
            }
            val availability = body.path("items").map { item ->
                val code = item.path("lineItemInfo").text("productCode").orEmpty()
                val zip = item.path("zipCode").text("zip").orEmpty()
                val product = catalog.product(code) ?: catalog.products().find { it.text("partNumber")?.startsWith(code) == true }
                    ?: catalog.skuById(code)
                mapper.createObjectNode().put("productCode", code).put("zipCode", zip)
                    .put("isProductAvailable", product != null && zip.matches(Regex("\\d{5}")) && zip.take(3) !in WINE_CLOSED_ZIP3)
            }
            mapper.createObjectNode().put("ageValid", true).set<ObjectNode>("wineAvailability", mapper.createArrayNode().addAll(availability))
        }
    }

    private companion object {
        /** Three-digit zip prefixes of states that take no wine shipments (Utah, Mississippi). */
        val WINE_CLOSED_ZIP3 = setOf("840", "841", "843", "844", "845", "846", "847", "386", "387", "388", "389", "390", "391", "392", "393", "394", "395", "396", "397")
    }
}
