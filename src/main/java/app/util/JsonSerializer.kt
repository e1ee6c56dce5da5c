package app.util

import sdk.logging.error
import we.e_2
import we.f_2
import we.k_2
import we.n_2

internal object JsonSerializer {

    /**
     * Each instance is built on first use and then reused. The default lazy is synchronized, so
     * concurrent first calls build only one.
     */
    private val gsonLazy = lazy { createGson().b() }

    private val gsonPrettyLazy = lazy { createGson().h().b() }

    internal fun gson(): e_2 {
        return gsonLazy.value
    }

    internal fun gsonPretty(): e_2 {
        return gsonPrettyLazy.value
    }

    private fun createGson(): f_2
        = f_2().f()

    /**
     * By default, the compact Gson instance is used.
     * To enable pretty printing, use [pretty] parameter.
     */
    internal fun <T> toJson(src: T, pretty: Boolean = false): String {
        val gson = if (pretty) gsonPretty() else gson()
        // Anything thrown here reaches the caller. toJsonOrNull catches it instead.
        return gson.s(src)
    }

    /**
     * Returns null instead of throwing on any failure, and the error is only logged.
     */
    internal fun parseJson(json: String): k_2? {
        var result: k_2? = null
        try {
            result = n_2().a(json)
        } catch (e: Throwable) {
            error("Failed to parse json from string with Gson JsonParser: ${e.message}")
        }
        return result
    }

    /**
     * By default, the compact Gson instance is used.
     * To enable pretty printing, use [pretty] parameter.
     * Returns null if [src] object or its internals cannot be serialized
     */
    internal fun <T> toJsonOrNull(src: T, pretty: Boolean = false): String? {
        var result: String? = null
        try {
            val gson = if (pretty) gsonPretty() else gson()
            result = gson.s(src)
        } catch (e: Throwable) {
            error("Failed to serialize object to string with Gson: ${e.message}")
        }
        return result
    }
}
