/*
 * Shows an app feedback form whose send button opens an email draft, built from view-model
 * content, addressed to the app's contact address. The form's phone field is formatted by a text
 * watcher tied to the view lifecycle. After the draft is launched, a feedback attribute is
 * recorded and any hosting dialog closes. A separate note link starts a customer-service call.
 */
package app.wine.store.mobile.ui.screens.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.resources.R
import app.cart.model.BrazeAttribute
import app.cart.model.BrazeEvent
import app.ui.binding.AppFeedbackContentBinding
import app.base.ui.BindingFragment
import app.base.ui.hideKeyboard
import app.support.PhoneNumberTextWatcher
import app.support.TextWatcherLifecycleObserver
import app.support.TextWatcherRegistrar
import app.support.callCustomerService
import app.support.makeClickableLinks
import app.support.sendEmailWithSubjectAndBody
import app.support.setOnImeActionListener

class FeedbackFragment :
    BindingFragment<AppFeedbackContentBinding>(),
    TextWatcherRegistrar by TextWatcherLifecycleObserver() {

    private val viewModel: AppFeedbackViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AppFeedbackContentBinding.inflate(inflater, container, false).also { binding ->
        binding.setViewModel(viewModel)

        // Binding the watcher to the view lifecycle rather than the fragment lifecycle scopes it
        // to this view instance.
        registerTextWatcherWithEditText(
            editText = binding.`editPhoneNumber`,
            textWatcher = PhoneNumberTextWatcher(),
            lifecycle = viewLifecycleOwner.lifecycle
        )
    }

    /**
     * Closes only when nested in a DialogFragment; otherwise nothing happens. State loss is
     * allowed so closing after state is saved does not throw.
     */
    private fun dismiss() {
        (this.parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    fun sendFeedbackEmail() {
        requireContext().sendEmailWithSubjectAndBody(
            emails = arrayOf(getString(R.string.app_contact_email)),
            subject = getString(R.string.label_dialog_app_feedback_title),
            body = `viewModel`.`createEmailContent`()
        )

        // The attribute value is the string "true", not a boolean.
        viewModel.setBrazeAttribute(BrazeAttribute.FEEDBACK_EMAIL, "true")
        dismiss()
    }

    // Turns the "call customer" text in the note into a link
    private fun setupCallLink() {
        binding.`textNote`.makeClickableLinks(
            getString(R.string.link_dialog_app_feedback_call_customer) to View.OnClickListener {
                requireContext().callCustomerService()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The IME action drops focus and hides the keyboard, leaving the form open.
        binding.`editPhoneNumber`.setOnImeActionListener {
            binding.`editPhoneNumber`.clearFocus()
            hideKeyboard()
        }

        binding.`buttonSendFeedback`.setOnClickListener { sendFeedbackEmail() }
        setupCallLink()

        // Runs on every view creation, so a recreated view logs the event again.
        viewModel.setBrazeEvent(BrazeEvent.FEEDBACK_EMAIL)
    }
}
