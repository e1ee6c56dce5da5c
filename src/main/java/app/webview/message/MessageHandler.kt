/*
 * Declares a receiver for WebView messages that returns a Boolean result for each one.
 */
package app.webview.message

interface MessageHandler {
    val targetName: String
    fun handleReceivedMessage(message: WebViewMessage): Boolean
}
