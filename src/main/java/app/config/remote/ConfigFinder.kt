/*
 * Linear search of a UrlGroup list by the configName of a named config.
 */
package app.config.remote

import app.vendor.mobile.sdk.core.io.config.model.ConfigConstants
import java.util.ArrayList

internal fun ArrayList<UrlGroup>.findFeatureByName(named: ConfigConstants.NamedConfig): UrlGroup? {
    for (featureConfig in this) {
        // The first equal name wins, so any later duplicates are never returned.
        if (featureConfig.name == named.configName) {
            return featureConfig
        }
    }
    return null
}
