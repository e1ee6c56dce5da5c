/*
 * Drives the discount section of checkout, where the user applies or removes either a promotion
 * code or gift cards against the cart held by CartRepository. The view model is built with a
 * saved-state handle, and initialize must then be called with a discount type string. That call
 * swaps in validators, hints, input types and the enableButton flow for that mode. A combined flow
 * of the repository's last loaded response and the current type keeps discountItems filtered to
 * that type. Apply and remove calls launch coroutines that update the shared loading, error and
 * info-message flows, which the expand and collapse handlers also read.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import android.content.SharedPreferences
import android.content.res.Resources
import android.text.InputType
import android.text.TextUtils

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

import app.resources.R
import app.support.AppFlavor
import app.support.EventStream
import app.support.Validator
import app.support.getIsLoggedInStateFlow
import app.support.orDefault
import app.support.reloadCart
import app.network.ApiErrorHandler
import app.network.isCartInvalidError
import app.network.constants.Result as ApiResult
import app.ui.location.ValidatedField
import app.broadcast.PreferencesReader
import app.strings.StringLookup
import app.cart.CartRepository
import app.cart.model.BrazeAttribute
import app.cart.model.BrazeEvent
import app.cart.model.Discount
import app.cart.model.DiscountType
import app.cart.model.GiftCardRequest
import app.cart.model.PromotionRequest
import com.example.app.core.data.repository.braze.BrazeRepository
import com.example.app.core.domain.login.LoginRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Dependencies come from Koin through inject(), so each one is resolved when it is first used, not
 * when the view model is constructed.
 */
class PromotionsSavingsViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {
    private val resources: Resources by inject()
    private val eventBus: EventStream by inject()
    private val checkoutRepository: CartRepository by inject()
    private val loginRepository: LoginRepository by inject()
    private val brazeRepository: BrazeRepository by inject()
    private val objectMapper: ObjectMapper by inject()
    private val sharedPrefs: SharedPreferences by inject()

    /**
     * Both fields start with a lenient validator and are replaced in initialize; in promotion mode
     * field2 keeps this one.
     */
    var field1: ValidatedField = ValidatedField.create(viewModelScope, Validator.lenient())
    var field2: ValidatedField = ValidatedField.create(viewModelScope, Validator.lenient())
    /**
     * Reassigned in initialize, so an observer must read this property after that call to see the
     * flow for the chosen mode.
     */
    var enableButton: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Cleared when a request starts and set again when it finishes, whether it succeeds or fails.
     */
    private val showPromoInfo = MutableStateFlow(false)
    val isShowDiscountList = MutableStateFlow(false)
    val hasError = MutableStateFlow(false)
    /**
     * Recomputed from discountItems in init; handlePromotionExpandCollapse does nothing while it
     * is false.
     */
    private val isAllowPromotionExpandCollapse = MutableStateFlow(true)
    val isExpandPromotion = MutableStateFlow(false)
    /**
     * Written only here in the shown code, so it keeps its initial value.
     */
    val textRightImg = MutableStateFlow("down")
    val title = MutableStateFlow<String?>(null)
    val hintField1 = MutableStateFlow<String?>(null)
    val hintField2 = MutableStateFlow<String?>(null)
    val inputTypeField1 = MutableStateFlow(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
    val inputTypeField2 = MutableStateFlow(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
    val infoMessage = MutableStateFlow("")
    val isInfoMsg = MutableStateFlow(false)
    val buttonText = MutableStateFlow("")
    val billingZipCode = MutableStateFlow("")

    /**
     * Stays NONE until initialize matches a known type string; applyDiscount then routes to
     * applyPromo.
     */
    private val discountType = MutableStateFlow(DiscountType.NONE)
    val isLoading = MutableStateFlow(false)
    val discountItems = MutableStateFlow<List<Discount>>(emptyList())

    /**
     * Pairs every new cart response with the current type, so a change to either one refilters
     * discountItems; eager sharing starts collection right away with an empty pair.
     */
    private val discountItemsAndType = combine(checkoutRepository.lastLoadedResponse, discountType) { response, type -> response to type }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null to DiscountType.NONE)

    val isLoggedIn = loginRepository.getIsLoggedInStateFlow(viewModelScope)

    /**
     * Lazy, so the saved-state key is read once on first access and not re-read afterwards.
     */
    val isQuickPayCheckout: Boolean by lazy {
        savedStateHandle.get<Boolean>("isQuickPayCheckout").orDefault()
    }

    init {
        viewModelScope.launch {
            launch {
                // Example: a response with one promotional and two gift-card discounts, with type
                // GIFT_CARD, gives two items and shows the list; a null response gives an empty
                // list.
                discountItemsAndType.collect { (response, type) ->
                    val discounts = response?.discounts.orEmpty().filter { it.discountType == type }
                    discountItems.value = discounts
                    isShowDiscountList.value = discounts.isNotEmpty()
                }
            }
            // With MAX_GIFT_CARD_APPLY_LIMIT of 2, gift-card mode with one item stays toggleable
            // and with two it locks; any other type always allows toggling.
            launch {
                // Gift cards can no longer be expanded once the apply limit is reached
                discountItems.collect { discounts ->
                    isAllowPromotionExpandCollapse.value =
                        discountType.value != DiscountType.GIFT_CARD || discounts.size < MAX_GIFT_CARD_APPLY_LIMIT
                }
            }
        }
    }

    /**
     * Sets up labels, keyboard types and validators for the given type string; any unmatched
     * string sets NONE and leaves the fields and texts unchanged.
     */
    fun initialize(type: String) {
        val newDiscountType = when (type) {
            DiscountType.PROMOTIONAL.value -> {
                title.value = resources.getString(R.string.label_module_discount_promotional_code_title)
                hintField1.value = resources.getString(R.string.label_module_discount_apply_promotional)
                hintField2.value = resources.getString(R.string.label_module_discount_member_id)
                buttonText.value = resources.getString(R.string.label_module_discount_apply_promotional_code)
                inputTypeField1.value = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                inputTypeField2.value = InputType.TYPE_CLASS_NUMBER

                // A new field is created on each call, so text typed into the old field is not
                // carried over.
                field1 = createField(
                    Validator.alphanumeric(
                        R.string.label_module_discount_promotion_code,
                    ),
                )
                // Only field1 gates the button here, because a membership id in field2 is not
                // required to enable it.
                enableButton = field1.isValid
                // A non-empty stored promo code is copied into the field, and the section opens so
                // the code is visible.
                val promoCode: String? = PreferencesReader.getString(sharedPrefs, "promo_code_value", StringLookup.lookupStringFlagged("10299"))
                if (!TextUtils.isEmpty(promoCode)) {
                    field1.text.value = promoCode
                    isExpandPromotion.value = true
                }
                DiscountType.PROMOTIONAL
            }
            DiscountType.GIFT_CARD.value -> {
                title.value = resources.getString(R.string.label_module_discount_gift_card_title)
                hintField1.value = resources.getString(R.string.copy_module_discount_apply_gift_card)
                hintField2.value = resources.getString(R.string.label_module_discount_pin)
                buttonText.value = resources.getString(R.string.label_module_discount_apply_gift_card)
                inputTypeField1.value = InputType.TYPE_CLASS_NUMBER
                inputTypeField2.value = InputType.TYPE_CLASS_NUMBER
                // Gift cards need both the card number and the PIN, so both fields are replaced
                // and each has its own validator.
                field1 = createField(
                    Validator.giftCard(
                        R.string.label_module_discount_gift_card,
                    ),
                )
                field2 = createField(
                    Validator.alphanumeric(
                        R.string.label_module_discount_pin,
                    ),
                )
                // Combines both validity flows so the button is enabled only when the card number
                // and the PIN are both valid.
                enableButton = combine(
                    field1.isValid, field2.isValid,
                ) { valid1, valid2 -> valid1 && valid2 }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
                DiscountType.GIFT_CARD
            }
            else -> DiscountType.NONE
        }
        // Assigned after the fields so that the type collectors in init run against the new setup.
        discountType.value = newDiscountType
    }

    /**
     * A pending error keeps the info message visible; any existing discount then replaces that
     * text with the success message for the current type.
     */
    private fun expandPromotion() {
        isExpandPromotion.value = true
        if (hasError.value) {
            isInfoMsg.value = true
        }

        if (discountItems.value.isNotEmpty()) {
            isInfoMsg.value = true
            infoMessage.value = getPromotionMessage()
        }
    }

    /**
     * Collapsing in gift-card mode keeps the success message visible while cards are applied;
     * every other case hides it.
     */
    private fun collapsePromotion() {
        isExpandPromotion.value = false
        if (discountType.value == DiscountType.GIFT_CARD && discountItems.value.isNotEmpty()) {
            isInfoMsg.value = true
            infoMessage.value = getPromotionMessage()
        } else {
            isInfoMsg.value = false
        }
    }

    /**
     * Toggles between the two states, unless the gift-card limit has locked the section.
     */
    fun handlePromotionExpandCollapse() {
        if (!isAllowPromotionExpandCollapse.value) return
        if (!isExpandPromotion.value) expandPromotion() else collapsePromotion()
    }

    fun applyDiscount() {
        when (discountType.value) {
            DiscountType.GIFT_CARD -> {
                applyGiftCard()
            }
            else -> {
                applyPromo()
            }
        }
    }

    /**
     * For a discount type other than PROMOTIONAL or GIFT_CARD, no request is made, the result is
     * null, and only the loading flag is cycled.
     */
    fun removeDiscount(discount: Discount) {
        viewModelScope.launch {
            isLoading.value = true
            showPromoInfo.value = false
            isInfoMsg.value = false

            // Gift cards are removed through a one-element list; the true argument is passed as it
            // stands.
            val result: ApiResult<*>? = when (discount.discountType) {
                DiscountType.PROMOTIONAL -> {
                    checkoutRepository.removePromo(discount.discountId)
                }
                DiscountType.GIFT_CARD -> {
                    checkoutRepository.removeGiftCards(listOf(discount.discountId), true)
                }
                else -> null
            }

            // On success the section reopens and both fields are reset; on failure the error path
            // supplies the message.
            when (result) {
                is ApiResult.Success -> {
                    hasError.value = false
                    isExpandPromotion.value = true

                    // Writes the same looked-up string into both fields, and then the validation
                    // jobs are stopped after the text change.
                    val text = StringLookup.lookupStringFlagged("10265")
                    field1.text.value = text
                    field2.text.value = text

                    field1.cancelValidationJob()
                    field2.cancelValidationJob()
                }
                is ApiResult.Failure -> {
                    showPromoInfo.value = true
                    handleError(result.error)
                }
                else -> Unit
            }
            // Runs after every branch, so the spinner clears even when the result was null.
            isLoading.value = false
        }
    }

    /**
     * Checks validity again at submit time instead of trusting the button state; an invalid field
     * sets hasError and sends no request.
     */
    private fun applyPromo() {
        viewModelScope.launch {
            field1.validateNow()
            field2.validateNow()

            if (!field1.isValid.value || !field2.isValid.value) {
                hasError.value = true
                return@launch
            }
            isLoading.value = true
            showPromoInfo.value = false
            isInfoMsg.value = false

            // Null field text is sent as an empty string, and the billing ZIP is taken from its
            // flow as it currently stands.
            val results = checkoutRepository.savePromo(
                PromotionRequest(
                    promotionCode = field1.text.value ?: "",
                    membershipCode = field2.text.value ?: "",
                    billingZipCode = billingZipCode.value,
                ),
            )
            if (results is ApiResult.Success) {
                isLoading.value = false
                showPromoInfo.value = true
                hasError.value = false
                infoMessage.value =
                    resources.getString(R.string.copy_module_discount_success_message)
                // The Braze event is only recorded in the app flavor checked by AppFlavor.
                if (AppFlavor.isFlowersApp()) {
                    brazeRepository.setEvent(
                        BrazeEvent.PAYMENT_USED_PROMO,
                        BrazeAttribute.PROMO_CODE_APPLY,
                        "Yes",
                    )
                }
            }
            if (results is ApiResult.Failure) {
                isLoading.value = false
                showPromoInfo.value = true
                handleError(results.error)
            }
        }
    }

    /**
     * Follows the same validate, request and report sequence as applyPromo, but uses the gift-card
     * request and messages.
     */
    private fun applyGiftCard() {
        viewModelScope.launch {
            field1.validateNow()
            field2.validateNow()
            if (!field1.isValid.value || !field2.isValid.value) {
                hasError.value = true
                return@launch
            }
            showPromoInfo.value = false
            isLoading.value = true
            isInfoMsg.value = false

            // The request passes the card number and the PIN by position, and a null text is sent
            // as an empty string.
            val results = checkoutRepository.saveGiftCard(
                GiftCardRequest(
                    field1.text.value ?: "",
                    field2.text.value ?: "",
                ),
            )
            // The attribute value is the card number read before the fields are cleared below.
            if (results is ApiResult.Success) {
                if (AppFlavor.isFlowersApp()) {
                    brazeRepository.setAttribute(
                        BrazeAttribute.PAYMENT_USED_GIFT_CARD,
                        field1.text.value ?: "",
                    )
                }
                isLoading.value = false
                showPromoInfo.value = true
                hasError.value = false
                infoMessage.value =
                    resources.getString(R.string.copy_module_discount_gift_card_success_message)
                // Clearing the text lets another card be entered, and the validation jobs are then
                // stopped after the change.
                field1.text.value = ""
                field2.text.value = ""
                field1.cancelValidationJob()
                field2.cancelValidationJob()
            }
            if (results is ApiResult.Failure) {
                isLoading.value = false
                showPromoInfo.value = true
                handleError(results.error)
            }
        }
    }

    /**
     * Must run inside a coroutine because the error handler call suspends; every failure path uses
     * it.
     */
    private suspend fun handleError(error: Exception) {
        hasError.value = true
        // Blanks the old message first, so that it is not shown while the error handler runs.
        infoMessage.value = ""
        isInfoMsg.value = true

        // The handler's returned text becomes the message, and a cart-invalid error also triggers
        // a cart reload that uses the quick-pay flag.
        infoMessage.value = ApiErrorHandler.handleError(error) { errorResponse ->
            // An invalid cart has to be reloaded before another discount can be applied
            if (errorResponse.isCartInvalidError()) {
                reloadCart(
                    eventBus = eventBus,
                    cartRepository = checkoutRepository,
                    isQuickPayCheckout = isQuickPayCheckout
                )
            }
        }
    }

    /**
     * Any type other than PROMOTIONAL, including NONE, gets the gift-card success text.
     */
    private fun getPromotionMessage(): String {
        return if (discountType.value == DiscountType.PROMOTIONAL) {
            resources.getString(R.string.copy_module_discount_success_message)
        } else {
            resources.getString(R.string.copy_module_discount_gift_card_success_message)
        }
    }

    /**
     * Every field is bound to viewModelScope, so its validation work ends when the view model is
     * cleared.
     */
    private fun createField(validator: Validator) = ValidatedField.create(viewModelScope, validator)

    companion object {
        private const val TAG = "PromotionsSavingsViewModel"
        // Number of gift cards that can be applied before expanding and collapsing is blocked.
        private const val MAX_GIFT_CARD_APPLY_LIMIT = 2
    }
}
