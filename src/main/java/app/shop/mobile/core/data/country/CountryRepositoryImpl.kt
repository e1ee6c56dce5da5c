/*
 * Looks up country strings for SKU part numbers by building a GraphQL query from the injected
 * config's brand and env, then running it on the injected Apollo client. The private helper throws
 * when the response carries any GraphQL error, and its other exceptions pass through. The public
 * override turns those exceptions into a logged failure result and rethrows only coroutine
 * cancellation.
 */
package app.shop.mobile.core.data.country

import app.resources.FindSkuByPartNumbersQuery
import app.apollo.logging.errors.ApiErrorsException
import app.network.constants.Result as ApiResult
import app.network.constants.AppConfig
import com.apollographql.apollo3.ApolloClient
import java.util.concurrent.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class CountryRepositoryImpl : CountryRepository, KoinComponent {

    private val apolloClient: ApolloClient by inject()
    private val networkConstants: AppConfig by inject()

    private suspend fun getAvailableCountriesUsingSkuPartNumberImpl(
        partNumbers: List<String>
    ): List<String>? {
        val query = FindSkuByPartNumbersQuery(
            networkConstants.brand,
            networkConstants.env,
            partNumbers
        )
        val response = apolloClient.query(query).execute()

        if (!response.errors.isNullOrEmpty()) {
            throw ApiErrorsException(response.errors)
        }

        // Only the first matched SKU's countries are returned, with null entries dropped. Missing
        // data, an empty match list or null countries all give null rather than an empty list.
        return response.data?.findSkuByPartNumbers?.firstOrNull()?.countries?.filterNotNull()
    }

    override suspend fun getAvailableCountriesUsingSkuPartNumber(partNumbers: List<String>): ApiResult<List<String>?> {
        return try {
            ApiResult.Success(getAvailableCountriesUsingSkuPartNumberImpl(partNumbers))
        } catch (e: Exception) {
            // Coroutine cancellation must propagate instead of becoming a failure result
            if (e is CancellationException) {
                throw e
            }
            val failure = ApiResult.Failure(e)
            failure.logError("ErrorWhileDataParsing")
            failure
        }
    }
}
