/*
 * Carries an HTTP response's status, headers and message as strings, filled from a parameter map
 * by fromParams and flattened by toMap.
 */
package app.bridge.payload

import app.strings.StringLookup

class HttpResponsePayload(val status: String?, val headers: String?, val message: String?) :
    Payload {
    private val typeName = "httpResponse"

    override fun getType(): String {
        return typeName
    }

    override fun toMap(): Map<String, String?> {
        // Null fields are left out entirely, so a payload built from only status=200 maps to a
        // single entry under the looked-up status key.
        return buildMap {
            status?.let { put(StringLookup.lookupStringFlagged("14622"), it) }
            headers?.let { put("headers", it) }
            message?.let { put("message", it) }
        }
    }

    companion object {
        /**
         * Missing keys become null fields and any extra keys are ignored.
         */
        fun fromParams(params: Map<String, String>): HttpResponsePayload {
            return HttpResponsePayload(
                status = params["status"],
                headers = params["headers"],
                message = params["message"]
            )
        }
    }
}
