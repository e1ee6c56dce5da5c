/*
 * Holds the display state for a product contents screen. setProduct fills the contents and
 * description markdown sections and the part number at once, then launches a coroutine. For
 * products needing age verification, that coroutine fetches disclaimer details by brand, turns the
 * first "Click Here" in the copy into a markdown link to a wine-map deep link, and replaces the
 * description with a combined spanned text. Load failures are logged, and the plain short
 * description stays in place. Separately, isHideKlarnaOSMView combines four flows into one eagerly
 * shared visibility flag.
 */
package app.wine.productcontents

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.Product4 as Product
import app.cart.CartRepository
import app.product.repository.ProductApi
import com.example.app.core.domain.login.LoginRepository
import app.core.repository.datadog.DataDogRepository
import app.support.DimensionUtils
import app.support.getPassportMemberStateFlow
import io.noties.markwon.Markwon
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.noties.markwon.core.spans.LastLineSpacingSpan
import app.strings.StringLookup

class WineDisclaimerViewModel : ViewModel(), KoinComponent {
    companion object {
        private val TAG = StringLookup.lookupStringFlagged("10182")

        // Query name for Datadog error logging
        const val GET_WINE_DISCLAIMER_DETAILS_QUERY = "GetWineDisclaimerDetailsQuery"

        /**
         * Matched case-insensitively and only at its first occurrence by addWineMapLink.
         */
        private const val PHRASE_CLICK_HERE = "Click Here"
    }

    private val dataDogRepository: DataDogRepository by inject()
    private val appContext: Context by inject()
    private val resources: Resources by inject()
    private val markwon: Markwon by inject()
    private val productRepository: ProductApi by inject()
    private val checkoutRepository: CartRepository by inject()
    private val loginRepository: LoginRepository by inject()

    val contentsSection = MarkdownCollapseState()
    val descriptionSection = MarkdownCollapseState()
    /**
     * Stays empty until setProduct assigns a value.
     */
    val partNumber = MutableStateFlow("")

    val isPassportMember = loginRepository.getPassportMemberStateFlow(viewModelScope)
    val isSubscriptionCheck = MutableStateFlow(false)

    /**
     * Null values from the cart flows count as false. For example, a passport added to the cart
     * with isMember false gives true, while a member with a passport in the cart gives false. The
     * initial value true keeps the view hidden until the flows produce a value.
     */
    val isHideKlarnaOSMView: StateFlow<Boolean> = combine(
        isSubscriptionCheck,
        checkoutRepository.isSubscriptionProductInCart,
        checkoutRepository.isPassportAdded,
        isPassportMember
    ) { isSubscribed, isSubscriptionInCart, isPassportAdded, isMember ->
        isSubscriptionInCart == true || isSubscribed || (isPassportAdded == true && !isMember)
    }.stateInEagerly(true)

    /**
     * Wraps the phrase as a markdown link, so "See map: Click Here" with brand B becomes "See map:
     * [Click Here](uri)". Null input returns null, and text without the phrase is returned
     * unchanged.
     */
    private fun addWineMapLink(markdownString: String?, brand: String): String? {
        if (markdownString == null) return null
        val clickHereStart = markdownString.indexOf(PHRASE_CLICK_HERE, ignoreCase = true)
        val clickHereEnd = clickHereStart + PHRASE_CLICK_HERE.length
        if (clickHereStart < 0 || clickHereEnd > markdownString.length) return markdownString
        return StringBuilder(markdownString).apply {
            // The closing part is inserted before the opening bracket so clickHereStart still
            // points at the phrase; the reverse order would shift the end index by one.
            insert(clickHereEnd, "](${buildWineMapUri(brand)})")
            insert(clickHereStart, '[')
        }.toString()
    }

    /**
     * Scheme and host come from string resources; the brand is added as a query parameter, which
     * Uri.Builder encodes.
     */
    private fun buildWineMapUri(brand: String): Uri = Uri.Builder()
        .scheme(resources.getString(R.string.scheme_android_app))
        .authority(resources.getString(R.string.host_deep_link_default))
        .appendPath("wine-map")
        .appendQueryParameter("brand", brand)
        .build()

    @Throws(IOException::class)
    private fun buildDisclaimerText(
        origDescription: String?,
        disclaimerTitle: String?,
        disclaimerCopy: String?
    ): CharSequence? {
        // Combined text is built only when the title or copy has non-blank content. Otherwise the
        // description is returned as raw markdown, not rendered through Markwon.
        if (!disclaimerTitle.isNullOrBlank() || !disclaimerCopy.isNullOrBlank()) {
            val builder = SpannableStringBuilder()
            origDescription?.let {
                val desc = markwon.toMarkdown(origDescription)
                builder.append(desc)
            }

            disclaimerTitle?.let { title ->
                with(builder) {
                    // The two newlines are appended even when the description is null, so the
                    // title then starts after two blank lines.
                    append('\n')
                    append('\n')
                    val titleText = SpannableString(title).apply {
                        setSpan(
                            TextAppearanceSpan(
                                appContext,
                                R.style.TextAppearance_App_H4
                            ),
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // 12dp is converted to pixels and added as extra spacing below the title's
                        // last line, separating it from the copy.
                        val padding = DimensionUtils.dpTpPx(12f).toInt()

                        setSpan(LastLineSpacingSpan(padding), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    append(titleText)
                }
            }
            // The copy follows the title, or the description if there is no title, after a single
            // newline.
            disclaimerCopy?.let {
                builder.append('\n')
                val copy = markwon.toMarkdown(disclaimerCopy)
                builder.append(copy)
            }
            return builder
        }
        return origDescription
    }

    /**
     * Collection starts immediately in viewModelScope and lasts until the ViewModel is cleared,
     * whether or not anything observes it.
     */
    private fun <T> Flow<T>.stateInEagerly(initial: T): StateFlow<T> {
        return stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = initial)
    }

    private suspend fun loadWineDisclaimer(product: Product?, origDescription: String?) {
        // This check also smart-casts product to non-null for the calls below.
        if (product?.needsAgeVerification() != true) return
        try {
            val disclaimerDetails = productRepository.getWineDisclaimer(product.brand)
            val disclaimerTitle = disclaimerDetails?.disclaimerTitle
            val disclaimerCopy = addWineMapLink(disclaimerDetails?.disclaimerCopy, product.brand)
            // Overwrites the short description that setProduct assigned synchronously before
            // launching this load.
            descriptionSection.contentMarkdown.value =
                buildDisclaimerText(origDescription, disclaimerTitle, disclaimerCopy)
        } catch (exception: Exception) {
            Log.d("ProductContentsModuleViewModel", "Failed to load wine disclaimer", exception)
            // The message falls back to an empty string when the exception carries none.
            dataDogRepository.logError(
                message = exception.message ?: exception.localizedMessage ?: "",
                query = GET_WINE_DISCLAIMER_DETAILS_QUERY,
                isError = true,
                exception = exception
            )
        }
    }

    /**
     * Use the product to update various fields that will be shown on screen.
     */
    fun setProduct(product: Product?) {
        // A product long description that is blank is trimmed to an empty string and kept. Only a
        // null value falls back to the first SKU's long description.
        val shortDescription = product?.shortDescription?.trim()
        val longDescription = product?.longDescription?.trim()
            ?: product?.productSkus?.firstOrNull()?.longDescription?.trim()

        contentsSection.contentMarkdown.value = longDescription
        descriptionSection.contentMarkdown.value = shortDescription

        // Falls back to the looked-up string when the product or its part number is null.
        val partNumberText = product?.partNumber ?: StringLookup.lookupStringFlagged("10185")
        partNumber.value = partNumberText

        // The disclaimer loads asynchronously, so the fields set above are visible before it
        // finishes.
        viewModelScope.launch {
            loadWineDisclaimer(product, shortDescription)
        }
    }
}
