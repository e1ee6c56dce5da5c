package app.resources.types

import app.strings.StringLookup
import com.apollographql.apollo3.api.Optional

/**
 * With no arguments, key and value both take the shared Optional.Absent default.
 */
data class ModelRelevancy(
    val key: Optional<String> = Optional.Absent,
    val value: Optional<String> = Optional.Absent
) {
    /**
     * The separator between key and value comes from StringLookup, not a literal.
     */
    override fun toString(): String = "ModelRelevancy(key=" + key + StringLookup.lookup("9802") + value + ")"
}
