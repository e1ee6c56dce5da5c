package app.resources.types

import app.strings.StringLookup
import s3.i0_2

/**
 * With no arguments, key and value both take the shared i0_2.a_2.b default.
 */
data class ModelRelevancy(
    val key: i0_2<String> = i0_2.a_2.b,
    val value: i0_2<String> = i0_2.a_2.b
) {
    /**
     * The separator between key and value comes from StringLookup, not a literal.
     */
    override fun toString(): String = "ModelRelevancy(key=" + key + StringLookup.lookup("9802") + value + ")"
}
