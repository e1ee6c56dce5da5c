/*
 * Content of a subscription settings dialog: the user picks an interval and a duration from lists
 * held in a shared SubscriptionViewModel, then confirms. onCreate seeds the view model from the
 * fragment arguments, onViewCreated wires the pickers and the confirm button, and two flow
 * collectors copy the view model's selected names into the selection views. On confirm, the chosen
 * names are either placed in the current back stack entry's saved state, or, on the
 * manage-subscription path, sent to the view model as a recurrence update that flags the previous
 * entry for refresh. The dialog is closed by dismissing the parent DialogFragment.
 */
package app.ui.subscriptionsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.binding.SubscriptionSettingsBinding2 as SubscriptionSettingsBinding
import app.support.showToast
import app.base.ui.BindingFragment
import kotlinx.coroutines.launch
import app.strings.StringLookup

class SubscriptionSettingsContentFragment : BindingFragment<SubscriptionSettingsBinding>() {

    /**
     * Hands the view model to the binding for its layout expressions; this first access creates
     * the view model, which needs a parent fragment or requireParentFragment throws.
     */
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): SubscriptionSettingsBinding =
        SubscriptionSettingsBinding.inflate(inflater, container, false)
            .also { it.viewModel = viewModel }

    // Shares the view model with the primary navigation fragment of the parent's manager, if there is one.
    private val viewModel: SubscriptionViewModel by viewModels({ requireParentFragment().parentFragmentManager.primaryNavigationFragment ?: this })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the view model is not initialized here and keeps whatever state it
        // already holds.
        arguments?.let {
            viewModel.initialize(
                it.getParcelable("subscription_type_list"),
                it.getString(SUBSCRIPTION_SELECTED_INTERVAL_NAME),
                it.getString(SUBSCRIPTION_SELECTED_DURATION_NAME),
            )
            viewModel.ruleId.value = it.getString(StringLookup.lookupStringFlagged("10735"))
        }
        // Resets the error message so that the observer in observeViewModelFlows does not toast a
        // stale message; showErrorMessage skips empty text.
        viewModel.errorMessage.value = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonConfirmSubscription.setOnClickListener {
            if (!viewModel.isFromManageSubscriptionScreen.value) {
                // If there is no back stack entry or saved state handle, nothing is stored and the
                // dialog stays open.
                findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
                    handle[CONFIRM_SUBSCRIPTION_DETAIL] = bundleOf(
                        SUBSCRIPTION_SELECTED_INTERVAL_NAME to viewModel.changeIntervalName.value,
                        SUBSCRIPTION_SELECTED_DURATION_NAME to viewModel.changeDurationName.value
                    )
                    dismiss()
                }
            } else if (viewModel.isFromManageSubscriptionScreen.value) {
                // An unchanged interval needs no update, so the dialog just closes.
                if(viewModel.previousIntervalName!= viewModel.changeIntervalName.value) {
                    it.isEnabled = false
                    viewModel.updateReoccurrence { isSuccess ->
                        if (isSuccess) {
                            notifyRefreshAndDismiss()
                        } else {
                            binding.buttonConfirmSubscription.isEnabled = true
                        }
                    }
                }
                else{
                    dismiss()
                }
            } else {
                dismiss()
            }
        }

        setUpSubscriptionIntervalDuration()

        observeViewModelFlows()
    }

    private fun setUpSubscriptionIntervalDuration() {
        // One option leaves nothing to choose; an empty list still gets a listener, but
        // showIntervalPicker returns early for it.
        if (viewModel.intervalList.size == 1)
            binding.selectionSubscriptionInterval.disableView()
        else
            binding.selectionSubscriptionInterval.setOnClickListener {
                showIntervalPicker()
            }
        // On the manage-subscription path the duration is locked and only the interval can change.
        if (viewModel.durationList.size == 1 || viewModel.isFromManageSubscriptionScreen.value)
            binding.selectionSubscriptionDuration.disableView()
        else
            binding.selectionSubscriptionDuration.setOnClickListener {
                showDurationPicker()

            }
    }

    private fun observeViewModelFlows() {
        viewModel.errorMessage.observe(viewLifecycleOwner, ::showErrorMessage)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and restarted when it
            // returns; null names leave the current view value in place.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.changeIntervalName.collect { if (it != null) binding.selectionSubscriptionInterval.setValue(it) } }
                launch { viewModel.changeDurationName.collect { if (it != null) binding.selectionSubscriptionDuration.setValue(it) } }
            }
        }
    }

    fun showIntervalPicker() {
        val list = viewModel.intervalList
        if (list.isEmpty()) return

        binding.selectionSubscriptionInterval.let { anchor ->
            ListPopupWindow(anchor.context, null, androidx.appcompat.R.attr.listPopupWindowStyle).apply {
                // Empty names are dropped, so click positions index cleanList rather than list:
                // for ["Monthly", "", "Yearly"], position 1 picks "Yearly".
                val cleanList = arrayListOf<String>()
                list.forEach { it ->
                    if (it.isNotEmpty())
                        cleanList.add(it)
                }
                setAnchorView(anchor)
                setAdapter(ArrayAdapter(anchor.context, android.R.layout.simple_list_item_1, cleanList))
                setOnItemClickListener { _, _, position, _ ->
                    viewModel.updateIntervalName(cleanList[position])
                    // Inside apply, dismiss resolves to the popup's own dismiss, so only the list
                    // closes and the dialog stays open.
                    dismiss()
                }
            }.show()
        }
    }

    private fun showErrorMessage(msg: String) {
        if (msg.isNotEmpty()) requireContext().showToast(msg, true)
    }

    private fun notifyRefreshAndDismiss() {
        // Sets the refresh flag on the saved state handle of the entry below this dialog before closing.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("refreshSubscriptionDetails", true)
        dismiss()
    }

    /**
     * If the parent fragment is not a DialogFragment, this does nothing.
     */
    private fun dismiss() {
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    fun showDurationPicker() {
        val list = viewModel.durationList
        if (list.isEmpty()) return

        binding.selectionSubscriptionDuration.let { anchor ->
            ListPopupWindow(anchor.context, null, androidx.appcompat.R.attr.listPopupWindowStyle).apply {
                setAnchorView(anchor)
                // Unlike the interval picker, no entries are filtered, so a position maps straight
                // to list.
                setAdapter(ArrayAdapter(anchor.context, android.R.layout.simple_list_item_1, list))
                setOnItemClickListener { _, _, position, _ ->
                    viewModel.updateDurationName(list[position])
                    dismiss()
                }
            }.show()
        }
    }

    companion object {
        const val SUBSCRIPTION_SELECTED_INTERVAL_NAME = "subscription_selected_interval_name"
        const val SUBSCRIPTION_SELECTED_DURATION_NAME = "subscription_selected_duration_name"
        /**
         * The value is computed at runtime, so it cannot be const; JvmField exposes it to Java as
         * a plain static field.
         */
        @JvmField
        val SUBSCRIPTION_TYPE_LIST: String = StringLookup.lookupStringFlagged("10732")
        const val CONFIRM_SUBSCRIPTION_DETAIL = "confirm_subscription_detail"
        const val SUBSCRIPTION_TYPE = "subscription_type"
    }
}
