// The older program's routes for its home, search and content screens (issue 27): a suggested place in full, the
// radio and TV offers and their categories; they answer from the same data files as the other routes.
package server

import com.fasterxml.jackson.databind.ObjectMapper

internal class OlderContent(private val mapper: ObjectMapper) {
    private val addresses = Data.read(mapper, "experian.json").toList()

    fun register(routes: Routes) {
        // Google Places' place details (base_url_places): the parts of an address that autocomplete suggested.
        routes.get("/maps/api/place/details/json") { call ->
            val address = addresses.find { it.text("id") == call.query["place_id"] }
                ?: return@get mapper.createObjectNode().put("status", "NOT_FOUND")
            mapper.createObjectNode().put("status", "OK").set<com.fasterxml.jackson.databind.node.ObjectNode>(
                "result", mapper.createObjectNode().put("addressLine1", address.text("addressLine1"))
                    .put("locality", address.text("locality")).put("province", address.text("province"))
                    .put("postalCode", address.text("postalCode")).put("country", address.text("country"))
            )
        }
    }
}
