/*
 * RequestBuilder pinned to AuthResult results and ApiException errors, with chainable scope and
 * connection setters added.
 */
package app.http2

import model.AuthResult
import sdk.client.api.authentication.ApiException

interface ScopedRequestBuilder : RequestBuilder<AuthResult, ApiException> {
    fun scope(scope: String): ScopedRequestBuilder
    fun connection(connection: String): ScopedRequestBuilder

}
