package app.util

import app.strings.StringLookup

/**
 * Used to convert given url in string to embedded url.
 */
internal object EmbeddedUrlBuilder {

	/**
	 * Used to build embedded url with parameters. Returned url will be as follows:
	 * <prefix>url&noreload=true&embedded=true
	 */
	internal fun buildEmbeddedUrl(url: String): String {
		// url is inserted as given, with no encoding, and the two flags are appended after it with
		// "&".
		return "${StringLookup.lookupStringFlagged("15135")}$url" +
			"&noreload=true&embedded=true"
	}

}
