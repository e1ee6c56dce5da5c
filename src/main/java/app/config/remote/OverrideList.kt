/*
 * Narrows a list of remote config overrides to those whose conditions match the running app, then
 * reads settings from the ones that remain. getApplicableOverrides checks the app, OS, SDK and
 * integration conditions of each override against values that default to AppInfo. It returns a new
 * OverrideList and leaves the receiver unchanged. Reading the properties on that filtered list
 * gives only the settings of matching overrides.
 */
package app.config.remote

import app.strings.StringLookup
import checkout.LoggingLevel
import com.quanenix.mobile.sdk.core.SdkIntegration
import com.quanenix.mobile.sdk.core.io.configuration.ConsolePrivacy
import app.util.AppInfo
import com.quanenix.mobile.sdk.core.util.normalize

internal class OverrideList : ArrayList<ConfigOverride?>() {

    /**
     * A null or empty condition group passes. Otherwise at least one entry in it must match, and a
     * null field on an entry matches anything.
     */
    fun getApplicableOverrides(
        packageName: String? = AppInfo.packageName,
        sdkVariant: String? = AppInfo.sdkVariant,
        appVersion: String? = AppInfo.appVersion,
        osVersion: String? = AppInfo.osVersion,
        sdkVersion: String? = AppInfo.sdkVersion,
        integration: SdkIntegration?
    ): OverrideList {
        val current = OverrideList()
        for (override in filterNotNull()) {
            // The same lookup runs for every override, and its result stands for the running OS in
            // the os and name comparisons below.
            val currentOs = StringLookup.get("14841")
            // An override whose conditions fail to evaluate is left out
            try {
                val condition = override.condition

                val appOverrides = condition?.appOverrides?.filterNotNull()
                val hasAppPackage = appOverrides.isNullOrEmpty() ||
                        appOverrides.any { app ->
                            val appPackageName = app.packageName?.normalize()
                            // A null packageName argument fails any entry that names a package,
                            // because a non-null name never equals null.
                            if (appPackageName != null && appPackageName != packageName?.normalize()) return@any false
                            val os = app.os?.normalize()
                            if (os != null && os != currentOs) return@any false
                            val version = app.version
                            return@any version == null || version.includes(appVersion)
                        }

                val osOverrides = condition?.osOverrides?.filterNotNull()
                val hasOs = osOverrides.isNullOrEmpty() ||
                        osOverrides.any { os ->
                            val name = os.name?.normalize()
                            if (name != null && name != currentOs) return@any false
                            val version = os.version
                            return@any version == null || version.includes(osVersion)
                        }

                val sdkOverrides = condition?.sdkOverrides?.filterNotNull()
                val hasSdk = sdkOverrides.isNullOrEmpty() ||
                        sdkOverrides.any { sdk ->
                            val variant = sdk.variant?.normalize()
                            if (variant != null && variant != sdkVariant?.normalize()) return@any false
                            val os = sdk.os?.normalize()
                            if (os != null && os != currentOs) return@any false
                            val version = sdk.version
                            return@any version == null || version.includes(sdkVersion)
                        }

                val integrationOverrides = condition?.integrationOverrides?.filterNotNull()
                val hasIntegration = integrationOverrides.isNullOrEmpty() ||
                        integrationOverrides.any { integrationType ->
                            return@any integrationType == integration?.type?.value
                        }

                // All four groups must pass. For example, no app or OS entries, one SDK entry with
                // only a version whose includes check holds, and no integrations gives true for
                // each group, so the override is kept.
                if (hasAppPackage && hasOs && hasSdk && hasIntegration) current.add(override)
            } catch (ignored: Throwable) {
            }
        }
        return current
    }

    /**
     * Computed again on each read. The first override in list order that sets a value wins, and
     * null means that none does.
     */
    val analyticsLevelOverride: AnalyticsLogLevel?
        get() = mapNotNull {
            it?.override?.analytics?.level
        }.firstOrNull()

    val consoleLevelOverride: LoggingLevel?
        get() = mapNotNull {
            it?.override?.console?.level
        }.firstOrNull()

    /**
     * Unlike the single-value properties, these lists are joined across all overrides, so
     * duplicates are kept.
     */
    val analyticBlockEventsOverride: List<String>
        get() = mapNotNull {
            it?.override?.analytics?.blockEvents
        }.flatten()

    val analyticsForceLogEventsOverride: List<String>
        get() = mapNotNull {
            it?.override?.analytics?.forceLogEvents
        }.flatten()

    val consoleAccessOverride: ConsolePrivacy?
        get() = mapNotNull {
            it?.override?.console?.privacy
        }.firstOrNull()

    /**
     * The same first-wins rule applies, so a false from an earlier override hides a true from a
     * later one.
     */
    val disabledOverride: Boolean?
        get() = mapNotNull {
            it?.override?.disabled
        }.firstOrNull()
}
