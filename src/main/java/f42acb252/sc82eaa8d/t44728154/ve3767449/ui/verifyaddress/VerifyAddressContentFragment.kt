/*
 * Shows address suggestions inside a parent dialog and lets the user either pick one or keep the
 * address they entered. Search responses from the fragment's view model are collected while the
 * view exists and appended to the list adapter. Tapping a suggestion or confirm first stores an
 * AddressVerifyResult in verifyAddressCallback, then confirmAndClose copies that value into saved
 * state and dismisses the enclosing dialog. Back dismisses without writing a result.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.strings.StringLookup
import app.ui.binding.DialogVerifyAddressContentBinding
import app.base.ui.BindingFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult as AddressVerificationResult
import kotlinx.coroutines.launch

class VerifyAddressContentFragment :
    BindingFragment<DialogVerifyAddressContentBinding>() {
    companion object {
        const val SEARCH_ADDRESS_RESPONSE: String = "searchAddressResponse"
        val ENTERED_ADDRESS: String = StringLookup.lookupStringFlagged("10727")
    }

    private val viewModel by viewModels<AddressViewModel>()

    /**
     * Lazy, so one adapter instance is created on first binding and reused. Its item callback must
     * set the result before confirmAndClose, which reads verifyAddressCallback.value.
     */
    private val verifyAddressAdapter by lazy {
        VerifyAddressAdapter { searchResult ->
            viewModel.verifyAddressCallback.value =
                AddressVerificationResult.SelectAddressFromSuggestion(
                    selectedAddress = searchResult,
                )
            confirmAndClose()
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogVerifyAddressContentBinding {
        return DialogVerifyAddressContentBinding.inflate(inflater, container, false).apply {
            // Gives the layout's data binding expressions access to the view model.
            viewModel = this@VerifyAddressContentFragment.viewModel
            rvSuggestedAddress.adapter = verifyAddressAdapter
        }
    }

    private fun onConfirmClick(view: View) {
        viewModel.verifyAddressCallback.value =
            AddressVerificationResult.ConfirmCurrentAddress
        confirmAndClose()
    }

    private fun onBackClick(view: View) {
        this@VerifyAddressContentFragment.dismiss()
    }

    // Hands the verification result over through the back stack entry's saved state, then closes the dialog.
    private fun confirmAndClose() {
        val navController = findNavController()
        val navigateBackStackEntry = navController.currentBackStackEntry
        // Both calls are null-safe: without a current back stack entry no result is stored, yet
        // the dialog is still dismissed.
        val navigateSavedStateHandle = navigateBackStackEntry?.savedStateHandle
        navigateSavedStateHandle?.set(
            StringLookup.lookupStringFlagged("10728"),
            viewModel.verifyAddressCallback.value,
        )
        dismiss()
    }

    private fun dismiss() {
        val dialogParentFragment = parentFragment
        // Only a DialogFragment parent is dismissed; any other host leaves this fragment on
        // screen. dismissAllowingStateLoss lets this run even after state has been saved.
        if (dialogParentFragment is DialogFragment) {
            dialogParentFragment.dismissAllowingStateLoss()
        }
    }

    private fun setClickListeners() {
        binding.btnGoBack.setOnClickListener(::onBackClick)
        binding.btnConfirmAddress.setOnClickListener(::onConfirmClick)
    }

    private fun observeSearchAddressResponse() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts once the view lifecycle reaches CREATED and is cancelled when the
            // view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.CREATED) {
                launch {
                    viewModel.searchAddressResponse.collect { searchAddressResponse ->
                        if (searchAddressResponse == null) {
                            // A null response is skipped, so nothing is added before a search has
                            // answered.
                            return@collect
                        }

                        // A count of zero leaves the list unchanged, so suggestions added earlier
                        // stay visible. A null results list adds nothing.
                        if (searchAddressResponse.count > 0) {
                            verifyAddressAdapter.addAddresses(
                                addresses = searchAddressResponse.results ?: emptyList(),
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        observeSearchAddressResponse()
    }
}
