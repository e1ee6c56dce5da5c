/*
 * Backs a screen for editing an order's gift message. It keeps the message text, sender name and
 * chosen message type in state flows, and collectors started in init re-run validate whenever any
 * of them changes. validate drives the message error flag and whether the call-to-action is
 * enabled. saveMessage builds a GiftMessage and hands it to the caller's callback only when the
 * sender name is valid or no message was chosen. A rule read once from the saved-state keys
 * "brandCode" and "productType" decides which of the two message flows is in use.
 */
package app.ui.ordermessage

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.GiftMessage
import app.support.CartResult
import app.support.GiftMessageParser
import app.support.Validator
import app.support.mapState
import app.support.rules.GiftMessageRules
import app.ui.location.ValidatedField
import app.ui.resetpassword.host.GiftMessageType
import app.ui.resetpassword.host.GiftMessageType.COMPLIMENTARY_GIFT_MESSAGE
import app.ui.resetpassword.host.GiftMessageType.NO_GIFT_MESSAGE
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ModifyOrderMessageViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {

    private val resources: Resources by inject()

    /**
     * Starts true, and only validate changes it.
     */
    val isMessageError = MutableStateFlow(true)

    /**
     * Being lazy, the rule reads the saved-state keys once, on first use, so later changes to
     * those keys are not seen.
     */
    private val giftMessageViewWithChar180Rule by lazy {
        val brandCode = savedStateHandle["brandCode"] as String?
        val productType = savedStateHandle["productType"] as String?
        GiftMessageRules.isGiftMessageViewWithChar180(brandCode, productType)
    }

    val giftMessageForViewWithChar180 = MutableStateFlow<String?>(null)
    val message = MutableStateFlow<String?>(null)

    val senderName: ValidatedField = ValidatedField.create(viewModelScope, object : Validator {
        override suspend fun validate(text: CharSequence?): CartResult = when {
            // The sender name is required only while the complimentary type is selected; with any
            // other type it always passes as Empty.
            isComplimentaryGiftMessage() && text.isNullOrBlank() -> CartResult.Invalid(resources.getString(R.string.label_delivery_detail_no_from_message))
            else -> CartResult.Empty
        }
    })

    val maxCharCount = MutableStateFlow(MAX_MESSAGE_LENGTH)
    val maxFromCharCount = MutableStateFlow(MAX_FROM_LENGTH)
    /**
     * For example, with maxCharCount at 180 and text "Hello", this gives 175; null text gives 180.
     * Only the 180-character flow is counted.
     */
    val charCount = giftMessageForViewWithChar180.mapState { maxCharCount.value - (it?.length ?: 0) }
    val isCtaEnabled = MutableStateFlow(false)

    val selectedMessageType = MutableStateFlow(GiftMessageType.NONE)

    init {
        viewModelScope.launch {
            // Only one of the two message flows is collected, so text typed into the other is
            // never validated.
            if (isGiftMessageViewWithChar180()) {
                launch {
                    giftMessageForViewWithChar180.collect(::onGiftTextChanged)
                }
            } else {
                launch {
                    message.collect(::onGiftTextChanged)
                }
            }
            launch {
                senderName.text.collect(::onGiftTextChanged)
            }
            launch {
                selectedMessageType.collect {
                    // The initial NONE value is skipped so that nothing runs before the user picks
                    // a type.
                    if (it == GiftMessageType.NONE) return@collect

                    if (isNoGiftMessage()) {
                        // This emits null into the collected flows, and onGiftTextChanged ignores
                        // null, so clearing does not switch the type back to complimentary.
                        clearMessage()
                        isCtaEnabled.value = true
                    } else if (isComplimentaryGiftMessage()) {
                        // The pending sender-name check is cancelled and validate runs without
                        // showing errors, so switching to complimentary does not flag the
                        // still-empty fields at once.
                        senderName.cancelValidationJob()
                        validate(isTyping = false, isShowValidationError = false)
                    }
                }
            }
        }
    }

    private fun onGiftTextChanged(text: String?) {
        // Any non-empty text auto-selects complimentary. An empty string still triggers validation
        // but leaves the type as it was.
        if (!text.isNullOrEmpty()) {
            selectedMessageType.value = COMPLIMENTARY_GIFT_MESSAGE
        }
        if (text != null) {
            validate(isTyping = true)
        }
    }

    private fun clearMessage() {
        if (isGiftMessageViewWithChar180()) {
            giftMessageForViewWithChar180.value = null
        } else {
            message.value = null
        }
        senderName.text.value = null
    }

    private fun validate(isTyping: Boolean = false, isShowValidationError: Boolean = true) {
        val isComplimentaryGiftMessage = isComplimentaryGiftMessage()
        val isNoGiftMessage = isNoGiftMessage()
        val isMessageEmpty =
            if (isGiftMessageViewWithChar180()) giftMessageForViewWithChar180.value.isNullOrBlank() else message.value.isNullOrBlank()
        val isSenderNameError = senderName.text.value.isNullOrBlank()

        // Errors are updated only while typing or in complimentary mode. When showing is
        // suppressed, the flag is cleared; otherwise it keeps its last value.
        if ((isTyping || isComplimentaryGiftMessage) && isShowValidationError) {
            isMessageError.value = isComplimentaryGiftMessage && isMessageEmpty
        } else {
            if (!isShowValidationError) isMessageError.value = false
        }
        // For example, complimentary with message "Hi" and a blank sender name gives false.
        isCtaEnabled.value = when {
            isNoGiftMessage && selectedMessageType.value == NO_GIFT_MESSAGE -> true
            isComplimentaryGiftMessage && !isMessageEmpty && !isSenderNameError && selectedMessageType.value == COMPLIMENTARY_GIFT_MESSAGE -> true
            else -> false
        }
    }

    fun isComplimentaryGiftMessage() = selectedMessageType.value == COMPLIMENTARY_GIFT_MESSAGE

    fun isGiftMessageViewWithChar180() = giftMessageViewWithChar180Rule

    fun isNoGiftMessage() = selectedMessageType.value == NO_GIFT_MESSAGE

    fun saveMessage(onSaveSuccess: (GiftMessage) -> Unit) {
        viewModelScope.launch {
            val messageText = when {
                isNoGiftMessage() -> "No Gift Message"
                isGiftMessageViewWithChar180() -> GiftMessageParser.parseGiftMsg(giftMessageForViewWithChar180.value)
                else -> GiftMessageParser.splitString(GiftMessageParser.parseGiftMsg(message.value), 30, 0)
            }
            // The sender name is trimmed. When the complimentary type is not selected, it is sent
            // as an empty string instead.
            val from = if (isComplimentaryGiftMessage()) senderName.text.value?.trim() else ""
            val giftMessage =
                GiftMessage(messageText, from, isNoGiftMessageSelected = isNoGiftMessage())
            // validateNow runs before isValid is read. && binds tighter than ||, so saving needs
            // either complimentary with a valid sender name, or the no-gift type.
            senderName.validateNow()
            if (isComplimentaryGiftMessage() && senderName.isValid.value || isNoGiftMessage()) {
                onSaveSuccess.invoke(giftMessage)
            } else {
                senderName.setError(resources.getString(R.string.label_delivery_detail_no_from_message))
            }
        }
    }


    companion object {
        /**
         * Seeds maxCharCount, the budget that charCount counts down from.
         */
        const val MAX_MESSAGE_LENGTH = 180

        const val MAX_FROM_LENGTH = 14
    }

}
