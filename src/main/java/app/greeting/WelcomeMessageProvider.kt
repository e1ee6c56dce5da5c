/*
 * Turns an hour of day into a greeting string by filling one shared welcome template with a
 * morning, afternoon or evening word; Resources are pulled lazily from Koin on first use.
 */
package app.greeting

import android.content.res.Resources
import app.resources.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WelcomeMessageProvider : KoinComponent {
    private val resources by inject<Resources>()

    /**
     * The bands are inclusive, so 10 gives morning, 11 afternoon and 22 evening, while 23 through
     * 4, and any value outside 0..23, get the plain welcome label.
     */
    operator fun invoke(currentHour : Int): String {
       return when (currentHour) {
            in 5..10 -> {
                resources.getString(R.string.user_greeting_welcome_message, resources.getString(R.string.welcome_message_morning))
            }

            in 11..16 -> {
                resources.getString(R.string.user_greeting_welcome_message, resources.getString(R.string.welcome_message_afternoon))
            }

            in 17..22 -> {
                resources.getString(R.string.user_greeting_welcome_message, resources.getString(R.string.welcome_message_evening))
            }

            else -> {
                resources.getString(R.string.lbl_welcome)
            }
        }
    }
}
