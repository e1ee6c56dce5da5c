package app.config.remote

import app.strings.StringLookup
import xe.c_2

internal data class AppOverride(
    @c_2("packageName") val packageName: String?,
    @c_2("os") val os: String?,
    @c_2("version") val version: VersionRange?
) {
    /**
     * The prefix comes from StringLookup, while the field labels are literals.
     */
    override fun toString(): String {
        return StringLookup.get("14747") + packageName + ", os=" + os + ", version=" + version + ")"
    }
}
