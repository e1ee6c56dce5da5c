/*
 * Loads add-on and wrap-up lists through Apollo GraphQL queries, with the client, resources and
 * product lookup supplied by Koin injection. Each public method delegates to a private helper that
 * builds the query, awaits it and maps each non-null entry to an Addon. The public method then
 * wraps the list in Success, or turns a thrown exception into a logged Failure tagged with the
 * operation name. Coroutine cancellation is rethrown instead of being reported as a failure. The
 * environment string is read once when the instance is built, so the injected Resources must
 * resolve at construction.
 */
package app.addon.repository

import android.content.res.Resources
import com.apollographql.apollo3.ApolloClient
import app.resources.FindAddonsLegacyQuery
import app.resources.FindWrapUpsByKeyQuery
import app.resources.R
import app.cart.model.Addon
import app.cart.model.Brand
import app.product.repository.ProductApi
import app.support.awaitResult
import app.support.toContent
import app.network.constants.Result as ApiResult
import java.util.concurrent.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup

class AddonRepositoryImpl : AddonRepository, KoinComponent {

    /**
     * Operation names attached to each Failure so logs show which query failed.
     */
    companion object {
        const val GET_ADD_ONS = "findAddonsLegacy"
        const val GET_WRAP_UPS = "findWrapUpsByKey"
    }

    private val resources: Resources by inject()
    private val apolloClient: ApolloClient by inject()
    private val productRepository: ProductApi by inject()

    private val env: String = resources.getString(R.string.key_apollo_content_stack_environment)

    override suspend fun getAddons(
        partNumber: String,
        zipCode: String,
        deliveryDate: String
    ): ApiResult<List<Addon>> {
        try {
            return ApiResult.Success(getAddonsImpl(partNumber, zipCode, deliveryDate))
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            val failure = ApiResult.Failure(exception, GET_ADD_ONS)
            failure.logError(StringLookup.resolve("8833"))
            return failure
        }
    }

    override suspend fun getWrapUps(): ApiResult<List<Addon>> {
        try {
            return ApiResult.Success(getWrapUpsImpl())
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            val failure = ApiResult.Failure(exception, GET_WRAP_UPS)
            // Logged with a literal message, unlike getAddons, which resolves its message through
            // StringLookup.
            failure.logError("ErrorWhileDataParsing")
            return failure
        }
    }

    private suspend fun getAddonsImpl(partNumber: String, zipCode: String, deliveryDate: String): List<Addon> {
        val addonsQuery = FindAddonsLegacyQuery(Brand.FLOWERS.serverName, env, partNumber, zipCode, deliveryDate)
        // A null result list yields an empty list, and null entries or entries without addon group
        // fields are dropped rather than failing the call.
        return apolloClient.query(addonsQuery)
            .awaitResult()
            .findAddonsLegacy?.mapNotNull { it?.addonGroupFields?.toContent() } ?: emptyList()
    }

    private suspend fun getWrapUpsImpl(): List<Addon> {
        val wrapUpsQuery = FindWrapUpsByKeyQuery(Brand.FLOWERS.serverName, env)
        return apolloClient.query(wrapUpsQuery)
            .awaitResult()
            .findWrapUpsByKey?.mapNotNull {
                // The image URL is only looked up for entries that carry wrap-up fields
                it?.wrapUpFields?.toContent(
                    productRepository.getWrapUpUrlFromSku(it.wrapUpFields.skuPartNumber ?: "")
                )
            } ?: emptyList()
    }

}
