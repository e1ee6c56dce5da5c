/*
 * Browser identity data with a default name, whose toString prints all three fields.
 */
package app.webview

data class BrowserDetails(
    val name: String = "android_web_view",
    val version: String?,
    val type: String?
) {
    override fun toString(): String {
        return "BrowserDetails(name=$name, version=$version, type=$type)"
    }
}
