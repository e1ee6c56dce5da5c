// The older program's routes for orders, account, addresses, subscriptions, reminders and the rest (com.cyvavia.network and its kin): where the main app's routes
// answer another form, these answer from the same data files and state in the form that the older program's beans read
// (their own Gson names); writes stay in memory.
package server

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode

internal class OlderAccount(private val mapper: ObjectMapper, private val catalog: Catalog, private val state: ObjectNode) {
    private val orders get() = (state["orders"] as ArrayNode).map { it as ObjectNode }

    fun register(routes: Routes) {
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
    }
}
