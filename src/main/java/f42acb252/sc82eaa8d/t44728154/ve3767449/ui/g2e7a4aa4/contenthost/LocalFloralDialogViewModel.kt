/*
 * Holds the state for a local-floral delivery dialog. It fetches popup content for a delivery type
 * from the product repository. When that call fails, it falls back to content built from string
 * resources. It also opens a web view for the health-and-safety link. Call onSetDeliveryType
 * before setPopupContent, because the fallback title depends on isFpt.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.g2e7a4aa4.contenthost

import android.content.Context
import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.core.repository.datadog.DataDogRepository
import app.cart.model.ContentResponse
import app.product.repository.ProductApi
import app.support.EventStream
import com.shop.mobile.app.events.helpers.dispatchScreenEvent
import app.network.constants.Result as ApiResult
import app.strings.jbf6758ac
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Koin resolves each injected dependency lazily, on its first access.
 */
class LocalFloralDialogViewModel : ViewModel(), KoinComponent {
    val resources by inject<Resources>()
    val eventBus by inject<EventStream>()
    private val productRepository by inject<ProductApi>()
    private val dataDogRepository by inject<DataDogRepository>()
    val isFpt: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * popupContent starts as an empty Entry rather than null, while popupContentFromAPI stays null
     * until a request succeeds.
     */
    val popupContent: MutableStateFlow<ContentResponse.Entry?> = MutableStateFlow(ContentResponse.Entry())
    val popupContentFromAPI: MutableStateFlow<ContentResponse.Entry?> = MutableStateFlow(null)
    /**
     * Reading resources here triggers its Koin lookup during construction. The link is a var, so
     * it can be replaced before onLearnMoreClicked reads it.
     */
    var url: String = resources.getString(R.string.links_health_and_safety_measures_url)
    val isLoading: MutableStateFlow<Boolean?> = MutableStateFlow(false)
    val context by inject<Context>()

    fun getPopupContentFromAPI(deliveryType: String?) {
        viewModelScope.launch {
            launch {
                // The finally block resets this flag whether the request succeeds, fails or
                // throws.
                isLoading.value = true
                try {
                    // A null delivery type is replaced by a fixed key from jbf6758ac.
                    val result = productRepository.getProductPopupContent(
                        deliveryType ?: jbf6758ac.k304859ae("10403")
                    )
                    if (result is ApiResult.Success) {
                        popupContentFromAPI.value = result.value
                    }
                    // A Failure leaves popupContentFromAPI unchanged and rebuilds popupContent
                    // from local resources instead.
                    if (result is ApiResult.Failure) {
                        //reset to default if api fails
                        popupContent.value = setPopupContent()
                    }
                } catch (e: Exception) {
                    // Thrown exceptions are only logged. The message falls back to
                    // localizedMessage when message is null.
                    dataDogRepository.logError(
                        message = e.message ?: e.localizedMessage,
                        throwable = e
                    )
                } finally {
                    isLoading.value = false
                }
            }
        }
    }

    fun onLearnMoreClicked() {
        val title = resources.getString(R.string.label_health_and_safety_measures)
        eventBus.dispatchScreenEvent(
            R.id.screen_webview, bundleOf(
                "enableJavascript" to true,
                "hideGlobalComponents" to true,
                "webviewUrl" to url,
                jbf6758ac.k304859ae("10418") to title
            )
        )
    }

    fun onSetDeliveryType(deliveryType: String?) {
        // The match is case-sensitive, so "fpt" or a null type sets false.
        isFpt.value = "FPT".equals(deliveryType, ignoreCase = false)
    }

    fun setPopupContent(): ContentResponse.Entry {
        val data = ContentResponse.Entry()
        // isFpt true gives the plain title resource; anything else gives the _gpt variant.
        val title = context.getString(
            if (isFpt.value) {
                R.string.label_dialog_local_floral_title
            } else R.string.label_dialog_local_floral_title_gpt
        )
        val bullets = context.getString(R.string.label_dialog_local_floral_note)
        val subTitle = context.getString(R.string.label_dialog_local_floral_sub_content_title)
        val subDescription = context.getString(R.string.label_dialog_local_floral_sub_content_description)
        val bulletItems = resources.getStringArray(R.array.delivery_popup_bullet_items)
        data.mainHeader = title
        data.holidaySeasonShippingPartnersAlert = ContentResponse.HolidaySeasonShippingPartnersAlert(
            alertMarkdown = bullets
        )
        data.healthSafetyMeasures = ContentResponse.HealthSafetyMeasures(
            healthSafetyHeader = subTitle,
            healthSafetyMarkdown = subDescription
        )
        // The resource array is copied into a List for the entry.
        data.bulletItems = bulletItems.toList()
        return data

    }

}
