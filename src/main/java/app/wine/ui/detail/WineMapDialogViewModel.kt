/*
 * Loads a brand's disclaimer delivery-map copy for a dialog into an observable text state.
 * initialize launches a coroutine in the view model's scope that clears the text, skips blank
 * brands, fetches the disclaimer through the injected product API, strips a leading image line and
 * publishes the result; exceptions are logged and reported instead.
 */
package app.wine.ui.detail

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.repository.datadog.DataDogRepository
import app.product.repository.ProductApi

import java.io.IOException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import app.strings.StringLookup

/**
 * WineMap ViewModel
 */
class WineMapDialogViewModel :
    ViewModel(),
    KoinComponent {

    private val productRepository: ProductApi by inject()
    private val dataDogRepository: DataDogRepository by inject()

    /**
     * Null until a load yields non-blank copy, and reset to null at the start of every load.
     */
    val contentText = MutableStateFlow<CharSequence?>(null)

    // Trims the markdown and drops its first line when it starts with an image.
    @Throws(IOException::class)
    private fun String?.stripLeadingImage(): String? =
        this?.trim()?.ifEmpty { null }?.let {
            if (it.startsWith("![")) {
                // Example: "![map](x)\nShips to CA" becomes "Ships to CA", while copy that is only
                // the image line becomes an empty string rather than null.
                it.lines().drop(1).joinToString("\n")
            } else {
                it
            }
        }

    private suspend fun initializeImpl(brand: String?) {
        contentText.value = null
        if (brand.isNullOrBlank()) {
            return
        }

        try {
            val result = productRepository.getWineDisclaimer(brand)?.deliveryMapCopy.stripLeadingImage()
            contentText.value = result
        } catch (e: Exception) {
            Log.d(TAG, "Failed to load contents", e)
            dataDogRepository.logError(
                message = e.message ?: e.localizedMessage ?: StringLookup.lookupStringFlagged("10650"),
                exception = e,
                query = "GetWineDisclaimerDetailsQuery",
                isError = true,
            )
        }
    }

    fun initialize(brand: String?) {
        viewModelScope.launch {
            initializeImpl(brand)
        }
    }

    companion object {
        const val TAG = "WineMapDialogViewModel"
    }
}
