/*
 * Lets the user pick a complimentary gift message or no gift message, edit the message and sender
 * name, and send the choice back to the host. onCreate fills the view model from the fragment
 * arguments on first creation only. onViewCreated adds input filters and links the message field.
 * Radio listeners and a collector on selectedMessageType then keep the radio buttons, focus and
 * field text in line with the view model. Saving runs through the view model's saveMessage
 * callback, which posts a fragment result and dismisses the enclosing dialog.
 * isGiftMessageViewWithChar180 decides which of the two message fields and state holders is used.
 */
package app.ui.ordermessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.ui.BindingFragment
import app.base.ui.hideKeyboard
import app.resources.R.StringResources
import app.strings.StringLookup
import app.support.booleanOrDefault
import inputfilter.getInputFilter
import app.ui.binding.ContentModifyOrderMessageBinding
import app.ui.resetpassword.host.GiftMessageType
import kotlinx.coroutines.launch

/**
 * Content fragment for the Modify Order Message screen.
 */
class ModifyOrderMessageContentFragment : BindingFragment<ContentModifyOrderMessageBinding>() {

    /**
     * viewModels() ties the view model to this fragment, so its state outlives a configuration
     * change; onCreate relies on this and skips seeding when restoring.
     */
    private val viewModel: ModifyOrderMessageViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ContentModifyOrderMessageBinding {
        return ContentModifyOrderMessageBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.onSaveClicked = View.OnClickListener { saveGiftMessage() }
        }
    }

    /**
     * Nothing is posted or dismissed unless saveMessage invokes the callback passed to it.
     */
    private fun saveGiftMessage() {
        viewModel.saveMessage {
            val isComplimentary = viewModel.isComplimentaryGiftMessage()
            // Message and sender are only passed back for a complimentary gift message
            val giftMessage = if (viewModel.isGiftMessageViewWithChar180()) {
                // takeIf yields null when the type is not complimentary. For example, with
                // NO_GIFT_MESSAGE selected, both the message and the sender entries in the bundle
                // are null.
                viewModel.giftMessageForViewWithChar180.value?.takeIf { isComplimentary }
            } else {
                viewModel.message.value?.takeIf { isComplimentary }
            }
            val giftMessageSenderName = viewModel.senderName.text.value?.takeIf { isComplimentary }

            // The result is posted to the parent fragment's own parentFragmentManager. If there is
            // no parent fragment, no result is sent, but dismiss still runs.
            parentFragment?.parentFragmentManager?.setFragmentResult(KEY_UPDATED_GIFT_MESSAGE_DETAIL,
                bundleOf(
                    "isNoGiftMessage" to viewModel.isNoGiftMessage(),
                    StringLookup.lookupStringFlagged("11414") to giftMessage,
                    ARG_GIFT_MESSAGE_SENDER_NAME to giftMessageSenderName
                )
            )
            // The result is posted before the dismiss call.
            dismiss()
        }
    }

    /**
     * The dismiss does nothing unless the parent is a DialogFragment. dismissAllowingStateLoss
     * avoids an exception if state has already been saved.
     */
    private fun dismiss() {
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    companion object {
        @JvmField
        val ARG_IS_NO_GIFT_MESSAGE = StringLookup.lookupStringFlagged("11435")
        const val ARG_GIFT_MESSAGE = "giftMessage"
        const val ARG_GIFT_MESSAGE_SENDER_NAME = "giftMessageSenderName"
        const val ARG_PRODUCT_TYPE = "productType"
        const val ARG_BRAND_CODE = "brandCode"

        const val KEY_UPDATED_GIFT_MESSAGE_DETAIL = "key_updated_gift_message_detail"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a restore the view model already holds the user's edits, so reapplying the arguments
        // would overwrite them.
        if (savedInstanceState == null) {
            // A missing arguments bundle gives null here, which booleanOrDefault turns into its
            // default.
            if (arguments?.getBoolean("isNoGiftMessage").booleanOrDefault()) {
                viewModel.selectedMessageType.value = GiftMessageType.NO_GIFT_MESSAGE
            } else {
                val giftMessage = arguments?.getString(ARG_GIFT_MESSAGE)
                val giftMessageSenderName = arguments?.getString(ARG_GIFT_MESSAGE_SENDER_NAME)
                viewModel.selectedMessageType.value = GiftMessageType.COMPLIMENTARY_GIFT_MESSAGE
                viewModel.senderName.text.value = giftMessageSenderName
                if (viewModel.isGiftMessageViewWithChar180()) {
                    viewModel.giftMessageForViewWithChar180.value = giftMessage
                } else {
                    viewModel.message.value = giftMessage
                }
            }
        }
    }

    private fun clearInputFocus(messageType: GiftMessageType) {
        if (messageType != GiftMessageType.COMPLIMENTARY_GIFT_MESSAGE) {
            if (viewModel.isGiftMessageViewWithChar180()) {
                binding.editGreetingMsgFlowers.clearFocus()
            } else {
                binding.editGreetingMessage.clearFocus()
            }
            binding.editGreetingSender.clearFocus()
            hideKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Appending keeps any filters the field already has. Only the flowers message field and
        // the sender field get the regex filter.
        binding.editGreetingMsgFlowers.filters = binding.editGreetingMsgFlowers.filters + getInputFilter(getString(StringResources.regex_for_gift_msg))
        binding.editGreetingSender.filters = binding.editGreetingSender.filters + getInputFilter(getString(StringResources.regex_for_gift_msg))
        if (!viewModel.isGiftMessageViewWithChar180()) {
            // The link is made first, then setText seeds the visible text. When message is null,
            // the looked-up string is shown instead.
            binding.editGreetingMessage.setMutableStateFlow(viewModel.message)
            binding.editGreetingMessage.setText(viewModel.message.value ?: StringLookup.lookupStringFlagged("11438"))
        }
        setRadioListeners()
        observeSelectedMessageType()
    }

    private fun setRadioListeners() {
        // Each listener acts only on becoming checked, so the other button being unchecked writes
        // nothing.
        binding.rbComplimentaryGiftMessage.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) viewModel.selectedMessageType.value = GiftMessageType.COMPLIMENTARY_GIFT_MESSAGE
        }

        binding.rbNoGiftMessage.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) viewModel.selectedMessageType.value = GiftMessageType.NO_GIFT_MESSAGE
        }
    }

    private fun observeSelectedMessageType() {
        viewLifecycleOwner.lifecycleScope.launch {
            // At CREATED the collector keeps running while the view exists, including when the
            // fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.selectedMessageType.collect { messageType ->
                        if (messageType == GiftMessageType.NONE) return@collect
                        refreshRadioButtons()
                        // Focus is cleared and the keyboard hidden for any type other than
                        // complimentary.
                        clearInputFocus(messageType)
                        if (viewModel.isNoGiftMessage()) {
                            clearNoGiftMessageIfNeeded(messageType)
                        }
                    }
                }
            }
        }
    }

    private fun refreshRadioButtons() {
        binding.rbComplimentaryGiftMessage.isChecked = viewModel.isComplimentaryGiftMessage()
        binding.rbNoGiftMessage.isChecked = viewModel.isNoGiftMessage()
    }

    /**
     * Switching to no gift message empties the active field, so no earlier text remains in it.
     */
    private fun clearNoGiftMessageIfNeeded(messageType: GiftMessageType) {
        if (messageType == GiftMessageType.NO_GIFT_MESSAGE) {
            if (viewModel.isGiftMessageViewWithChar180()) {
                binding.editGreetingMsgFlowers.setText(null)
            } else {
                binding.editGreetingMessage.setText(null)
            }
        }
    }
}
