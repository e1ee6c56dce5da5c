// The older program's routes for orders, account, addresses, subscriptions, reminders and the rest (com.cyvavia.network and its kin): where the main app's routes
// answer another form, these answer from the same data files and state in the form that the older program's beans read
// (their own Gson names); writes stay in memory.
package server

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

internal class OlderAccount(private val mapper: ObjectMapper, private val catalog: Catalog, private val state: ObjectNode) {
    private val orders get() = (state["orders"] as ArrayNode).map { it as ObjectNode }
    private val customers = state["customers"] as ArrayNode
    private val recipients = state["recipients"] as ArrayNode
    private val occasions = state["occasions"] as ArrayNode
    private val occasionTypes = state["reminderOccasions"] as ArrayNode

    /** The reminders that the older program adds, beside the address book's occasions (which the main app keeps). */
    private val reminders = mapper.createArrayNode()
    private var next = 7000

    private fun customer(email: String?) = customers.find { it.text("email") == email } as ObjectNode?

    private fun reminder(code: String?, date: List<String?>, id: String?, firstName: String?, lastName: String?): ObjectNode =
        mapper.createObjectNode().put("customerOccasionCode", code)
            .put("customerOccasionName", occasionTypes.find { it.text("code") == code }?.text("name") ?: code)
            .put("shortDescription", occasionTypes.find { it.text("code") == code }?.text("description") ?: code)
            .put("year", date[0]).put("month", date[1]).put("day", date[2]).put("reminderId", id).apply {
                putArray("contacts").addObject().put("firstName", firstName).put("lastName", lastName)
            }

    fun register(routes: Routes) {
        // The customer's own addresses (the address book's writes add and change them), as they are kept.
        routes.get("/r/api/addressbook/v2/contacts/{contactId}/addresses") { call ->
            mapper.createObjectNode().set<ObjectNode>("addresses", mapper.createArrayNode()
                .addAll((state["addresses"] as ArrayNode).filter { it.text("contactId") == call.param("contactId") }))
        }
        // The orders of an e-mail address, newest first: one a group of brand orders, with all their lines.
        routes.get("/r/api/retention/selfservice/orders") { call ->
            val groups = orders.filter { it.text("email") == call.query["email"] }.groupBy { it.text("orderID") }.values
                .sortedByDescending { it.first().text("orderPlacedDate") }
            mapper.createObjectNode().set<ObjectNode>("orders", mapper.createArrayNode().addAll(groups.map { group ->
                mapper.createObjectNode().put("orderNumber", group.first().text("orderID"))
                    .put("intOrderNumber", group.first().text("intOrderNumber"))
                    .set<ObjectNode>("items", mapper.createArrayNode().apply { group.forEach { addAll(it["items"] as ArrayNode) } })
            }))
        }
        // An order's change (MMOReviewActivity): the brand order's line gets the card message, the delivery date (dd-MMM-yy)
        // and the recipient that the body holds.
        routes.put("/webintegration/pub/bluemix/MMO/orders/{orderNumber}/brandOrders/{brandOrderNumber}/brands/{brandCode}") { call ->
            val body = call.body
            val order = orders.find { it.text("orderNumber") == call.param("brandOrderNumber") }
                ?: return@put Reply(404, mapper.createObjectNode().put("message", "Order ${call.param("brandOrderNumber")} not found"))
            val item = (order["items"].find { it.text("sequenceNumber") == body.text("sequenceNumber") } ?: order["items"].first()) as ObjectNode
            item.put("cardMessage", body.text("message"))
            runCatching { LocalDate.parse(body.text("deliveryDate"), DateTimeFormatter.ofPattern("dd-MMM-yy", Locale.ENGLISH)) }.getOrNull()?.let {
                item.put("deliveryDate", "$it 00:00:00").put("estimatedDeliveryDate", "$it 00:00:00")
            }
            val address = body.path("address")
            item.put("recpFirstName", address.text("firstName")).put("recpLastName", address.text("lastName"))
            (order["recipientProfiles"]?.firstOrNull() as ObjectNode?)?.let { profile ->
                profile.put("firstName", address.text("firstName")).put("lastName", address.text("lastName"))
                val detail = profile["addressDetail"].first() as ObjectNode
                listOf("addressLine1", "addressLine2", "cityName", "state", "zipCode").forEach { detail.put(it, address.text(it)) }
            }
            mapper.createObjectNode().put("status", "SUCCESS").put("orderNumber", order.text("orderNumber"))
        }
        // The customer's profile by contact id, under the names of the profile service's record.
        routes.get("/r/api/customer/{contactId}/details") { call ->
            val customer = customers.find { it.text("contactId") == call.param("contactId") }
                ?: return@get Reply(404, mapper.createObjectNode().put("message", "Customer ${call.param("contactId")} not found"))
            mapper.createObjectNode().put("idPK", customer.text("contactId"))
                .put("displayName", "${customer.text("firstName")} ${customer.text("lastName")}")
                .put("nameGivenNameOne", customer.text("firstName")).put("nameLastName", customer.text("lastName"))
                .put("phoneNumber", customer.text("phoneNumber"))
        }
        // The offers open to a customer: the shop's promotions.
        routes.get("/r/api/offers") { _ -> mapper.createObjectNode().set<ObjectNode>("data", state["promotions"].deepCopy()) }
        // The reminder service's lists by name (OCCASION: the occasions a reminder can be for), in its envelope.
        routes.get("/r/api/reminders/lists/{name}") { call ->
            val items = if (call.param("name") == "OCCASION") occasionTypes.deepCopy() else mapper.createArrayNode()
            mapper.createObjectNode().apply {
                putObject("esbSaltaServiceResponse").putObject("getGenericListResponse").putObject("getGenericListResult")
                    .putObject("list").set<ObjectNode>("item", items)
            }
        }
        // A customer's reminders: the address book's occasions that remind (kept as the main app reads them; their
        // occasion here by its name), and those added here.
        routes.get("/r/api/reminders") { call ->
            val customer = customer(call.query["email"]) ?: return@get mapper.createArrayNode()
            val booked = occasions.filter { it.text("contactId") == customer.text("contactId") && it.path("isRemindMeON").asBoolean() }.map { occasion ->
                val recipient = recipients.find { it.text("rcpId") == occasion.text("rcpId") }
                reminder(occasionTypes.find { it.text("name") == occasion.text("occasionName") }?.text("code"),
                    listOf("dateYYYY", "dateMM", "dateDD").map { occasion.text(it)?.trimStart('0') },
                    occasion.text("occasionId"), recipient?.text("rcpFirstName"), recipient?.text("rcpLastName"))
            }
            val added = reminders.filter { it.text("email") == customer.text("email") }.map { (it.deepCopy() as ObjectNode).apply { remove("email") } }
            mapper.createArrayNode().apply { addObject().putArray("reminders").addAll(booked + added) }
        }
        routes.post("/r/api/reminders") { call ->
            val body = call.body
            customer(body.text("email")) ?: return@post Reply(404, mapper.createObjectNode().put("message", "Customer ${body.text("email")} not found"))
            if (occasionTypes.none { it.text("code") == body.text("occasionCode") }) {
                return@post Reply(400, mapper.createObjectNode().put("message", "Unknown occasion ${body.text("occasionCode")}"))
            }
            val added = reminder(body.text("occasionCode"), listOf(body.text("year"), body.text("month"), body.text("day")), "RM${++next}",
                body.text("firstName"), body.text("lastName")).put("email", body.text("email"))
            reminders.add(added)
            mapper.createObjectNode().put("status", "SUCCESS").put("reminderId", added.text("reminderId"))
        }
        // The store search: the shops of a state (its code or name), or of a zip code's area (its first three digits).
        routes.get("/r/api/stores") { call ->
            val wanted = call.query["state"].orEmpty().trim()
            val zip = call.query["zip"].orEmpty().trim()
            mapper.createArrayNode().addAll(state["stores"].filter { store ->
                (wanted.isNotEmpty() && (store.text("state").equals(wanted, true) || store.text("stateName").equals(wanted, true))) ||
                    (zip.length >= 3 && store.text("zip").orEmpty().startsWith(zip.take(3)))
            }.map { store -> mapper.createObjectNode().put("name", store.text("name")).put("address", store.text("address")).put("phone", store.text("phone")) })
        }
    }
}
