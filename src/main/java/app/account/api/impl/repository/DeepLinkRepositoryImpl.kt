/*
 * Looks up a deep-link redirect for a path with an Apollo GraphQL query and wraps the outcome in
 * an ApiResult. The public method calls the private one, which builds the query from a fixed brand
 * and a resource environment string, awaits the data and copies it into a FindUrl.
 */
package app.account.api.impl.repository

import android.content.res.Resources
import app.resources.FindDeepLinkUrlQuery
import app.resources.R
import app.cart.model.FindUrl
import app.cart.model.UrlRedirect
import app.support.awaitData
import app.network.constants.Result as ApiResult
import com.apollographql.apollo3.ApolloClient
import java.util.concurrent.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementation of request to get deeplink related apis.
 */
class DeepLinkRepositoryImpl : DeepLinkRepository, KoinComponent {
    private val resources by inject<Resources>()
    private val apolloClient by inject<ApolloClient>()

    /**
     * Read during construction, so the lazy Resources injection resolves as soon as the instance
     * is created.
     */
    private val env: String = resources.getString(R.string.key_apollo_content_stack_environment)

    private suspend fun getDeepLinkRedirectUrlImpl(searchUrl: String): FindUrl {
        val query = FindDeepLinkUrlQuery(
            brand = "demoshop",
            environment = env,
            path = searchUrl
        )
        val result = apolloClient.query(query).awaitData<FindDeepLinkUrlQuery.FindDeepLinkUrlData>()
        // A missing findURL throws here, and getDeepLinkRedirectUrl turns that into a Failure.
        with(result.findURL!!) {
            return FindUrl(
                code, type,
                vanity = UrlRedirect(this.vanity?.url, this.vanity?.redirectType)
            )
        }
    }

    override suspend fun getDeepLinkRedirectUrl(searchUrl: String): ApiResult<FindUrl> {
        return try {
            getDeepLinkRedirectUrlImpl(searchUrl).let { ApiResult.Success(it) }
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation propagates instead of being logged and returned
            // as a Failure.
            if (e is CancellationException) throw e
            ApiResult.Failure(e).also { it.logError("ErrorWhileDataParsing") }
        }
    }
}
