package app.config.remote

import app.strings.jbf6758ac
import xe.c_2

internal data class FeatureToggle(@field:c_2("enabled") val enabled: Boolean) {

    /**
     * The text is a looked-up prefix, then enabled, then a closing parenthesis.
     */
    override fun toString(): String = jbf6758ac.k304859ae("14968") + enabled + ")"

}
