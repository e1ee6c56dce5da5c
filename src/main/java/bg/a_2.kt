package bg

import app.api.HostEvent
import app.strings.StringLookup
import org.json.JSONObject
import tracker.events.bridge.EventsModule

/**
 * An event of the events module's copy (its callers call it bg.a_2): built from a type ([o]) or a
 * name ([n]), given its values one setter at a time, and sent by [i] through
 * [EventsModule.sendWithEvent]. The setters, by what their callers hand them: [b] user id,
 * [c] currency, [d] description, [e] URI, [f] price, [g] order id, [h] quantity, [j] name,
 * [k] content id, [l] payload.
 */
class a_2 private constructor(private val eventName: String) : HostEvent {

    private val values = JSONObject()

    fun b(userId: String) = put("user_id", userId)

    fun c(currency: String) = put("currency", currency)

    fun d(description: String) = put("description", description)

    fun e(uri: String) = put("uri", uri)

    fun f(price: Double) = put("price", price)

    fun g(orderId: String) = put("order_id", orderId)

    fun h(quantity: Int) = put("quantity", quantity)

    fun j(name: String) = put("name", name)

    fun k(contentId: String) = put("content_id", contentId)

    fun l(payload: JSONObject) = put("payload", payload)

    fun i() {
        EventsModule.getInstance().sendWithEvent(this)
    }

    override fun getName(): String = eventName

    /**
     * Laid out as the events module lays out an event that it builds from a name and a payload.
     */
    override fun getData(): JSONObject =
        JSONObject().put("event_name", eventName).put(StringLookup.lookupStringFlagged("3662"), JSONObject(values.toString()))

    private fun put(key: String, value: Any): a_2 = apply { values.put(key, value) }

    companion object {
        @JvmStatic
        fun o(eventType: c_2): a_2 = a_2(eventType.eventName)

        @JvmStatic
        fun n(eventName: String): a_2 = a_2(eventName)
    }
}
