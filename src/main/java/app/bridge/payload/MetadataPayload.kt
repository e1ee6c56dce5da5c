/*
 * Builds the "meta" payload attached to a bridge event. create stamps the current timestamp, the
 * analytics session id and the app session id onto the event name and level, and toMap emits them
 * all as strings.
 */
package app.bridge.payload

import app.bridge.BridgeEvents.EventLevel
import app.bridge.Config
import app.sdk.core.di.ParentComponent
import app.strings.StringLookup
import app.util.AppInfo
import app.util.CaseConverter

data class MetadataPayload(
    val timestamp: String?,
    val eventName: String?,
    var sessionId: String?,
    val appSessionId: String,
    val level: EventLevel
) : Payload {

    override val type: String = "meta"

    override fun toMap(): Map<String, String?> {
        // The level enum's name is passed through CaseConverter before it is emitted.
        return mapOf(
            "timestamp" to timestamp,
            "eventName" to eventName,
            "sessionId" to sessionId,
            StringLookup.lookupFlaggedString("14120") to appSessionId,
            "level" to CaseConverter.convert(level.name)
        )
    }

    companion object {
        fun create(eventName: String, level: EventLevel, parentComponent: ParentComponent?): MetadataPayload {
            // sessionId is null when parentComponent or its analyticsManager is null.
            return MetadataPayload(
                timestamp = AppInfo.getTimestamp(),
                eventName = eventName,
                sessionId = parentComponent?.analyticsManager?.getSessionId(),
                appSessionId = Config.getAppSessionId(),
                level = level
            )
        }
    }
}
