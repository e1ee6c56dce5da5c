/*
 * Models a load as loading, loaded, empty or failed. Loaded returns itself as lastLoaded, Empty
 * has none, and Loading and Error keep the Loaded value they were given, so older data stays
 * available while reloading or after a failure.
 */
package app.support

import app.strings.StringLookup

sealed class LoadState<out T> {

    data class Loading<out T>(
        override val lastLoaded: Loaded<T>?
    ) : LoadState<T>() {
        override fun toString(): String {
            return "${StringLookup.lookup("12042")}$lastLoaded)"
        }
    }


    data class Loaded<out T>(val value: T) : LoadState<T>() {
        override fun toString(): String {
            return "${StringLookup.lookup("12026")}$value)"
        }

        override val lastLoaded: Loaded<T> get() = this
    }

    object Empty : LoadState<Nothing>() {
        override val lastLoaded: Loaded<Nothing>? get() = null
    }

    data class Error<out T>(
        val error: Exception,
        override val lastLoaded: Loaded<T>?
    ) : LoadState<T>() {
        override fun toString(): String {
            return "${StringLookup.lookup("12015")}$error, lastLoaded=$lastLoaded)"
        }
    }

    abstract val lastLoaded: Loaded<T>?

    val lastLoadedValue: T? get() = lastLoaded?.value
}
