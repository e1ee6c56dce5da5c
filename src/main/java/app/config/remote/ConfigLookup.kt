/*
 * Extension lookup that picks one AlternativeUrl from a list by endpoint, environment and region
 * names.
 */
package app.config.remote

import com.quanenix.mobile.sdk.core.io.configuration.config.ConfigConstants
import com.quanenix.mobile.sdk.core.io.configuration.config.ConfigConstants.EndpointConfig
import com.quanenix.mobile.sdk.core.io.configuration.config.ConfigConstants.EnvironmentConfig
import com.quanenix.mobile.sdk.core.io.configuration.config.ConfigConstants.RegionConfig

/**
 * Gets the Alternative Url config that matches the specified [alternative], [environment]
 * and [region] values, or the fallback one if none matches
 */
internal fun ArrayList<AlternativeUrl>.findMatching(
    alternative: EndpointConfig? = ConfigConstants.DEFAULT_ALTERNATIVE,
    environment: EnvironmentConfig? = ConfigConstants.DEFAULT_ENVIRONMENT,
    region: RegionConfig? = ConfigConstants.DEFAULT_REGION
): AlternativeUrl? {
    // Callers may pass explicit nulls, which skip the default parameter values, so each one is
    // resolved again here.
    val alternativeKey = alternative ?: ConfigConstants.DEFAULT_ALTERNATIVE
    val environmentKey = environment ?: ConfigConstants.DEFAULT_ENVIRONMENT
    val regionKey = region ?: ConfigConstants.DEFAULT_REGION
    // The first entry in list order whose three name lists all contain the keys wins. Otherwise
    // the first entry marked isFallback is returned, and null if there is none, as with an empty
    // list.
    return firstOrNull { alternativeUrl: AlternativeUrl ->
        alternativeUrl.alternatives.contains(alternativeKey.configName) &&
                alternativeUrl.environments.contains(environmentKey.configName) &&
                alternativeUrl.regions.contains(regionKey.configName)
    } ?: firstOrNull { alternativeUrl: AlternativeUrl -> alternativeUrl.isFallback }
}
