package app.config.remote

import com.google.gson.annotations.SerializedName

/**
 * Settings for the console and the web view
 */
data class ConsoleWebView(
    @SerializedName("console")
    val console: Console,
    @SerializedName("webview")
    val webView: DebugScriptConfig,
)
