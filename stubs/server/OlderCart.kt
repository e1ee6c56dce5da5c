// The older program's routes for the cart, checkout, add-ons, delivery dates and payment (com.cyvavia.network and its kin): where the main app's routes
// answer another form, these answer from the same data files and state in the form that the older program's beans read
// (their own Gson names); writes stay in memory.
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import java.security.SecureRandom

internal class OlderCart(private val mapper: ObjectMapper, private val catalog: Catalog, private val state: ObjectNode) {
    private val addresses = Data.read(mapper, "experian.json").toList()
    private val iso3 = mapOf("US" to "USA", "CA" to "CAN")

    /** The card numbers of the tokens that the tokenizer gave out. */
    private val tokens = mutableMapOf<String, String>()
    private val random = SecureRandom()

    private fun refused(status: Int, errorKey: String, message: String) =
        Reply(status, mapper.createObjectNode().put("errorKey", errorKey).put("errorMessage", message).put("message", message))

    private fun luhn(digits: String) = digits.reversed().mapIndexed { i, c ->
        (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it }
    }.sum() % 10 == 0

    /**
     * A token of a card number: as long as it, with the same last four digits and a valid check sum, the rest random, so
     * that the wallet takes it as a card and shows its last four digits; a number the tokenizer has seen keeps its token.
     */
    private fun tokenize(number: String): String {
        tokens.entries.find { it.value == number }?.let { return it.key }
        while (true) {
            val head = (0 until number.length - 5).map { (if (it == 0) 1 + random.nextInt(9) else random.nextInt(10)).toString() }.joinToString("")
            val token = (0..9).map { head + it + number.takeLast(4) }.first { luhn(it) }
            if (token != number && token !in tokens) return token.also { tokens[it] = number }
        }
    }

    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    private fun description(address: JsonNode) =
        listOf("addressLine1", "addressLine2", "locality", "province").mapNotNull { address.text(it)?.takeIf { value -> value.isNotEmpty() } }
            .joinToString(", ") + ", " + address.text("country")

    fun register(routes: Routes) {
        // The card tokenizer (base_url_tokenizer): a card number that passes the check sum is exchanged for its token.
        routes.post("/tokenizer/v1/tokenize") { call ->
            val number = call.body.text("ccNumber").orEmpty().filter { it.isDigit() }
            if (call.body.text("sourceID").isNullOrEmpty()) return@post refused(401, "SOURCE_INVALID", "The source id is missing")
            if (number.length !in 13..19 || !luhn(number)) return@post refused(400, "DATA_INVALID", "The card number is not valid")
            mapper.createObjectNode().put("cyptoccNumber", tokenize(number))
        }
        // The delivery location types that a brand's products go to, as ids and names in step.
        routes.get("/r/api/checkout/location-types") { _ ->
            val types = state.path("locationTypes")
            mapper.createObjectNode().apply {
                putArray("locationIdList").apply { types.forEach { add(it.text("id")) } }
                putArray("locationNameList").apply { types.forEach { add(it.text("name")) } }
            }
        }
        // The delivery time windows that a product can be delivered in on a date, before it is in the cart.
        routes.get("/r/api/cart/delivery/time-windows") { call ->
            catalog.sku(call.query["productCode"].orEmpty())
                ?: return@get refused(404, "ERROR_PRODUCT_NOT_FOUND", "Product ${call.query["productCode"]} not found")
            mapper.createObjectNode().put("isDTWOptionAvaliable", "true").put("successFlag", true)
                .set<ObjectNode>("options", state.path("deliveryTimeWindows").deepCopy())
        }
        // Google Places autocomplete (google_places_api): the addresses with a word starting with each word of the input,
        // in the country that components names.
        routes.get("/maps/api/place/autocomplete/json") { call ->
            val country = call.query["components"]?.substringAfter("country:")?.uppercase()?.let { iso3[it] ?: it }
            val wanted = words(call.query["input"].orEmpty())
            val found = addresses.filter { address ->
                val all = words(listOf("addressLine1", "addressLine2", "locality", "province", "postalCode").joinToString(" ") { address.text(it).orEmpty() })
                (country == null || address.text("country") == country) && wanted.isNotEmpty() && wanted.all { word -> all.any { it.startsWith(word) } }
            }
            mapper.createObjectNode().put("status", if (found.isEmpty()) "ZERO_RESULTS" else "OK").apply {
                putArray("predictions").addAll(found.map { mapper.createObjectNode().put("description", description(it)).put("place_id", it.text("id")) })
            }
        }
        // Address verification (AddressVerificationService): "Verified" when every word of one address of the country
        // (its lines, city, state and zip code) is in the address given, else "None".
        routes.post("/r/api/address/verify") { call ->
            val country = call.body.text("country")?.uppercase()?.let { iso3[it] ?: it }
            val given = words(call.body.text("address").orEmpty()).toSet()
            val verified = addresses.any { address ->
                (country == null || address.text("country") == country) &&
                    words(listOf("addressLine1", "addressLine2", "locality", "province", "postalCode").joinToString(" ") { address.text(it).orEmpty() })
                        .all { it in given }
            }
            mapper.createObjectNode().put("verifyLevel", if (verified) "Verified" else "None")
        }
        // Google Places details (beside autocomplete): a suggested place's parts, as address components by their types.
        routes.get("/maps/api/place/details/json") { call ->
            val address = addresses.find { it.text("id") == call.query["place_id"] }
            mapper.createObjectNode().put("status", if (address == null) "NOT_FOUND" else "OK").apply {
                if (address != null) putObject("result").putArray("address_components").addAll(
                    listOf("addressLine1" to "route", "locality" to "locality", "province" to "administrative_area_level_1", "postalCode" to "postal_code", "country" to "country")
                        .map { (field, type) -> mapper.createObjectNode().put("long_name", address.text(field).orEmpty()).apply { putArray("types").add(type) } })
            }
        }
    }
}
