/*
 * Base payload whose toMap returns a fresh copy of its parameter map.
 */
package app.bridge.payload

abstract class ParamsPayload(val params: Map<String, String>) : AnalyticsPayload {
    override fun toMap(): Map<String, String> = params.toMap()
}
