package app.config.remote

import xe.c_2

/**
 * Settings for the console and the web view
 */
data class ConsoleWebView(
    @c_2("console")
    val console: Console,
    @c_2("webview")
    val webView: DebugScriptConfig,
)
