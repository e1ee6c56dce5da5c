/*
 * A three-field input value in which each field defaults to Optional.Absent, so an unset field
 * stays distinct from an explicit null.
 */
package app.resources.types

import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Optional

data class FieldBoost(
        val field: Optional<String?> = Optional.Absent,
        val boost: Optional<Int?> = Optional.Absent,
        val value: Optional<Int?> = Optional.Absent
) {
    /**
     * The opening text comes from ResourceStrings, and the remaining labels are literals.
     */
    override fun toString(): String =
            ResourceStrings.lookupStringFlagged("9690") + field + ", boost=" + boost + ", value=" + value + ")"
}
