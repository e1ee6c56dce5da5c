/*
 * Shows a list of contact options inside a parent dialog and turns a tapped option into an action
 * plus an analytics log entry. The option list is read from the view model when the fragment
 * starts and handed to a ContactOptionAdapter, which calls back into optionSelected with the
 * tapped label. The handler first closes the parent dialog and then picks the action by comparing
 * that label text against string resources.
 */
package ui.contactus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.R
import app.cart.model.AnalyticsEvent
import app.cart.model.BrazeEvent
import app.ui.binding.ContentContactUsOptionBinding
import app.support.AppFlavor
import app.support.callSupport
import app.support.openAppStore
import app.base.ui.BindingFragment
import app.wine.store.mobile.ui.screens.feedback.AppFeedbackDialogFragment
import app.strings.StringLookup

class ContactUsDialogFragment : BindingFragment<ContentContactUsOptionBinding>() {

    private val viewModel: ContactUsViewModel by viewModels()

    private lateinit var contactUsOptionsAdapter: ContactOptionAdapter

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContentContactUsOptionBinding {
        return ContentContactUsOptionBinding.inflate(inflater, container, false).apply {
            // Gives the layout's data binding access to the same view model the fragment uses.
            viewModel = this@ContactUsDialogFragment.viewModel
        }
    }

    // Closes the dialog hosting this fragment, if any.
    private fun dismiss() {
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    /**
     * Labels are matched by their exact text, so the adapter's labels must equal these resource
     * strings. An unmatched label only closes the dialog.
     */
    private fun optionSelected(contactUsOption: String) {
        // Runs before the match, so every selection closes the dialog, including labels that match
        // no branch.
        dismiss()
        when (contactUsOption) {
            getString(R.string.label_dialog_contact_us_track_an_order) -> {
                viewModel.onClickTrackOrder()
                viewModel.loggedClickEvents(AnalyticsEvent.CONTACTUS_TRACK_CLICK.value)
            }
            getString(R.string.label_dialog_contact_us_chat_with_support) -> {
                AppFlavor.startChat(requireActivity()) {
                    // The chat click is logged only when the callback reports true.
                    if (it) viewModel.loggedClickEvents(AnalyticsEvent.CONTACTUS_CHAT_CLICK.value)
                }
            }
            getString(R.string.label_dialog_contact_us_call_us_for_help) -> {
                callSupport(requireContext())
                viewModel.loggedClickEvents(AnalyticsEvent.CONTACTUS_CALL_CLICK.value)
                viewModel.setBrazeEvent(BrazeEvent.CONTACT_PHONE_SUPPORT)
            }
            getString(R.string.label_dialog_contact_us_rate_our_app) -> {
                requireContext().openAppStore()
                viewModel.loggedClickEvents(AnalyticsEvent.CONTACTUS_RATE_CLICK.value)
            }
            getString(R.string.label_dialog_contact_us_submit_app_feedback) -> {
                AppFeedbackDialogFragment().show(
                    requireParentFragment().parentFragmentManager,
                    StringLookup.lookupStringFlagged("10342")
                )
                viewModel.loggedClickEvents(AnalyticsEvent.CONTACTUS_FEEDBACK_CLICK.value)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the adapter is rebuilt and refilled each time the fragment
        // becomes visible.
        contactUsOptionsAdapter = ContactOptionAdapter(::optionSelected)
        binding.recyclerSortingOption.layoutManager = LinearLayoutManager(context)
        binding.recyclerSortingOption.adapter = contactUsOptionsAdapter
        // Takes a single snapshot of the current value; later changes are not pushed to the
        // adapter here.
        contactUsOptionsAdapter.addData(viewModel.contactUsOptions.value)
    }
}
