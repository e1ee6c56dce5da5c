/*
 * A value type holding the app's name, id, version name and code, and build type; its text form
 * inserts a ResourceStrings lookup before the build type.
 */
package app.config2

import runtime.strings.ResourceStrings

data class ApplicationInfo(
    val appName: String,
    val applicationId: String,
    val versionName: String,
    val versionCode: Int,
    val buildType: String
) {
    override fun toString(): String =
        "ApplicationInfo(appName=$appName, applicationId=$applicationId, versionName=$versionName, versionCode=$versionCode" +
            ResourceStrings.lookupStringFlagged("7496") + "$buildType)"
}
