/*
 * Compares the running SDK version with the latest Android version named in the remote
 * configuration, and logs a note to the developer when the configured one is newer. Nothing
 * happens if the configuration, its version entry, or either parse result is missing. Any
 * exception is caught and dropped, so a failed check never reaches the caller.
 */
package updates

import app.sdk.core.di.ParentComponent
import app.config.remote.SemanticVersion
import com.quanenix.mobile.sdk.core.log.logMessage
import app.util.AppInfo
import app.util.WeakReferenceDelegate

/**
 * Checks for updates
 */
internal class UpdateChecker(parentComponent: ParentComponent) : ParentComponent {
    // region ParentComponent overrides

    override var parentComponent: ParentComponent? by WeakReferenceDelegate(parentComponent)

    // endregion

    fun checkLatestVersion() {
        try {
            val latestVersion = configManager?.payload()?.configuration?.sdkVersions?.android
            if (latestVersion != null) {
                val curAppVersionStr = AppInfo.sdkVersionName()

                val curVersion = SemanticVersion.parse(curAppVersionStr)
                val latestVersionFromConfig = SemanticVersion.parse(latestVersion.versionName)
                // compare versions
                if ((curVersion != null && latestVersionFromConfig != null) &&
                    latestVersionFromConfig > curVersion) {
                    notifyUpdate(latestVersionFromConfig, curVersion)
                }
            }
        } catch (e: Throwable) {
            // failures of the version check are ignored
        }
    }

    private fun notifyUpdate(latestVersion: SemanticVersion, currentVersion: SemanticVersion) {
        // notify developer
        val message = "Please consider updating the Klarna In-App SDK to v" +
                "${latestVersion}. Current version: v${currentVersion}."
        logMessage(this, message)
    }
}
