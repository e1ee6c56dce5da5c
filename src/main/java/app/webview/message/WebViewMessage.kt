/*
 * Holds one WebView message: its action, sender and receiver names, a short id and string
 * parameters. The optional wrapper field is marked transient, so Java serialization leaves it out.
 */
package app.webview.message

import app.sdk.core.wrapper.WebViewWrapper
import app.strings.ResourceStrings
import app.util.RandomUtils
import kotlin.jvm.Transient

data class WebViewMessage(
    val action: String,
    val sender: String,
    val receiver: String,
    val messageId: String,
    val params: Map<String, String>,
    @Transient var wrapper: WebViewWrapper? = null
) {

    companion object {
        // Short message id: the first characters of a random UUID
        fun generateMessageId(): String =
            RandomUtils.instance.randomUuid().toString().take(MESSAGE_ID_LENGTH)

        /**
         * Seven characters always fall inside the first eight-hex-digit group of a UUID string.
         */
        private const val MESSAGE_ID_LENGTH = 7
    }

    override fun toString(): String {
        // The label text placed before messageId comes from a resource lookup, not a literal.
        return "WebViewMessage(action=${action}, sender=${sender}, receiver=${receiver}${ResourceStrings.lookup("14672")}${messageId}, params=${params}, wrapper=${wrapper})"
    }
}
