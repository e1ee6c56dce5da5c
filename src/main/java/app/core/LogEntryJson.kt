/*
 * Serializes a log line and its time into a JSONObject. The key for the log text comes from
 * StringLookup, and the time goes under "time".
 */
package app.core

import sdk.api.models.JsonPutSerializable
import org.json.JSONObject
import app.strings.StringLookup

class LogEntryJson(
    private val log: String,
    private val time: Long
) : JsonPutSerializable {
    override fun forJsonPut() =
        JSONObject().put(StringLookup.lookupStringFlagged("998"), log).put("time", time)
}
