// Part of the local stand-in for the shop's servers (see LocalServer): the address search behind key_experian_base_url
// (app.api.StreetAddressService): type-ahead search, formatting a chosen suggestion, and verifying an address, over
// the addresses in data/experian.json; and the place that a zip code names.
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import java.net.URLEncoder

internal class Experian(private val mapper: ObjectMapper) {
    private val addresses = Data.read(mapper, "experian.json").toList()

    private val iso3 = mapOf("US" to "USA", "CA" to "CAN")

    private fun country(code: String?) = code?.uppercase()?.let { iso3[it] ?: it }

    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    private fun line(address: JsonNode) = listOf("addressLine1", "addressLine2", "locality", "province", "postalCode")
        .mapNotNull { address.text(it)?.takeIf { value -> value.isNotEmpty() } }.joinToString(" ")

    /** The addresses of a country that have a word starting with each word asked for. */
    private fun find(text: String, countryCode: String?, city: String? = null) = addresses.filter { address ->
        val all = words(line(address))
        (countryCode.isNullOrBlank() || address.text("country") == country(countryCode)) &&
            (city.isNullOrBlank() || address.text("locality").equals(city, ignoreCase = true)) &&
            words(text).let { it.isNotEmpty() && it.all { word -> all.any { it.startsWith(word) } } }
    }

    private fun suggestion(address: JsonNode) =
        "${address.text("addressLine1")}${address.text("addressLine2")?.takeIf { it.isNotEmpty() }?.let { " $it" } ?: ""}, " +
            "${address.text("locality")} ${address.text("province")} ${address.text("postalCode")}"

    fun register(routes: Routes) {
        routes.get("/capture/address/v2/search") { call ->
            val found = find(call.query["query"].orEmpty(), call.query["country"], call.query["city"])
            val take = call.query["take"]?.toIntOrNull()?.coerceAtLeast(1) ?: 7
            mapper.createObjectNode().put("total_matches", found.size).put("count", minOf(take, found.size)).apply {
                putArray("results").addAll(found.take(take).map { address ->
                    mapper.createObjectNode().put("suggestion", suggestion(address)).put(
                        "format",
                        "http://${LocalServer.HOST}:${LocalServer.PORT}/capture/address/v2/format?country=${address.text("country")}&id=" +
                            URLEncoder.encode(address.text("id"), "UTF-8")
                    )
                })
            }
        }
        routes.get("/capture/address/v2/format") { call ->
            val address = addresses.find { it.text("id") == call.query["id"] }
                ?: return@get Reply(404, mapper.createObjectNode().put("message", "No address ${call.query["id"]}"))
            mapper.createObjectNode().apply {
                putArray("address").addAll(listOf("addressLine1", "addressLine2", "addressLine3", "locality", "province", "postalCode").map {
                    mapper.createObjectNode().put(it, address.text(it))
                } + listOf(mapper.createObjectNode().put("country", address.text("countryName"))))
                putArray("components").addAll(listOf(
                    mapper.createObjectNode().put("subBuilding1", address.text("subBuilding1")),
                    mapper.createObjectNode().put("locality1", address.text("locality")),
                    mapper.createObjectNode().put("postalCode", address.text("postalCode")),
                    mapper.createObjectNode().put("countryISO1", address.text("country")),
                ))
                putObject("metadata").putObject("address_classification").put("delivery_type", address.text("deliveryType"))
            }
        }
        // The place that a zip code names (app.api.CartService.validateZipCode): its state, cities and local time.
        routes.get("/r/api/cart/zipcode/{zipCode}") { call ->
            val zip = call.param("zipCode").orEmpty()
            val found = addresses.filter { it.text("postalCode").equals(zip, ignoreCase = true) }
            val first = found.firstOrNull() ?: return@get Reply(404, mapper.createObjectNode().put("message", "Zip code $zip not found"))
            val zone = java.time.ZoneId.of(first.text("timeZone"))
            mapper.createObjectNode().put("zipCode", first.text("postalCode"))
                .put("country", first.text("country"))
                .put("state", first.text("province")).put("time", java.time.LocalDateTime.now(zone).withNano(0).toString())
                .put("timeZone", zone.id).apply {
                    putObject("cityList").putArray("city").apply { found.mapNotNull { it.text("locality") }.distinct().forEach { add(it) } }
                }
        }
        routes.post("/address/search/v1") { call ->
            val lines = call.body.path("components").path("unspecified").joinToString(" ") { it.asText() }
            val found = find(lines, call.body.text("country_iso"))
            val confidence = when (found.size) { 0 -> "No matches"; 1 -> "Verified match"; else -> "Multiple matches" }
            // The result node stands under the key that AddressRepositoryImpl reads it by (a hidden string, 8749).
            mapper.createObjectNode().set<ObjectNode>("8749", mapper.createObjectNode().put("confidence", confidence).apply {
                putArray("suggestions").addAll(found.map { mapper.createObjectNode().put("text", suggestion(it)).put("global_address_key", it.text("id")) })
            })
        }
    }
}
