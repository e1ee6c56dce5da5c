// The older program's routes for orders, account, addresses, subscriptions, reminders and the rest (com.cyvavia.network and its kin): where the main app's routes
// answer another form, these answer from the same data files and state in the form that the older program's beans read
// (their own Gson names); writes stay in memory.
package server

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode

internal class OlderAccount(private val mapper: ObjectMapper, private val catalog: Catalog, private val state: ObjectNode) {
    fun register(routes: Routes) {
    }
}
