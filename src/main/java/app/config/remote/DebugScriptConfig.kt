package app.config.remote

import xe.c_2

data class DebugScriptConfig(
    @c_2("onLoadDebugScriptUrl") val onLoadDebugScriptUrl: String
) {
    /**
     * Prints a WebView label, not the class name, around the URL.
     */
    override fun toString(): String {
        return "WebView(onLoadDebugScriptUrl=$onLoadDebugScriptUrl)"
    }
}
