package com.store.mobile.app.core.feature.home.message

import android.content.res.Resources
import app.cart.model.Brand
import app.home.message.HomeMessageDetail
import app.home.message.HomeMessageProvider
import app.home.message.TypeCategory
import app.network.constants.Result as ApiResult
import app.resources.FindContentHomePageMessagesQuery
import app.resources.R
import app.support.awaitData
import com.apollographql.apollo3.ApolloClient
import com.fasterxml.jackson.databind.ObjectMapper
import home.message.raw.RawHomeMessageContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The messages of the home page's user bar, from the content service (findContent of the home message content
 * type). The message shown is the first that applies (a countdown only while a whole minute of it is left), override
 * messages first, then by priority value; it stays in [homePageMessage] until another is picked or it is reset.
 */
class HomeMessageProviderImpl : HomeMessageProvider, KoinComponent {
    private val resources: Resources by inject()
    private val apolloClient: ApolloClient by inject()
    private val objectMapper: ObjectMapper by inject()
    private val env: String = resources.getString(R.string.key_apollo_content_stack_environment)

    private var homeMessages: List<HomeMessageDetail> = emptyList()
    private val _homePageMessage = MutableStateFlow<HomeMessageDetail?>(null)
    override val homePageMessage: StateFlow<HomeMessageDetail?> = _homePageMessage

    /** Loads the messages and shows the first that applies; with none that applies the result is a failure. */
    override suspend fun getHomePageMessage(): ApiResult<HomeMessageDetail> = withContext(Dispatchers.IO) {
        ApiResult(FindContentHomePageMessagesQuery.OPERATION_NAME) {
            val content = apolloClient.query(FindContentHomePageMessagesQuery(Brand.FLOWERS.serverName, env, CONTENT_TYPE))
                .awaitData().findContent?.content
            homeMessages = objectMapper.convertValue(content, RawHomeMessageContent::class.java).entries.orEmpty()
                .map { it.toHomeMessageDetail() }
                .sortedWith(compareByDescending<HomeMessageDetail> { it.overrideFlag }.thenBy { it.priorityValue })
            getApplicableHomeMessageFromHomeMessageList() ?: throw NoSuchElementException("No home message applies")
        }
    }

    override fun resetHomePageMessage() {
        homeMessages = emptyList()
        _homePageMessage.value = null
    }

    /** The shown message's description with the time left in place of its placeholder. */
    override fun getRemainingDurationMessage(remainingHours: Long, remainingMinutes: Long): String =
        _homePageMessage.value?.description.orEmpty().replace(PLACEHOLDER, "${remainingHours}h ${remainingMinutes}m")

    /** The placeholder that a message's replacement text takes the place of; empty when it has none. */
    override fun getReplacementPlaceHolder(homeMessageDetail: HomeMessageDetail): String =
        if (homeMessageDetail.replacementText.isNullOrEmpty()) "" else PLACEHOLDER

    override suspend fun getApplicableHomeMessageFromHomeMessageList(): HomeMessageDetail? =
        homeMessages.firstOrNull { message ->
            message.typeCategory != TypeCategory.TYPE_CATEGORY_5_COUNTDOWN_TIMER.typeCategory || message.isCountDownMessageApplicable()
        }.also { _homePageMessage.value = it }

    companion object {
        private const val CONTENT_TYPE = "home_page_messages"
        private const val PLACEHOLDER = "%s"
    }
}
