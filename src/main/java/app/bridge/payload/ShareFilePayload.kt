/*
 * Describes a file-share request as a "shareFile" payload. toMap includes only the fields that are
 * present and shortens the content and the raw data URI.
 */
package app.bridge.payload

import app.strings.StringLookup
import app.util.DataUri

data class ShareFilePayload(
    val fileName: String?,
    val dataUri: DataUri?,
    val dataUriRawValue: String?
) : Payload {

    override val type: String = "shareFile"

    override fun toMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // Absent values are left out of the map rather than stored as null.
        fileName?.let {
            map[StringLookup.lookupFlaggedString("14301")] = it
        }
        dataUri?.let {
            map["mimeType"] = it.type
            map["base64"] = it.isBase64.toString()
            // take(30) keeps at most the first 30 characters, and shorter content passes through
            // whole.
            map["content"] = it.content.take(30)
        }
        dataUriRawValue?.let {
            map["dataUri"] = it.take(30)
        }
        return map
    }

    companion object {
        fun create(fileName: String?, dataUri: DataUri?, dataUriRawValue: String?): ShareFilePayload {
            return ShareFilePayload(fileName, dataUri, dataUriRawValue)
        }
    }
}
