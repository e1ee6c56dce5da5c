/*
 * Holds the debug script URL that Gson reads from remote config, with a fixed toString format.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName

data class DebugScriptConfig(
    @SerializedName("onLoadDebugScriptUrl") val onLoadDebugScriptUrl: String
) {
    override fun toString(): String {
        return "WebView(onLoadDebugScriptUrl=$onLoadDebugScriptUrl)"
    }
}
