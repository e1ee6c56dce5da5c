/*
 * Checks whether a version string satisfies a Gson-loaded range. includes parses every value with
 * SemanticVersion.parse and accepts exact matches from equal first. Only then does it apply the
 * gte and lte bounds, and any thrown error gives false.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName

internal data class VersionRange(@field:SerializedName("equal") val equal: ArrayList<String>?, @field:SerializedName("gte") val greaterThanOrEqual: String?, @field:SerializedName("lte") val lessThanOrEqual: String?) {

    fun includes(version: String): Boolean {
        try {
            // Unparsable input fails even when no constraint is set.
            val semVer = SemanticVersion.parse(version) ?: return false
            if(equal.isNullOrEmpty() && greaterThanOrEqual == null && lessThanOrEqual == null) return true // no values set leads to default success
            val equalSemVers = equal?.map { SemanticVersion.parse(it) }
            val lower = SemanticVersion.parse(greaterThanOrEqual)
            val upper = SemanticVersion.parse(lessThanOrEqual)
            if (equalSemVers?.contains(semVer) == true) {
                return true
            } else {
                if(lower != null && upper != null) {
                    // Inverted bounds wrap around: gte 2.0.0 with lte 1.0.0 accepts 2.5.0 and
                    // 0.9.0 but rejects 1.5.0.
                    return if(lower > upper) {
                        semVer >= lower || semVer <= upper
                    } else {
                        semVer >= lower && semVer <= upper
                    }
                } else if(lower != null) {
                    return semVer >= lower
                } else if(upper != null) {
                    return semVer <= upper
                }
            }
        } catch (_:Throwable) { }

        // Reached when only equal entries exist and none matched.
        return false
    }

}
