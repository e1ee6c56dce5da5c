/*
 * Backs the delete-account dialog content, holding the confirm-checkbox and loading states as
 * StateFlows plus the ProductContent shown. getUpdatedConfirmText reads dialogContent, so that
 * field must be set before the text is built. onDeleteAccountClick records an analytics event and
 * then calls the profile repository. On success it clears loading and runs the caller's callback.
 * On an HTTP failure it shows the server's "message" as a toast, or logs the parse error to
 * DataDog.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.deleteaccount

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.TypefaceSpan
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import app.resources.R
import app.support.AnalyticsTracker
import app.support.AppFlavor
import app.support.TypefaceSpan2
import app.cart.model.AnalyticsEvent
import app.core.repository.datadog.DataDogRepository
import app.cart.model.AnalyticsParam
import app.cart.model.FontWeight
import app.cart.model.ProductContent
import com.example.app.core.data.repository.profile.ProfileRepository
import app.network.constants.Result as ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class DeleteAccountContentViewModel : ViewModel(), KoinComponent {

    private val profileRepository by inject<ProfileRepository>()
    val context by inject<Context>()
    private val objectMapper: ObjectMapper by inject()
    private val dataDogRepository: DataDogRepository by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    val isConfirmChecked: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * When this is null, or its confirm text is null, getUpdatedConfirmText returns an empty
     * string.
     */
    var dialogContent: ProductContent? = null

    fun getUpdatedConfirmText(): CharSequence {
        val content = dialogContent?.confirm ?: ""

        // We will use this only for the Delete My Account text
        if (content.isNotEmpty() && content.contains("Delete My Account", true)) {

            // Splits the confirm text into three parts: before the delete string, from it up to
            // the next comma after it (or the end), and from that comma on.
            val deleteIndex = content.indexOf(
                context.getString(R.string.delete_account_delete_str), 0, true
            )

            val startText = content.substring(0, deleteIndex)

            // The comma search starts at deleteIndex, so commas before the delete string are
            // ignored. Example: with the delete string at index 6 and the next comma at 23, the
            // bold part spans 6 to 23 and endText starts with that comma. With no comma, the bold
            // part runs to the end and endText is empty.
            val commaIndex = content.indexOf(context.getString(R.string.comma), deleteIndex)
                .let { if (it < 0) content.length else it }

            val textToBeBold = content.substring(deleteIndex, commaIndex)

            val endText = content.substring(commaIndex)

            val spannableStringBuilder = SpannableStringBuilder()

            spannableStringBuilder.append(startText)

            val typeface = AppFlavor.getTypeface(context, FontWeight.SEMI_BOLD)

            // Handle type face based on the Android version
            val typefaceSpan =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    TypefaceSpan(typeface!!)
                } else {
                    TypefaceSpan2(typeface)
                }

            // This append overload attaches the span only to the appended range, so startText and
            // endText stay in the regular weight.
            spannableStringBuilder.append(
                textToBeBold,
                typefaceSpan,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannableStringBuilder.append(endText)

            return SpannedString(spannableStringBuilder)
        }

        // Text without the phrase is returned unstyled.
        return content
    }

    /**
     * The callback runs only on a successful delete; a failure never invokes it.
     */
    suspend fun onDeleteAccountClick(callback: () -> Unit) {

        analyticsTracker.trackEvent(
            event = AnalyticsEvent.DELETE_ACCOUNT_CONFIRMED_CLICK,
            params = mapOf(
                AnalyticsParam.TYPE.value to AnalyticsEvent.TYPE_ACCOUNT.value,
            ),
        )

        when (val response: ApiResult<JsonNode> = profileRepository.deleteAccount()) {
            is ApiResult.Success -> {
                isLoading.value = false
                callback()
            }

            is ApiResult.Failure -> {
                isLoading.value = false

                // Only HttpException failures get a toast or a log; any other error type is
                // silently ignored.
                when (val error = response.error) {
                    is HttpException -> {
                        try {
                            val bodyString = error.response()?.errorBody()?.string()
                            if (bodyString != null) {
                                // If the body has no "message" field, get returns null and the
                                // call throws, which the catch below logs instead of toasting.
                                val jsonNode = objectMapper.readTree(bodyString)
                                Toast.makeText(context, jsonNode.get("message").asText(), Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            // Logs the URL and method of the failing request together with the
                            // parse exception.
                            dataDogRepository.logError(
                                error.response()?.raw()?.request?.url.toString(),
                                error.response()?.raw()?.request?.method,
                                e.message ?: e.localizedMessage ?: "",
                                throwable = e
                            )
                        }
                    }
                }
            }
        }
    }

    fun onConfirmClicked() {
        // Each call flips the flag, so two clicks restore the original value.
        isConfirmChecked.value = !isConfirmChecked.value
    }

}
