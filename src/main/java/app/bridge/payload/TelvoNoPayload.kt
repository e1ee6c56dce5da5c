/*
 * Carries a version string as a "telvoNo" payload, built from either a BridgeMessage or a
 * WebViewWrapper.
 */
package app.bridge.payload

import app.message.BridgeMessage
import app.message.WebViewWrapper
import app.strings.StringLookup

data class TelvoNoPayload(val version: String?) : Payload {
    override val type = "telvoNo"

    override fun toMap(): Map<String, String?> = mapOf("version" to version)

    override fun toString(): String = StringLookup.lookupStringFlagged("13970") + version + ")"

    companion object {
        fun fromBridgeMessage(message: BridgeMessage?): TelvoNoPayload {
            // A null message or a null bridgeData both give a null version instead of throwing.
            val version = message?.bridgeData?.let { it.version }
            return TelvoNoPayload(version)
        }

        fun fromVersionMessage(message: WebViewWrapper?): TelvoNoPayload {
            return TelvoNoPayload(version = message?.version)
        }
    }
}
