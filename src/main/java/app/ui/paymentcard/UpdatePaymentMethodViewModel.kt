/*
 * Backs a screen that adds a new payment card or edits a saved one, holding form state as flows
 * and validated fields and sending the result through the cart repository. Each of the three text
 * fields is wrapped in a ValidatedField whose validator turns the current text into an Invalid
 * message or Empty for valid input. initializeCardDetails must run first to set edit mode and
 * prefill from the saved wallet. addOrUpdateCard and deleteCreditCard then run in viewModelScope,
 * toggle the loading flag, navigate back through the event stream on success, and map HTTP error
 * bodies to field errors or errorMessage.
 */
package app.ui.paymentcard

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.ResourceStrings
import com.fasterxml.jackson.databind.ObjectMapper
import app.resources.R
import app.cart.CartRepository
import app.cart.model.CardType as PaymentCardType
import app.cart.model.SavedWalletResponse
import app.cart.model.TokenizeCardResponse
import app.support.CartResult
import app.support.EventStream
import app.support.Validator
import app.support.containsMultipleParts
import app.main.helpers.events.NavigationHelper
import app.support.isCardExpired
import app.support.mapState
import app.ui.location.ValidatedField
import app.core.repository.datadog.DataDogRepository
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

/**
 * Dependencies come from Koin through KoinComponent rather than a constructor, so the class can be
 * created with no arguments.
 */
class UpdatePaymentMethodViewModel : ViewModel(), KoinComponent {
    /**
     * Each by inject() delegate resolves lazily, on the first access to the property.
     */
    private val dataDogRepository: DataDogRepository by inject()
    private val resources by inject<Resources>()
    private val objectMapper: ObjectMapper by inject()
    private val eventBus: EventStream by inject()
    private val checkoutRepository: CartRepository by inject()
    private val loginRepository: LoginRepository by inject()

    /**
     * Private backing flows; the public properties below expose these same instances, so writes
     * from outside change this state directly.
     */
    private val _isEditMode = MutableStateFlow(false)
    private val _isLoading = MutableStateFlow(false)
    /**
     * Holds a server-supplied error text for the screen; it starts as an empty string, not null.
     */
    val errorMessage = MutableLiveData("")
    val isEditMode: MutableStateFlow<Boolean> = _isEditMode
    val isLoading: MutableStateFlow<Boolean> = _isLoading
    val selectedCard: MutableStateFlow<SavedWalletResponse.WalletDetails?> =
        MutableStateFlow(null)

    /**
     * Saved wallet entries with a null repository value turned into an empty list, so lookups in
     * initializeCardDetails need no null check.
     */
    private val savedCardPayments: StateFlow<List<SavedWalletResponse.WalletDetails>> =
        checkoutRepository.savedWallet.mapState { it.orEmpty() }

    /**
     * Falls back to an empty contact id when no user profile is loaded, and that value is what
     * gets sent to the repository.
     */
    private val contactId: StateFlow<String> =
        loginRepository.userProfile.mapState { it?.contactId ?: "" }

    /**
     * True for a first card (wallet null or empty while adding) or when the card being edited is
     * already the default, e.g. empty wallet and add mode gives true, editing a non-default card
     * gives false. Eager sharing keeps the value current before any collector subscribes.
     */
    val isDefaultFirstCard: StateFlow<Boolean> =
        combine(checkoutRepository.savedWallet, isEditMode, selectedCard) { paymentCards, isEdit, selected ->
            (paymentCards.isNullOrEmpty() && !isEdit) || (selected?.isDefault == true)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    // Derived state for navigation bar
    val appBarTitle: StateFlow<String> = isEditMode.mapState { edit ->
        if (edit) resources.getString(R.string.label_update_payment_method_screen_edit_credit_card)
        else resources.getString(R.string.label_screen_update_payment_method_add_card)
    }

    // Derived state for call to action button submit
    val ctaTitle: StateFlow<String> = isEditMode.mapState { edit ->
        if (edit) resources.getString(R.string.label_screen_update_payment_method_save_changes)
        else resources.getString(R.string.label_screen_update_payment_method_save_credit_card)
    }

    // Card name validation
    val cardName: ValidatedField = ValidatedField.create(viewModelScope, object : Validator {
        // Checks run in order and the first match wins, so blank input reports the missing-name
        // message rather than the first-and-last-name one.
        override suspend fun validate(currentText: CharSequence?): CartResult {
            val cleanText = currentText?.toString()?.trim() ?: ""
            return when {
                cleanText.isEmpty() -> CartResult.Invalid(
                    resources.getString(
                        R.string.error_update_payment_method_screen_enter_card_name
                    )
                )
                // A name passing the empty check still fails here unless containsMultipleParts
                // accepts it.
                !cleanText.containsMultipleParts() -> CartResult.Invalid(
                    resources.getString(
                        R.string.error_enter_card_first_and_last_name
                    )
                )
                else -> CartResult.Empty
            }
        }
    })

    // Card number validation
    val cardNumber: ValidatedField = ValidatedField.create(viewModelScope, object : Validator {
        override suspend fun validate(currentText: CharSequence?): CartResult {
            // Spaces are stripped first so formatted input such as "4242 4242" is checked digit by
            // digit; the type is detected from this stripped number.
            val rawCardNumber = (currentText?.toString() ?: "").replace(" ", "")
            val cardType = PaymentCardType.getPaymentCardType(rawCardNumber)

            return when {
                rawCardNumber.isEmpty() -> CartResult.Invalid(
                    resources.getString(R.string.error_update_payment_method_screen_enter_card_number)
                )
                // Bullet or asterisk characters mean the field still holds a masked number, so the
                // user is asked to type the full number again.
                rawCardNumber.contains("•") || rawCardNumber.contains("*") -> {
                    CartResult.Invalid(
                        resources.getString(R.string.error_update_payment_method_screen_reenter_card_number)
                    )
                }
                // A nonempty number whose prefix matches no known card type is rejected before the
                // length check.
                cardType == PaymentCardType.NONE && rawCardNumber.isNotEmpty() -> {
                    CartResult.Invalid(
                        resources.getString(R.string.error_update_payment_method_screen_invalid_card_number)
                    )
                }
                // The length must equal the exact length of the detected type, not fall within a
                // range.
                rawCardNumber.length != cardType.cardNumberLength -> {
                    CartResult.Invalid(
                        resources.getString(R.string.error_update_payment_method_screen_card_number_failed)
                    )
                }
                // Runs only after type and length pass, so the checksum is computed on a number of
                // the expected length.
                !isLuhnValidCardNumber(rawCardNumber) -> {
                    CartResult.Invalid(
                        resources.getString(R.string.error_update_payment_method_screen_card_number_invalid)
                    )
                }
                else -> CartResult.Empty
            }
        }
    })

    // Expiration date validation
    val cardExpiration: ValidatedField = ValidatedField.create(viewModelScope, object : Validator {
        override suspend fun validate(currentText: CharSequence?): CartResult {
            // Unlike the other validators, the text is not trimmed here, so stray spaces count
            // toward the length.
            val expiryDateStr = currentText?.toString() ?: ""
            return when {
                expiryDateStr.isEmpty() -> CartResult.Invalid(
                    resources.getString(R.string.label_payment_info_card_expiration_required)
                )
                // Input must be exactly five characters, such as "12/30"; anything else gets the
                // invalid-date message without parsing.
                expiryDateStr.length != 5 -> CartResult.Invalid(
                    resources.getString(R.string.error_update_payment_method_screen_invalid_expiry_date)
                )
                else -> {
                    try {
                        // Parsing and the expiry comparison are done by isCardExpired with the
                        // given pattern; any exception it throws falls to the catch below.
                        val isExpired = expiryDateStr.isCardExpired("MM/d/yy")
                        if (isExpired) CartResult.Invalid(
                            resources.getString(
                                R.string.error_update_payment_method_screen_card_expired
                            )
                        ) else CartResult.Empty
                    } catch (ex: Exception) {
                        // A parse failure is logged and shown to the user as an invalid date
                        // rather than propagated.
                        Log.e("cardExpiration", ex.message.toString(), ex)
                        CartResult.Invalid(
                            resources.getString(
                                R.string.error_update_payment_method_screen_invalid_expiry_date
                            )
                        )
                    }
                }
            }
        }
    })

    /**
     * Sent with add and edit requests; in edit mode it is filled from the saved card.
     */
    val cardType = MutableStateFlow(PaymentCardType.NONE)
    val setAsDefault = MutableStateFlow(false)

    /**
     * The card icon shows for any type except NONE.
     */
    val showCardIcon: StateFlow<Boolean> = cardType.mapState { it != PaymentCardType.NONE }

    // Luhn checksum: counting from the right, every second digit is doubled
    private fun isLuhnValidCardNumber(number: String): Boolean {
        // Digits are added by position from the right, so the result does not depend on the
        // number's length being even or odd.
        var sum = 0
        // Rightmost digit and every second one to its left are added unchanged.
        for (i in number.length - 1 downTo 0 step 2) {
            sum += number[i] - '0'
        }
        // The remaining digits are doubled, and a result above 9 has 9 taken off, same as summing
        // its two digits.
        for (i in number.length - 2 downTo 0 step 2) {
            var doubled = (number[i] - '0') * 2
            if (doubled > 9) {
                doubled -= 9
            }
            sum += doubled
        }
        // Example "4242": unchanged digits 2+2=4, doubled digits 8+8=16, total 20, which is
        // divisible by 10, so valid.
        return sum % 10 == 0
    }

    /**
     * Validates the whole form, then adds or edits the card, and navigates back only when the
     * request returns without throwing.
     */
    fun addOrUpdateCard() {
        viewModelScope.launch {
            try {
                // All three validations run before the results are combined, so every invalid
                // field shows its error at once instead of stopping at the first.
                val isNameValid = cardName.validateNow()
                val isCardValid = cardNumber.validateNow()
                val isExpiryValid = cardExpiration.validateNow()

                if (isNameValid && isCardValid && isExpiryValid) {
                    // The same space stripping as in the card number validator is applied to what
                    // gets sent.
                    val rawCardNumber = (cardNumber.text.value ?: "").replace(" ", "")
                    _isLoading.value = true
                    // Edit mode sends the selected card's walletId, or an empty string if no card
                    // was selected.
                    if (isEditMode.value) {
                        checkoutRepository.editCreditCard(
                            contactId = contactId.value,
                            cardNumber = rawCardNumber,
                            cardType = cardType.value,
                            cardHolderName = cardName.text.value ?: "",
                            expiry = cardExpiration.text.value ?: "",
                            isDefault = setAsDefault.value,
                            walletId = selectedCard.value?.walletId ?: ""
                        )
                    } else {
                        checkoutRepository.addCreditCard(
                            contactId = contactId.value,
                            cardNumber = rawCardNumber,
                            cardType = cardType.value,
                            cardHolderName = cardName.text.value ?: "",
                            expiry = cardExpiration.text.value ?: "",
                            isDefault = setAsDefault.value
                        )
                    }
                    // Navigation waits until the repository call returns, so a thrown error keeps
                    // the user on the form.
                    _isLoading.value = false
                    NavigationHelper.navigateBack(eventBus)
                }
            } catch (httpEx: HttpException) {
                // The error body is read before any branch because the else branch below parses it
                // as JSON.
                val errorBody = httpEx.response()?.errorBody()?.string()
                try {
                    // The safe cast yields null when the response body is not a
                    // TokenizeCardResponse, and the comparison then fails so the JSON error body
                    // is used.
                    val tokenizeCardResponse = httpEx.response()?.body() as? TokenizeCardResponse
                    if (tokenizeCardResponse?.cyptoCcNumber == ResourceStrings.getStringById("11545")) {
                        cardNumber.setError(resources.getString(
                            R.string.error_update_payment_method_screen_card_number_invalid
                        ))
                    } else {
                        errorBody?.let { body ->
                            val jsonNode = objectMapper.readTree(body)

                            // Expects a body shaped like
                            // {"error":{"errorDesc":...,"errorCode":...}}; a missing key raises an
                            // exception that the catch below handles.
                            val errorCodeJson = jsonNode.get("error")
                            val errorMessage = errorCodeJson.get("errorDesc").asText()
                            val errorCode = errorCodeJson.get("errorCode").asText()

                            // One error code is shown on the card number field as a duplicate; any
                            // other code shows its description through errorMessage.
                            if (errorCode == ResourceStrings.getStringById("11546")) {
                                cardNumber.setError(resources.getString(
                                    R.string.error_update_payment_method_screen_card_number_duplicate
                                ))
                            } else {
                                this@UpdatePaymentMethodViewModel.errorMessage.value = errorMessage
                            }
                        }
                    }
                } catch (e: Exception) {
                    // If the error body cannot be parsed, the original HTTP exception is logged,
                    // not the parsing error.
                    dataDogRepository.logError(
                        message = httpEx.message ?: httpEx.localizedMessage.orEmpty(),
                        throwable = httpEx
                    )
                }
            } catch (ex: Exception) {
                // Non-HTTP failures are logged locally and to DataDog, and no message reaches the
                // user.
                Log.e("PaymentMethodsViewModel", "Add payment card returns an error", ex)
                dataDogRepository.logError(
                    message = ex.message ?: ex.localizedMessage.orEmpty(),
                    throwable = ex
                )
            } finally {
                // Clears loading on every path, including failed validation, where the flag was
                // never set.
                _isLoading.value = false
            }
        }
    }

    /**
     * Deletes the selected card from the wallet and navigates back when the call succeeds.
     */
    fun deleteCreditCard() {
        viewModelScope.launch {
            try {
                _isLoading.value = true
                // With no card selected the walletId sent is an empty string.
                val walletId = selectedCard.value?.walletId.orEmpty()

                checkoutRepository.deleteCreditCard(
                    walletId = walletId,
                    contactId = contactId.value
                )

                NavigationHelper.navigateBack(eventBus)
            } catch (ex: HttpException) {
                // Unlike addOrUpdateCard, this error body is read from a top-level errorMessage
                // key; nothing happens if the body is absent.
                ex.response()?.errorBody()?.string()?.let { errorBody ->
                    try {
                        val jsonNode = objectMapper.readTree(errorBody)
                        // A missing key throws here and is logged rather than shown.
                        val message = jsonNode.get("errorMessage").asText()
                        this@UpdatePaymentMethodViewModel.errorMessage.value = message
                    } catch (e: Exception) {
                        dataDogRepository.logError(
                            message = e.message ?: e.localizedMessage.orEmpty(),
                            throwable = e
                        )
                    }
                }
            } catch (e: Exception) {
                dataDogRepository.logError(
                    message = e.message ?: e.localizedMessage.orEmpty(),
                    throwable = e
                )
                // The log message is a resource string looked up by its id.
                Log.e("PaymentMethodsViewModel", ResourceStrings.getStringById("11563"), e)
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Sets the mode and, when editing, prefills the form from the saved wallet entry that matches
     * walletId.
     */
    fun initializeCardDetails(walletId: String, isEdit: Boolean) {
        _isEditMode.value = isEdit
        if (isEdit) {
            // Depends on the saved wallet already being loaded; if no entry matches, selectedCard
            // becomes null and the fields keep their contents.
            val detailsItem = savedCardPayments.value.find { it.walletId == walletId }
            selectedCard.value = detailsItem
            // The card number field is not prefilled, so it must be typed again before saving an
            // edit.
            detailsItem?.let {
                this.cardName.text.value = it.cardHolderName
                this.cardExpiration.text.value = it.expiryDate
                this.cardType.value = it.cardTypeEnum
                this.setAsDefault.value = it.isDefault
            }
        }
    }
}
