/*
 * Gson model with a single enabled flag, read from the JSON key enabled.
 */
package app.config.remote

import app.strings.jbf6758ac
import com.google.gson.annotations.SerializedName

internal data class FeatureToggle(@field:SerializedName("enabled") val enabled: Boolean) {

    /**
     * Text is a looked-up prefix string, then the flag, then a closing parenthesis.
     */
    override fun toString(): String = jbf6758ac.k304859ae("14968") + enabled + ")"

}
