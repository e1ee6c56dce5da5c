/*
 * Identifies a web view wrapper by a hash of the wrapper, exposed under the instanceId key.
 */
package app.bridge.payload

import app.sdk.core.bridge.WebViewWrapper
import app.sdk.core.util.hashString

class WebViewWrapperPayload(val wrapperInstanceId: String?) : Payload {
    private val typeName = "webViewWrapper"

    override fun getType(): String {
        return typeName
    }

    override fun toMap(): Map<String, String?> {
        return mapOf("instanceId" to wrapperInstanceId)
    }

    companion object {

        fun fromWebViewWrapper(webViewWrapper: WebViewWrapper?) : WebViewWrapperPayload {
            // The wrapper object itself is hashed, not one of its fields; a null wrapper skips
            // hashing and gives a null instance id.
            return WebViewWrapperPayload(webViewWrapper?.let { hashString(it) })
        }
    }
}
