/*
 * Implements ConfigSource with fixed release values plus three values read at run time: the app
 * name from string resources, the flavor flag from AppFlavor on each read, and applicationId from
 * StringLookup once at construction.
 */
package app.support

import android.content.res.Resources
import app.resources.BuildConfig
import app.resources.R
import app.config2.ApplicationInfo
import app.config2.AppConfig as ConfigSource
import app.strings.StringLookup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppConfig : ConfigSource, KoinComponent {

    /**
     * Resolved from Koin on first use, so a Resources binding must exist before applicationInfo is
     * first read.
     */
    private val resources: Resources by inject()

    override val applicationInfo: ApplicationInfo
        get() =
            ApplicationInfo(
                appName = resources.getString(R.string.app_name),
                applicationId = "com.example.androidapp2",
                versionName = "21.2.1",
                versionCode = BuildConfig.VERSION_CODE,
                buildType = "release"
            )

    override val isDebug: Boolean
        get() = false

    override val is18F: Boolean
    	get() = AppFlavor.isFlowersApp()

	override val isUseAuthentication: Boolean
		get() = false

    override val applicationId: String = StringLookup.lookupStringFlagged("11639")

}
