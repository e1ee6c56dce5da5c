/*
 * Backs an age check for wine delivery. Birthday and zip input live in flows. The input and the
 * product identifiers go to the product repository, and the verdict becomes loading, error and CTA
 * flags for the UI. Call initialize before validateWineDelivery, because validateImpl
 * force-unwraps productSku and brandCode. Each validation call cancels the earlier job, and
 * isZipCodeButtonEnable joins the zip controller's flows with the birthday.
 */
package ui.ageverification

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.support.noneIfBlank
import app.support.validateZipCode

import app.cart.model.AddToCartRequest as CartRequest

import app.product.repository.ProductApi
import app.product.repository.WineVerificationResult

import app.ui.location.SimpleLocationSelectorController

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import java.time.LocalDate
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AgeVerificationDialogViewModel : ViewModel(), KoinComponent {

    companion object {
        private const val TAG = "AgeVerificationDialogViewModel"
    }

    private val productRepository: ProductApi by inject()

    private val resources: Resources by inject()
    private var validationJob: Job? = null
    var initialZip: String? = null
        private set
    var productSku: String? = null
        private set
    var brandCode: String? = null
        private set

    var cyoComponents: List<CartRequest.Component>? = emptyList()

    val birthday = MutableStateFlow<LocalDate?>(null)
    val showInvalidZipcodeError = MutableStateFlow(false)
    val zipCodeController = SimpleLocationSelectorController(viewModelScope, false)
    val isLoading = MutableStateFlow(false)
    val isMiscError = MutableStateFlow(false)
    val birthdayInvalidMessage = MutableStateFlow<CharSequence?>(null)
    var isCtaEnabled = MutableStateFlow(false)

    fun initialize(
        initialZip: String?,
        productSku: String?,
        brandCode: String?,
        cyoComponents: List<CartRequest.Component>? = emptyList()
    ) {
        // Null and blank input both become null, so a zip of "   " is stored as null.
        this.initialZip = if (initialZip == null || initialZip.isBlank()) {
            null
        } else {
            initialZip
        }
        this.productSku = productSku
        this.brandCode = brandCode
        this.cyoComponents = cyoComponents
    }

    fun validateWineDelivery() {
        // With no birthday or an invalid zip, the CTA is turned off and no repository call is
        // made.
        if (birthday.value == null ||
            !zipCodeController.isValid.value
        ) {
            isCtaEnabled.value = false
            return
        }

        isMiscError.value = false
        isLoading.value = true

        birthdayInvalidMessage.value = null
        // Cancelling the older job means that a slow earlier answer cannot overwrite the flags set
        // by the newest request.
        validationJob?.cancel()
        validationJob = viewModelScope.launch {
            try {
                validateImpl(
                    birthday = birthday.value!!,
                    zipCode = zipCodeController.zipCode.value
                )
            } catch (c: CancellationException) {
                // This identity check stops a replaced job from clearing the loading flag that its
                // newer replacement has already set to true.
                if (validationJob === coroutineContext[Job]) {
                    isLoading.value = false
                }
                // Rethrowing keeps coroutine cancellation working when a newer request replaces
                // this one; only the loading flag is reset here, and only while this is the latest request.
                throw c
            } catch (e: Exception) {
                // Catch all exceptions for misc error case
                isLoading.value = false
                isMiscError.value = true
            }
        }
    }

    /**
     * A null productSku or brandCode throws NullPointerException here. The generic catch in
     * validateWineDelivery turns that into the misc error state.
     */
    private suspend fun validateImpl(birthday: LocalDate, zipCode: String?) {
        val result = productRepository.wineVerification(
            productSku!!,
            brandCode!!,
            zipCode.noneIfBlank(),
            birthday,
            cyoComponents
        )

        // Failure shows the returned birthday message and leaves isCtaEnabled unchanged. Verified
        // enables the CTA. Declined shows the zip error and disables the CTA. Each branch sets
        // showInvalidZipcodeError.
        when (result) {
            is WineVerificationResult.Failure -> {
                showInvalidZipcodeError.value = false
                birthdayInvalidMessage.value = result.errorMessage
            }
            is WineVerificationResult.Verified -> {
                showInvalidZipcodeError.value = false
                isCtaEnabled.value = true
            }
            is WineVerificationResult.Declined -> {
                showInvalidZipcodeError.value = true
                isCtaEnabled.value = false
            }
        }

        // This line runs only after a result has been mapped. If the call throws, the catch blocks
        // in validateWineDelivery reset the loading flag instead.
        isLoading.value = false
    }

    /**
     * All five conditions must hold. For example, a zip that passes validation with a null
     * birthday still yields false. The value starts as false, and with WhileSubscribed the
     * upstream stops when no collector remains.
     */
    val isZipCodeButtonEnable: StateFlow<Boolean> = combine(
        zipCodeController.zipCode,
        zipCodeController.isValid,
        zipCodeController.isErrorOrInvalid,
        birthday,
    ) { zipCode, isValid, isInvalid, birthDay ->
        isValid && !isInvalid && !zipCode.isNullOrEmpty() && zipCode.validateZipCode() && birthDay != null
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = false
    )
}
