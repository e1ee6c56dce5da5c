/*
 * Declares fetching the home-page message as an ApiResult, observing the current one as a nullable
 * StateFlow, clearing it, and formatting remaining-time and replacement text for a message.
 */
package app.home.message

import app.network.constants.Result as ApiResult
import kotlinx.coroutines.flow.StateFlow

interface HomeMessageProvider {

    suspend fun getHomePageMessage() : ApiResult<HomeMessageDetail>

    val homePageMessage : StateFlow<HomeMessageDetail?>

    fun resetHomePageMessage()

    fun getRemainingDurationMessage(remainingHours : Long, remainingMinutes : Long) : String

    fun getReplacementPlaceHolder(homeMessageDetail: HomeMessageDetail): String

    suspend fun getApplicableHomeMessageFromHomeMessageList() : HomeMessageDetail?

}
