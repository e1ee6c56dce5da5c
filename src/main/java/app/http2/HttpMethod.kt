/*
 * Closed set of request methods whose toString gives the name that HttpClient passes to OkHttp,
 * and only Get puts parameters in the query string.
 */
package app.http2

import app.strings.jbf6758ac

sealed class HttpMethod {
    object Get : HttpMethod()
    object Submit : HttpMethod()
    object Patch : HttpMethod()
    object Delete : HttpMethod()

    override fun toString(): String = when (this) {
        Get -> "GET"
        Submit -> jbf6758ac.k304859ae("4894")
        Patch -> "PATCH"
        Delete -> "DELETE"
    }
}
