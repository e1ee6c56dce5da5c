/*
 * Binds the gift message form to GiftMessageViewModel and seeds it from the arguments once. It
 * keeps the three message-kind radio buttons mutually exclusive and opens the greeting card web
 * page for the personalized card. On the call to action, saveMessage builds the message; the
 * callback then posts it as a fragment result. It also flags the subscription details screen for a
 * refresh when the dialog was opened from there, and dismisses the host dialog.
 */
package app.ui.resetpassword.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.ui.BindingFragment
import app.resources.R
import app.subscription.cancel.ui.SubscriptionProductDetailsFragment
import app.support.navigation.navigateTo
import app.ui.binding.GiftMessageBinding2

/**
 * Content of the gift message dialog (ResetPasswordHost): the complimentary message, no message,
 * or a personalized greeting card made on the card web page. The saved message goes to the host's
 * parent under KEY_GIFT_MESSAGE, with the cartItemId that the dialog was opened for.
 */
class GiftMessageDialogFragment : BindingFragment<GiftMessageBinding2>() {

    private val viewModel: GiftMessageViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): GiftMessageBinding2 =
        GiftMessageBinding2.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.fragment = this
            // Editing the personalized card reopens the web page rather than an in-app editor.
            it.onPersonalizationGreetingCardEditClick = View.OnClickListener { reDirectToCardIsleWebView() }
            it.onPersonalizationGreetingCardDeleteClick = View.OnClickListener {
                // Clearing the card makes the view model's CTA rule disable saving while the
                // personalized kind is selected.
                viewModel.selectedPersonalizedGreetingCardData.value = null
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The form is seeded only on first creation. After a recreation, the view model already
        // holds the user's edits, and the arguments would overwrite them.
        if (savedInstanceState == null) {
            viewModel.setGiftMessage(
                arguments?.getString("giftMessage"),
                arguments?.getString("giftMessageSenderName"),
                arguments?.getBoolean("isNoGiftMessage") == true
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editGreetingMessage.setMutableStateFlow(viewModel.message)
        // The field is filled from the current message value, so text kept in the view model shows
        // again when the view is recreated.
        binding.editGreetingMessage.setText(viewModel.message.value)
        val radios = mapOf(
            binding.rbComplimentaryGiftMessage to GiftMessageType.COMPLIMENTARY_GIFT_MESSAGE,
            binding.rbNoGiftMessage to GiftMessageType.NO_GIFT_MESSAGE,
            binding.rbPersonalizedGreetingMessage to GiftMessageType.PERSONALIZED_GREETING_CARD
        )
        radios.forEach { (radio, type) ->
            radio.isChecked = viewModel.selectedMessageType.value == type
            radio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.selectedMessageType.value = type
                    // The other radios are unchecked by hand to keep a single kind checked. Their
                    // listeners act only on isChecked, so these unchecks do not trigger more
                    // updates.
                    radios.keys.filter { it != radio }.forEach { it.isChecked = false }
                }
            }
        }
    }

    /** Opens the greeting card web page, where the personalized card is made. */
    fun reDirectToCardIsleWebView() {
        // This opens screen_webview with JavaScript enabled and the card web page URL taken from
        // resources.
        eventBus.navigateTo(
            R.id.screen_webview,
            bundleOf(
                "enableJavascript" to true,
                "isCardIsleLink" to true,
                "webviewUrl" to getString(R.string.url_cardisle_product_sku_personalize)
            )
        )
    }

    fun onCtaClicked() {
        // The callback runs only when saveMessage accepts the message: the chosen kind must be
        // complete and, for a subscription, the server update must have succeeded.
        viewModel.saveMessage { giftMessage ->
            parentFragment?.parentFragmentManager?.setFragmentResult(
                KEY_GIFT_MESSAGE,
                bundleOf(KEY_GIFT_MESSAGE to giftMessage, "isUseForAll" to viewModel.isUseForAll.value, "cartItemId" to arguments?.getString("cartItemId"))
            )
            if (viewModel.isFromManageSubscriptionScreen.value) {
                // This sets a flag in the previous back stack entry's saved state so the
                // subscription details screen knows to reload.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(SubscriptionProductDetailsFragment.REFRESH_GIFT_MESSAGE, true)
            }
            (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * This value is used both as the fragment result's request key and as the bundle key of
         * the message.
         */
        const val KEY_GIFT_MESSAGE = "giftMessage"
    }
}
