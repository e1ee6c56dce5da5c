/*
 * Keeps the gift message form's state in flows, reading its flags from the SavedStateHandle
 * arguments. A coroutine started in init combines the chosen kind, the active message text, the
 * sender and the greeting card into isMessageError and isCtaEnabled. setGiftMessage seeds the
 * form. saveMessage turns the chosen kind into a GiftMessage; when the dialog came from the
 * subscription screen, it first updates the subscription's message on the server.
 * isGiftMessageViewWithChar180 decides whether the message text lives in
 * giftMessageForViewWithChar180 or in message.
 */
package app.ui.resetpassword.host

import android.content.res.Resources
import android.text.SpannedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.model.GiftMessage
import app.cart.model2.PersonalizedGreetingCardMessage
import app.gift.request.UpdateGiftMessageRequest
import app.network.constants.Result as ApiResult
import app.resources.R
import app.subscription.cancel.ui.SubscriptionProductDetailsFragment
import app.subscription.repository.SubscriptionRepository
import app.support.CartResult
import app.support.GiftMessageParser
import app.support.Validator
import app.support.mapState
import app.support.rules.GiftMessageRules
import app.ui.location.ValidatedField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * State of the gift message dialog (content_gift_message): the chosen kind of message, its text
 * and sender, the personalized greeting card, and whether the message may be saved. The screen
 * that opens the dialog passes its flags as arguments under the names of these members.
 */
class GiftMessageViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {

    private val resources: Resources by inject()
    private val subscriptionRepository: SubscriptionRepository by inject()
    /**
     * This identifies the subscription in the update request and is null when the argument is
     * missing.
     */
    private val ruleId: String? = savedStateHandle[SubscriptionProductDetailsFragment.RULE_ID]

    /**
     * This is decided once from the brandCode and productType arguments and picks the flow that
     * messageText refers to.
     */
    val isGiftMessageViewWithChar180 = MutableStateFlow(
        GiftMessageRules.isGiftMessageViewWithChar180(savedStateHandle["brandCode"], savedStateHandle["productType"])
    )
    val giftMessageForViewWithChar180 = MutableStateFlow<String?>(null)
    val message = MutableStateFlow<String?>(null)

    val senderName: ValidatedField = ValidatedField.create(viewModelScope, object : Validator {
        override suspend fun validate(text: CharSequence?): CartResult = when {
            // The sender is required only for the complimentary message. The kind is read at
            // validation time, so the same blank sender is Invalid under the complimentary kind
            // and Empty under any other.
            selectedMessageType.value == GiftMessageType.COMPLIMENTARY_GIFT_MESSAGE && text.isNullOrBlank() ->
                CartResult.Invalid(resources.getString(R.string.label_delivery_detail_no_from_message))
            else -> CartResult.Empty
        }
    })

    val isUseForAll = MutableStateFlow(false)
    val showUseForAll = MutableStateFlow(savedStateHandle["showUseForAll"] ?: false)
    val isFromPDPScreen = MutableStateFlow(savedStateHandle["isFromPDPScreen"] ?: false)
    /**
     * This is exposed only as a read-only StateFlow, and nothing in the class changes it after
     * construction.
     */
    val isFromManageSubscriptionScreen: StateFlow<Boolean> =
        MutableStateFlow(savedStateHandle["isFromManageSubscriptionScreen"] ?: false)
    val isQuickPayCheckout: Boolean = savedStateHandle["isQuickPayCheckout"] ?: false
    val isShowGreetingCardOption: StateFlow<Boolean> = MutableStateFlow(savedStateHandle["isShowGreetingCardOption"] ?: false)

    val selectedMessageType = MutableStateFlow(GiftMessageType.NONE)
    val selectedPersonalizedGreetingCardData =
        MutableStateFlow<PersonalizedGreetingCardMessage.GreetingCardData?>(savedStateHandle["personalizedGreetingCardData"])
    val greetingCardDisplayInformationText =
        MutableStateFlow(SpannedString(resources.getText(R.string.label_dialog_gift_message_printed_greeting_card)))
    val greetingCardDisplayInstructionText =
        MutableStateFlow(SpannedString(resources.getText(R.string.label_dialog_gift_message_printed_greeting_card_instructions)))

    val maxCharCount = MutableStateFlow(MAX_MESSAGE_LENGTH)
    val maxFromCharCount = MutableStateFlow(MAX_FROM_LENGTH)
    /** Characters typed into the 180-character field, shown against maxCharCount. */
    val charCount = giftMessageForViewWithChar180.mapState { it?.length ?: 0 }
    val isMessageError = MutableStateFlow(false)
    val isCtaEnabled = MutableStateFlow(false)

    /**
     * This is evaluated on each read. The combine in init reads it once, so it tracks whichever
     * flow was chosen at that moment.
     */
    private val messageText get() = if (isGiftMessageViewWithChar180.value) giftMessageForViewWithChar180 else message

    init {
        viewModelScope.launch {
            // The work runs as side effects inside the transform whenever any of the four flows
            // changes. The empty collect keeps the combine running for the view model's lifetime.
            combine(selectedMessageType, messageText, senderName.text, selectedPersonalizedGreetingCardData) { type, text, sender, card ->
                isMessageError.value = type == GiftMessageType.COMPLIMENTARY_GIFT_MESSAGE && text != null && text.isBlank()
                isCtaEnabled.value = when (type) {
                    GiftMessageType.NO_GIFT_MESSAGE -> true
                    // For example, "Happy birthday" with a null sender keeps the button disabled
                    // until a sender is typed.
                    GiftMessageType.COMPLIMENTARY_GIFT_MESSAGE -> !text.isNullOrBlank() && !sender.isNullOrBlank()
                    GiftMessageType.PERSONALIZED_GREETING_CARD -> card?.isPersonalizedGreetingCardAvailable() == true
                    GiftMessageType.NONE -> false
                }
            }.collect {}
        }
    }

    /** Seeds the dialog with the item's current message: no message, or else the complimentary one. */
    fun setGiftMessage(giftMessage: String?, sender: String?, isNoGiftMessage: Boolean) {
        // Choosing no message leaves any earlier text and sender as they were.
        if (isNoGiftMessage) {
            selectedMessageType.value = GiftMessageType.NO_GIFT_MESSAGE
            return
        }
        selectedMessageType.value = GiftMessageType.COMPLIMENTARY_GIFT_MESSAGE
        // This writes into whichever flow messageText currently picks.
        messageText.value = giftMessage
        senderName.text.value = sender
    }

    /**
     * Hands the message to onSaveSuccess when the chosen kind is complete; otherwise shows the sender error. A
     * subscription's message (from its details) is first kept by the subscription service, as "<message> From:<sender>".
     */
    fun saveMessage(onSaveSuccess: (GiftMessage) -> Unit) {
        viewModelScope.launch {
            val type = selectedMessageType.value
            val giftMessage = if (type == GiftMessageType.NO_GIFT_MESSAGE) {
                GiftMessage(isNoGiftMessageSelected = true)
            } else if (type == GiftMessageType.COMPLIMENTARY_GIFT_MESSAGE && senderName.validateNow()) {
                val text = if (isGiftMessageViewWithChar180.value) GiftMessageParser.parseGiftMsg(giftMessageForViewWithChar180.value)
                else GiftMessageParser.splitString(GiftMessageParser.parseGiftMsg(message.value), 30, 0)
                // The sender is trimmed, so " Ann " is saved as "Ann".
                GiftMessage(text, senderName.text.value?.trim())
            } else if (type == GiftMessageType.PERSONALIZED_GREETING_CARD && isCtaEnabled.value) {
                val card = selectedPersonalizedGreetingCardData.value
                GiftMessage(card?.cardText, occasionCode = card?.occasionCode)
            } else return@launch
            // Outside the subscription screen, the || short-circuits and the callback runs at
            // once. From that screen, it runs only on ApiResult.Success. For example, message "Hi"
            // with signature "Ann" is sent as "Hi From:Ann", and when both are null an empty
            // string is sent.
            if (!isFromManageSubscriptionScreen.value || subscriptionRepository.updateGiftMessage(
                    UpdateGiftMessageRequest(ruleId, listOfNotNull(giftMessage.message, giftMessage.signature?.let { "From:$it" }).joinToString(" "))
                ) is ApiResult.Success
            ) onSaveSuccess(giftMessage)
        }
    }

    companion object {
        /**
         * These limits reach the view through maxCharCount and maxFromCharCount.
         */
        const val MAX_MESSAGE_LENGTH = 180
        const val MAX_FROM_LENGTH = 14
    }
}
