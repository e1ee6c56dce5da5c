/*
 * Records a fullscreen transition as an old and a new state, built through create and exposed as a
 * two-entry map.
 */
package app.bridge.payload

import app.strings.StringLookup

data class MovingFullscreenPayload(
    val oldState: String?,
    val newState: String?
) : Payload {

    private val typeName = "movingFullscreen"

    override fun getType(): String {
        return typeName
    }

    /**
     * Both keys are always emitted, nulls included; the new-state key comes from StringLookup on
     * each call.
     */
    override fun toMap(): Map<String, String?> {
        return mapOf(
            "oldState" to oldState,
            StringLookup.lookupStringFlagged("14149") to newState
        )
    }

    companion object {

        fun create(oldState: String?, newState: String?): MovingFullscreenPayload {
            return MovingFullscreenPayload(oldState, newState)
        }
    }
}
