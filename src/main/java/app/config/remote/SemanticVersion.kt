package app.config.remote

import app.strings.StringLookup
import sdk.logging.e
import com.google.gson.annotations.SerializedName

/**
 * A version number made of a major, minor and patch part. This class helps
 * make it a little easier to compare those versions programmatically.
 *
 * <major>.<minor>.<patch>
 */
open class SemanticVersion(
    @SerializedName("major")
    val major: Int,
    @SerializedName("minor")
    val minor: Int = 0,
    @SerializedName("patch")
    val patch: Int = 0,
) : Comparable<SemanticVersion> {

    companion object {
        fun parse(version: String?): SemanticVersion? {
            if (version == null || version.isBlank()) {
                return null
            }

            try {
                // Normalize the input by keeping only digits and dots
                val simple = version.replace("[^0-9.]".toRegex(), "")
                // An empty section, as in "1..2", or an input with no digits fails toInt, as does
                // a part too large for Int; the catch below turns that into null.
                val sections = simple.split(".")
                    .map { it.toInt() }
                    .toMutableList()
                // Missing parts count as 0
                while (sections.size < 3) {
                    sections.add(0)
                }
                return SemanticVersion(
                    major = sections[0],
                    minor = sections[1],
                    patch = sections[2],
                )
            } catch (x: Throwable) {
                e(this, "Failed to parse version \"$version" + StringLookup.get("14370") + "${x.javaClass}: ${x.message}")
                return null
            }
        }
    }

    // The semantic version naturally compares itself to another. So,
    // we make this some variant of positive, negative or zero like the
    // results that you get from a string comparison function
    override fun compareTo(other: SemanticVersion): Int = when {
        // Major decides first; minor and patch only break ties, so 2.0.0 sorts above 1.9.9.
        major > other.major -> 1
        major < other.major -> -1
        minor > other.minor -> 1
        minor < other.minor -> -1
        patch > other.patch -> 1
        patch < other.patch -> -1
        else -> 0
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is SemanticVersion) {
            return false
        }
        return major == other.major && minor == other.minor && patch == other.patch
    }

    /**
     * Built from the same three fields as equals, so equal versions hash alike.
     */
    override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString(): String {
        return "${major}.${minor}.${patch}"
    }
}
