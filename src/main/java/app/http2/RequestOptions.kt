/*
 * Mutable per-request settings whose method is fixed at creation and whose parameters and headers
 * HttpClient reads when it builds each request.
 */
package app.http2

class RequestOptions(val method: HttpMethod) {
    val parameters: MutableMap<String, Any> = mutableMapOf()
    val headers: MutableMap<String, String> = mutableMapOf()
}
