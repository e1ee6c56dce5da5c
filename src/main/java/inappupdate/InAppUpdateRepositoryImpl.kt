/*
 * Fetches the in-app update content entry with an Apollo GraphQL query, converts the raw content
 * with Jackson and publishes each outcome to a state flow. getInAppUpdateData wraps the private
 * fetch, turns exceptions into a Failure result and writes every result to inAppData, whose null
 * value means no fetch has finished yet.
 */
package inappupdate

import android.content.res.Resources
import app.resources.FindContentForInAppUpdateQuery
import app.resources.R
import app.cart.model.InAppUpdateContentResponse
import app.network.constants.Result as ApiResult
import app.support.executeSafely
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.apollographql.apollo3.ApolloClient
import java.util.concurrent.CancellationException

class InAppUpdateRepositoryImpl : InAppUpdateRepository, KoinComponent {
    private val apolloClient: ApolloClient by inject()
    private val resources: Resources by inject()
    private val objectMapper: ObjectMapper by inject()
    /**
     * Reading this at construction resolves the lazily injected Resources, so Koin must already
     * provide it when the repository is created.
     */
    private val env = resources.getString(R.string.key_apollo_content_stack_environment)

    private val _inAppData = MutableStateFlow<ApiResult<InAppUpdateContentResponse.Entry?>?>(null)
    override val inAppData: MutableStateFlow<ApiResult<InAppUpdateContentResponse.Entry?>?> = _inAppData

    private suspend fun getInAppUpdateDataImpl(): InAppUpdateContentResponse.Entry? {
        apolloClient.query(
            FindContentForInAppUpdateQuery(
                env = env,
                query = "{\"title\":\"18F Android\"}"
            )
        ).executeSafely().let { result ->
            result.findContent?.content?.let { contentArray ->
                val typeRef =
                    object : TypeReference<InAppUpdateContentResponse.Content>() {}
                // Only the first entry is kept, so a null or empty entries list gives null, the
                // same as missing content.
                return objectMapper.convertValue(
                    contentArray,
                    typeRef
                ).entries?.firstOrNull()
            }
            return null
        }
    }

    override suspend fun getInAppUpdateData(): ApiResult<InAppUpdateContentResponse.Entry?> {
        return withContext(Dispatchers.IO) {
            try {
                ApiResult.Success(getInAppUpdateDataImpl())
            } catch (t: Exception) {
                // Cancellation is rethrown so it stops the coroutine instead of being recorded as
                // a Failure in inAppData.
                if (t is CancellationException) throw t
                ApiResult.Failure(t).also { it.logError("ErrorWhileDataParsing") }
            }.also {
                // Both Success and Failure are stored, so observers always see the outcome of the
                // latest fetch.
                _inAppData.value = it
            }
        }

    }

}
