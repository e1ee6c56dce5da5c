package app.ui.detailheader

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.CartRepository
import app.cart.model.DeliveryDateOption
import app.cart.model.GetCalendarResponse
import app.cart.model.Product4
import app.support.EventStream
import app.support.isBadRequest
import app.support.formatSlashDate
import app.ui.location.SimpleDeliveryDateController
import app.ui.location.SimpleLocationSelectorController
import com.fasterxml.jackson.databind.ObjectMapper
import retrofit2.HttpException
import org.koin.core.component.KoinComponent
import com.example.app.core.domain.login.LoginRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class DetailHeaderViewModel : ViewModel(), KoinComponent {
    private val loginRepository: LoginRepository = getLoginRepository(this)
    private val eventBus: EventStream = getEventBus(this)
    private val checkoutRepository: CartRepository = getCheckoutRepository(this)
    private val resources: Resources = getResources(this)
    private val objectMapper: ObjectMapper = getObjectMapper(this)
    val zipCode: MutableStateFlow<String> = MutableStateFlow("")
    val dateString: MutableStateFlow<String?> = MutableStateFlow(null)
    val product: StateFlow<Product4?>
    val showDeliveryCalendar: StateFlow<Boolean>
    private val isAddItemToCart: MutableStateFlow<Boolean>
    val isLoading: MutableStateFlow<Boolean>
    val locationType: MutableStateFlow<String?> = MutableStateFlow(null)
    val deliveryDate: StateFlow<DeliveryDateOption?>
    private val isShowWrapUps: StateFlow<Boolean?>

    private val selectedIntervalName: MutableStateFlow<String>

    val intervalNames: StateFlow<List<String>>
    private val selectedDurationName: MutableStateFlow<String>
    val durationNames: StateFlow<List<String>>

    private val isShowLocationTypeAndZipCode: MutableStateFlow<Boolean>

    val isSubscriptionOptionSelected: MutableStateFlow<Boolean>
    val locationSelectorController = SimpleLocationSelectorController(zipCode, this)
    private val selectedLocationType = MutableStateFlow<String?>(null)
    val allLocationTypes: StateFlow<List<String>>
    val deliveryDateController = SimpleDeliveryDateController(dateString, selectedLocationType, zipCode, this)
    private val isCalendarError = MutableStateFlow(false)
    private val isCalendarLoading = MutableStateFlow(false)
    private val isCalendarUnavailable = MutableStateFlow(false)
    val guaranteedCharge = MutableStateFlow(0.0)

    private fun loadAddonsAndShowAddedDialog(showAddedToCartDialog: () -> Unit) {
        viewModelScope.launch {
            val deliveryDate: String? = this@DetailHeaderViewModel.deliveryDateController.selected.value?.deliveryDate?.let {
                // Throws if the stored delivery date is not in yyyy-MM-dd form; a null selection
                // leaves deliveryDate null.
                val date = LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                formatSlashDate(date)
            }
            // Returns before isLoading is set, so a missing product never leaves the loading state
            // on.
            val product = product.value ?: return@launch
            isLoading.value = true
            val result = addonRepository.getAddons(
                product.partNumber, zipCode.value ?: "", deliveryDate ?: ""
            )

            val addons = result.getOrNull()
            // The wrap-ups path wins even when the add-ons request failed and addons is null.
            if (isShowWrapUps.value == true) {
                handleAddonsAdded(addons) { showAddedToCartDialog() }
            } else if (addons != null && addons.isNotEmpty()) {
                refreshAddons(addons)
            } else {
                // Only this branch clears loading here; the other two paths hand it on still set.
                isLoading.value = false
                showAddedToCartDialog()
            }
        }
    }

    private fun canAddItemToCart(
        calendarRequired: Boolean,
        zipCode: String?,
        deliveryDate: GetCalendarResponse.CalendarDate?,
        ageRequired: Boolean,
        birthday: String?,
        isCalendarUnavailable: Boolean?,
        isCalendarError: Boolean?
    ): Boolean {
        val isDateSelected = deliveryDate != null
        // Only null counts as missing here; an empty zip code still counts as provided.
        val isZipCodeProvided = zipCode != null
        val canAddItem = if (calendarRequired) {
            if (!isDateSelected || !isZipCodeProvided) {
                // Without a zip code, a selected date suffices while the location selector is hidden
                isDateSelected && !isShowLocationTypeAndZipCode.value
            } else {
                true
            }
        } else {
            true
        }

        val isAgeValid = if (ageRequired) {
            birthday != null && birthday.isNotBlank()
        } else {
            true
        }
        // A null calendar flag blocks adding, because only an explicit false passes.
        return canAddItem && isAgeValid && isCalendarUnavailable == false && isCalendarError == false
    }

    private suspend fun reloadCalendar(originalSku: String?, zipCode: String?, locationType: String?) {
        // When the calendar is hidden, the cache and error flags are left as they are.
        if (!showDeliveryCalendar.value) {
            return
        }
        val product = product.value
        // Keeps the part before the first dash, so "ABC-12" becomes "ABC"; a SKU without a dash is
        // kept whole.
        val sku = originalSku?.split('-')?.first()
        // With the location selector shown, the date comes from the last zip-code lookup and may
        // be null, which clears the calendar below.
        val selectedDate = if (isShowLocationTypeAndZipCode.value) {
            locationSelectorController.lastZipCodeDate.value?.toLocalDate()
        } else {
            LocalDate.now()
        }

        if (product == null
            || sku == null || sku.isBlank()
            || zipCode == null || zipCode.isBlank()
            || (selectedDate == null)
            || locationType == null || locationType.isBlank()
        ) {
            // Clears cached dates rather than leaving ones from earlier inputs on screen.
            deliveryDateController.clearCalendarCache()
            return
        }

        try {
            // Flags are reset before each load so a previous failure does not outlive a retry.
            isCalendarLoading.value = true
            isCalendarError.value = false
            isCalendarUnavailable.value = false

            deliveryDateController.loadInitialCalendar(
                product.brandId,
                zipCode,
                locationType,
                sku,
                selectedDate
            )
            val details = deliveryDateController.calendarDetails.value
            guaranteedCharge.value = details?.guaranteedCharge ?: 0.0
        } catch (exception: HttpException) {
            val status = exception.code()
            Log.d("DetailHeaderViewModel", "Encountered an HTTP error with status ${status}", exception)
            // A bad-request status marks the calendar unavailable; any other HTTP status counts as
            // an error.
            if (isBadRequest(status)) {
                isCalendarUnavailable.value = true
            } else {
                isCalendarError.value = true
            }
        } catch (exception: java.lang.Exception) {
            Log.d("DetailHeaderViewModel", "Encountered an error loading the calendar", exception)
            isCalendarError.value = true
        } finally {
            // Clears loading on every exit, whether success, either failure or early throw.
            isCalendarLoading.value = false
        }
    }

    fun getLatestBirthday(): kotlinx.coroutines.flow.Flow<String?> = eventBus.getLatestBirthday()

    private fun resetSubscriptionSelection() {
        isSubscriptionOptionSelected.value = false
        selectedIntervalName.value = ""
        selectedDurationName.value = ""
    }

    private fun setLocationType(allLocationTypes: List<String>) {
        // first() needs a non-empty list; a case-insensitive match keeps the user's choice, and no
        // match or several matches fall back to the first entry.
        selectedLocationType.value = if (selectedLocationType.value?.isBlank() != false) {
            allLocationTypes.first()
        } else {
            allLocationTypes.singleOrNull {
                it.equals(selectedLocationType.value, ignoreCase = true)
            } ?: allLocationTypes.first()
        }
    }

    private fun checkLatestBirthdayError() {
        viewModelScope.launch {
            eventBus.getLatestBirthday().collect { birthday ->
                val isError = product.value?.checkAge == true && birthday.isNullOrBlank()
                latestBirthdayRequiredError.value = isError
            }
        }
    }

}
