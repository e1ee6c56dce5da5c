/*
 * Pairs an SDK integration with a replaceable checkout configuration that starts from defaults.
 */
package options

import checkout.options.CheckoutConfig
import com.quanenix.mobile.sdk.core.SdkIntegration

class OptionsController(val integration: SdkIntegration) {
    var store = CheckoutConfig()
}
