/*
 * Copies a WebView message's fields into an analytics payload; toMap flattens the nested params
 * map into top-level entries so the result stays a flat string map.
 */
package app.bridge.payload

import app.strings.StringLookup
import app.webview.message.WebViewMessage

data class WebViewMessagePayload(
    val action: String?,
    val sender: String?,
    val receiver: String?,
    val params: Map<String, String>?,
    val id: String?
) : AnalyticsPayload {
    private val type = "webViewMessage"

    companion object {
        /**
         * A null message yields a payload with every field null.
         */
        fun fromMessage(message: WebViewMessage?): WebViewMessagePayload =
            WebViewMessagePayload(
                action = message?.action,
                sender = message?.sender,
                receiver = message?.receiver,
                params = message?.params,
                id = message?.messageId
            )
    }

    /**
     * An empty params map is treated like a null one, so both give a single params entry with a
     * null value.
     */
    override fun toMap(): Map<String, String?> {
        val map = mutableMapOf(
            "action" to action,
            "sender" to sender,
            StringLookup.lookupStringFlagged("14375") to id,
            "receiver" to receiver
        )

        // Each param becomes its own "param-" prefixed entry; without params a null "params" entry is added
        params?.takeIf { it.isNotEmpty() }?.let { params ->
            for (p in params) {
                // The prefix keeps param keys apart from the plain keys: a param named action is
                // stored as param-action and leaves the action entry intact.
                map["param-${p.key}"] = p.value
            }
        } ?: map.set("params", null)

        return map
    }

    override fun getType(): String = type

    override fun toString(): String =
        "WebViewMessagePayload(action=$action${StringLookup.lookupStringFlagged("14376")}$sender, receiver=$receiver, " +
            "params=$params, id=$id)"
}
