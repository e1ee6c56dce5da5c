/*
 * Splits a "data:" URI at its comma into media type, payload and a base64 flag; parse returns null
 * for null input, no "data:" prefix, or any comma count other than one.
 */
package app.util

import app.strings.StringLookup

class DataUri private constructor(val type: String, val content: String, val isBase64: Boolean) {

	companion object Factory {
		fun parse(uri: String?): DataUri? {
			uri ?: return null
			val uriParts = uri.split(",")
			if (uriParts.size != 2 || !uriParts[0].startsWith("data:")) return null

			val mediaType = uriParts[0].withoutPrefix("data:")
			val data = uriParts[1]

			var contentTypes = mediaType
			var isBase64 = false
			if (mediaType.contains(";base64")) {
				contentTypes = mediaType.split(StringLookup.lookupStringFlagged("14862"))[0]
				isBase64 = true
			}

			contentTypes = contentTypes.ifBlank { "*/*" }

			return DataUri(type = contentTypes, content = data, isBase64 = isBase64)
		}
	}

}
