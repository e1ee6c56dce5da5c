/*
 * Holds an optional uid for a content item, printed by toString.
 */
package app.content.raw

import androidx.annotation.Keep

@Keep
data class ItemMetadata(
    val uid: String? = null
) {
    override fun toString(): String {
        return "RawMetadata(uid=" + uid + ")"
    }
}
