/*
 * Supplies AppConfig values, mostly read from string resources through a Koin-injected Resources
 * when the object is built.
 */
package app.network

import android.content.res.Resources
import app.resources.R
import app.network.constants.AppConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NetworkConstants : AppConfig, KoinComponent {

    /**
     * The property initialisers below read this while the object is being built, so Koin must
     * already provide Resources before NetworkConstants is created.
     */
    private val resources: Resources by inject()

    override val apolloServerUrl: String =
        resources.getString(R.string.key_apollo_content_stack_url)

    /**
     * This is the only value set in code rather than read from resources.
     */
    override val brand: String = "examplebrand"

    override val env: String =
        resources.getString(R.string.key_apollo_content_stack_environment)

    override val keyCartBaseUrl: String =
        resources.getString(R.string.key_cart_base_url)

    override val sourceApp: String =
        resources.getString(R.string.key_cart_header_source_app)

    override val device: String =
        resources.getString(R.string.key_cart_header_device)
}
