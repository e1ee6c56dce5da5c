package app.util

import sdk.logging.error
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser

internal object JsonSerializer {

    /**
     * Each instance is built on first use and then reused. The default lazy is synchronized, so
     * concurrent first calls build only one.
     */
    private val gsonLazy = lazy { createGson().create() }

    private val gsonPrettyLazy = lazy { createGson().setPrettyPrinting().create() }

    internal fun gson(): Gson {
        return gsonLazy.value
    }

    internal fun gsonPretty(): Gson {
        return gsonPrettyLazy.value
    }

    private fun createGson(): GsonBuilder
        = GsonBuilder().disableHtmlEscaping()

    /**
     * By default, the compact Gson instance is used.
     * To enable pretty printing, use [pretty] parameter.
     */
    internal fun <T> toJson(src: T, pretty: Boolean = false): String {
        val gson = if (pretty) gsonPretty() else gson()
        // Anything thrown here reaches the caller. toJsonOrNull catches it instead.
        return gson.toJson(src)
    }

    /**
     * Returns null instead of throwing on any failure, and the error is only logged.
     */
    internal fun parseJson(json: String): JsonElement? {
        var result: JsonElement? = null
        try {
            result = JsonParser().parse(json)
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
            result = gson.toJson(src)
        } catch (e: Throwable) {
            error("Failed to serialize object to string with Gson: ${e.message}")
        }
        return result
    }
}
