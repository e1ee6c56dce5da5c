/*
 * Chainable request contract: header and parameter setters return the builder, then the request
 * runs through enqueue with a ResultCallback or through execute, which may throw ApiError.
 */
package app.http2

import callback.ResultCallback
import sdk.client.api.ApiError

interface RequestBuilder<T, U : ApiError> {
    fun addHeader(name: String, value: String): RequestBuilder<T, U>
    fun setParameters(parameters: Map<String, String>): RequestBuilder<T, U>
    fun addParameter(name: String, value: String): RequestBuilder<T, U>
    fun enqueue(callback: ResultCallback<T, U>)
    @Throws(ApiError::class)
    fun execute(): T
}
