package ui.greetingcard

import android.content.Context
import android.webkit.JavascriptInterface
import com.fasterxml.jackson.databind.ObjectMapper
import app.resources.R
import app.cart.model2.PersonalizedGreetingCardMessage
import app.strings.jbf6758ac
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CardIsleJsBridge(
    private val cardIsleListener: CardIsleListener
) : KoinComponent {

    private val objectMapper: ObjectMapper by inject()
    private val context: Context by inject()

    // Called by the page once it is ready; answers with the data URL it should initialize with.
    @JavascriptInterface
    fun verifyAndroid(message: String?) {
        // The message argument is not read; the reply goes back through the listener as a
        // javascript: URL.
        cardIsleListener.loadUrl("""
                javascript:appToWebView("{'message':'initialize', 'data':'${context.getString(R.string.url_cardisle_data)}'}")
            """.trimIndent())
    }

    // Receives JSON messages posted by the page and forwards close / design results to the listener.
    @JavascriptInterface
    fun webViewToApp(communication: String?) {
        if (communication == null) return

        try {
            // A JSON null body yields null and is ignored.
            val message = objectMapper.readValue(communication, PersonalizedGreetingCardMessage::class.java) ?: return
            val text = message.message
            // First match wins, so text matching both checks only closes.
            when {
                text.contains(jbf6758ac.k304859ae("11854")) -> {
                    cardIsleListener.onGreetingCardClose()
                }
                text.contains("card designed") -> {
                    cardIsleListener.onGreetingCardSelected(message.personalizedGreetingCardData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
