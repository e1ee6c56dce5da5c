/*
 * Logs each GraphQL operation by name as it goes out, then hands the request on down the
 * interceptor chain and adds logging to the returned response flow. Each response is logged when
 * it is emitted: at debug level when clean, at warning level with its error list when it carries
 * errors.
 */
package app.apollo.logging

import android.util.Log
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Logs each GraphQL operation that the client sends, and the errors that come back with its response.
 */
class ApolloLoggingInterceptor : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> {
        val name = request.operation.name()
        Log.d(TAG, "-> $name")
        // onEach runs only when the caller collects the returned flow, so a response is logged as
        // it reaches the caller, and a flow that emits several responses logs each one under the
        // same name.
        return chain.proceed(request).onEach { response ->
            if (response.hasErrors()) Log.w(TAG, "<- $name: ${response.errors}") else Log.d(TAG, "<- $name")
        }
    }

    private companion object {
        const val TAG = "Apollo"
    }
}
