/*
 * Shows an address-entry screen whose suggestion list follows the view model's addressSuggestions
 * flow, and hands the tapped suggestion back to the previous navigation destination. onCreate
 * passes the fragment arguments to the view model and, once started, focuses the address field and
 * asks for the soft keyboard. Picking a suggestion stores it under RESULT_ADDRESS in the previous
 * back-stack entry's saved state, then closes the parent dialog.
 */
package app.ui.addressentry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.cart.model.SearchAddressResponse.AddressSuggestion
import app.ui.binding.ContentAddressEntryBinding
import app.base.ui.BindingFragment
import app.strings.StringLookup

class AddressEntryContentFragment : BindingFragment<ContentAddressEntryBinding>() {
    private val viewModel: AddressEntryDialogViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContentAddressEntryBinding {
        // The layout reads the view model through this binding variable; the view is not attached
        // here because the fragment attaches it.
        return ContentAddressEntryBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
        }
    }
    companion object {
        const val RESULT_ADDRESS = "address"
        const val ARG_CUSTOM_TITLE = "customTitle"
        @JvmField
        val ARG_INITIAL_ADDRESS = StringLookup.decode("10326")
    }

    private fun setResultAndDismiss(address: AddressSuggestion) {
        // With no previous back-stack entry the let block is skipped, so no result is stored and
        // the dialog stays open.
        findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.let {
                it[RESULT_ADDRESS] = address
                (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
            }
    }

    private fun showKeyboard(field: View) {
        field.requestFocus()
        // Once the fragment is detached, context is null and no keyboard is requested.
        val imm = context?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
        imm?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun setupRecycler() {
        val adapter = SuggestionAdapter { setResultAndDismiss(it) }
        binding.recyclerAddressSuggestions.adapter = adapter
        // Collection pauses while the lifecycle is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.addressSuggestions.collect {
                adapter.submitList(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, initialize is never called.
        arguments?.let { bundle ->
            viewModel.initialize(
                bundle.getString(ARG_CUSTOM_TITLE),
                bundle.getString(StringLookup.decode("10327"))
            )
        }
        // This waits until STARTED because binding exists only after the view is created, which
        // comes after onCreate.
        lifecycleScope.launchWhenStarted {
            showKeyboard(binding.editAddress)
        }
    }
}
