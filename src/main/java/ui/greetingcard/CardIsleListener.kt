/*
 * Callbacks the card web bridge uses to report a chosen card or a close, and to load script URLs.
 */
package ui.greetingcard

import app.cart.model2.PersonalizedGreetingCardMessage.GreetingCardData

interface CardIsleListener {
    fun onGreetingCardSelected(cardIOData: GreetingCardData?)
    fun onGreetingCardClose()
    fun loadUrl(url: String)
}
