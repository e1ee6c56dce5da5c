/*
 * Holds an HTTP request description as plain strings and converts it to and from a parameter map.
 * create reads each field from a map, and params writes back only the non-null ones, so absent
 * fields drop out instead of mapping to null.
 */
package app.bridge.payload

import app.strings.ResourceStrings

class HttpRequestPayload internal constructor(
    val url: String?,
    val method: String?,
    val followRedirects: String?,
    val headers: String?,
    val timeout: String?,
) : BridgePayload {
    override val type = "httpRequest"
    /**
     * create reads url under the literal "url", but this writes it under a looked-up key, and
     * followRedirects the other way round; with only url and method set, the result has two
     * entries.
     */
    override fun params(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        url?.let { params[ResourceStrings.lookupStringFlagged("14566")] = url }
        method?.let { params["method"] = method }
        followRedirects?.let { params["followRedirects"] = followRedirects }
        headers?.let { params["headers"] = headers }
        timeout?.let { params["timeout"] = timeout }
        return params
    }

    companion object {
        fun create(params: Map<String, String?>) = HttpRequestPayload(
            url = params["url"],
            method = params["method"],
            followRedirects = params[ResourceStrings.lookupStringFlagged("14544")],
            headers = params["headers"],
            timeout = params["timeout"],
        )
    }
}
