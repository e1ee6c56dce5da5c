/*
 * Contract that HttpClient implements: one blocking load per URL and RequestOptions, returning a
 * LoadResult.
 */
package app.http2

import java.io.IOException

interface Loader {
    @Throws(IOException::class)
    fun load(url: String, options: RequestOptions): LoadResult
}
