/*
 * A WeakReference whose equality and hash follow its referent, so references to equal objects
 * match.
 */
package app.util

import java.lang.ref.WeakReference

internal class WeakValueRef<T>(referent: T) : WeakReference<T>(referent) {

    override fun equals(other: Any?): Boolean {
        return if (other is WeakReference<*>) {
            val key = get()
            // Referents are compared by equality
            key == other.get()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        val key = get()
        // Once the referent is collected, the hash falls back to this reference's own hash.
        return key?.hashCode() ?: super.hashCode()
    }

}
