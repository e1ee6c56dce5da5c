/*
 * Shows a searchable list of saved addresses inside a parent dialog and sends the user's choice
 * back to whichever screen opened it. onViewCreated reads the navigation arguments and builds the
 * list adapter, whose click handler branches on the screen type. It then either fills the view
 * model from an address list passed in the arguments or asks the view model to load the address
 * book. The view model's flows drive the adapter and the loading state. A choice leaves either
 * through the previous back stack entry's saved state or through saveSelectedAddressBook, and the
 * parent dialog is then dismissed; results from the verify-address screen arrive through the
 * current entry's saved state.
 */
package addressbook

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BindingFragment
import app.base.ui.hideKeyboard
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import app.strings.StringLookup
import app.support.normalizeSearchText
import app.support.showToast
import app.support.showToastMessage
import app.support.toRecipient
import app.ui.binding.ContentAddressBookBinding
import app.ui.home.featured.BundleUtils
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult
import kotlinx.coroutines.launch

class AddressBookContentFragment :
    BindingFragment<ContentAddressBookBinding>() {

    /**
     * Scoped to this fragment; onCreateBinding hands it to the binding so layout expressions read
     * the same instance.
     */
    val viewModel: AddressBookDialogViewModel by viewModels()
    /**
     * Assigned in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var addressBookAdapter: AddressListAdapter

    companion object {
        const val KEY_RECIPIENT_ADDRESS = "recipientAddress"
        const val KEY_ADDRESS_BOOK_DATA = "addressBookData"
        const val ARG_IS_USE_AS_BILLING_ADDRESS = "isUseAsBillingAddress"
        const val ARG_SCREEN_TYPE = "screenType"
        const val ARG_FOR_BILLING_ADDRESS = "isForBillingAddress"
        @JvmField
        val ARG_CART_ITEM_ID: String = StringLookup.lookup("10381")
        @JvmField
        val KEY_BILLING_ADDRESS: String = StringLookup.lookup("10382")
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContentAddressBookBinding {
        return ContentAddressBookBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = this@AddressBookContentFragment.viewModel
        }
    }

    /**
     * Works only when the parent is a DialogFragment; otherwise the cast yields null and nothing
     * closes. Allowing state loss keeps the call from throwing when it runs from an asynchronous
     * callback after the state was saved.
     */
    private fun dismiss() {
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    /**
     * Saved state of the entry below this one, which receives results; null when no previous entry
     * exists.
     */
    private val previousStateHandle: SavedStateHandle?
        get() {
            return findNavController().previousBackStackEntry?.savedStateHandle
        }

    private fun observeVerifyAddressCallback() {
        // The observer is bound to the view lifecycle, so results delivered under this key after
        // the view is destroyed are not handled by a stale view.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<AddressVerifyResult>("callbackFromVerifyAddress")
            ?.observe(viewLifecycleOwner) { result ->
                handleVerifyAddress(result)
            }
    }

    private fun observeViewModelFlows() {
        lifecycleScope.launch {
            // The block restarts each time the view lifecycle reaches CREATED and is cancelled
            // when it drops below.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {

                launch {
                    viewModel.addresses.collect { addresses ->
                        addressBookAdapter.addAddresses(addresses)

                        // Returns to the top after each new list, for example after a search
                        // narrows the results; skipped when the list is empty.
                        if (addressBookAdapter.itemCount > 0) {
                            binding.recyclerAddressBook.scrollToPosition(0)
                        }
                    }
                }

                launch {
                    viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                        showErrorMessage(message)
                    }
                }

                launch {
                    // viewModel.isLoading serves as the FlowCollector here, so every loading value
                    // from the helper is copied into it.
                    viewModel.verifyAddressHelper.isLoading.collect(viewModel.isLoading)
                }

                launch {
                    viewModel.verifyAddressHelper.errorMessage.observe(viewLifecycleOwner) {
                        requireContext().showToastMessage(it)
                    }
                }
            }
        }
    }

    private fun handleVerifyAddress(callback: AddressVerifyResult) {
        // The lambda receives the verified Address or null, and null does nothing. A non-blank
        // cartItemId saves the address to that cart item and then dismisses; otherwise the address
        // goes back as a recipient.
        viewModel.verifyAddressCallback(callback, addressBookEntry = { address: Address? ->
            address?.let {
                if (viewModel.cartItemId.isNotBlank()) {
                    viewModel.saveSelectedAddressBook(it) {
                        dismiss()
                    }
                } else {
                    setRecipientRequest(it.toRecipient())
                }
            }
        })
    }

    private fun setRecipientRequest(
        recipientRequest: app.cart.model.AddToCartRequest.Recipient
    ) {
        // Written before dismiss so the value is already in place when the opening screen reads
        // KEY_RECIPIENT_ADDRESS.
        previousStateHandle?.set(KEY_RECIPIENT_ADDRESS, recipientRequest)
        dismiss()
    }

    /**
     * Shows an error toast message to the user.
     *
     * @param errorMessage The error message to display in the toast.
     */
    private fun showErrorMessage(errorMessage: String) {
        // Empty messages are ignored, so a blank error emission shows no toast.
        if (errorMessage.isNotEmpty())
            requireContext().showToast(
                message = errorMessage
            )
    }

    override
    fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModelFlows()
        // Falls back to a looked-up string when the argument is missing; handleVerifyAddress later
        // checks whether it is blank to choose between saving and returning.
        viewModel.cartItemId = arguments?.getString("cartItemId") ?: StringLookup.lookup("10384")
        val isForBillingAddressScreen =
            arguments?.getBoolean(ARG_FOR_BILLING_ADDRESS) ?: false
        val screenType = arguments?.getString(ARG_SCREEN_TYPE)
        // A guest requires one of these three screen types and a logged-out state; a logged-in
        // user on these screens is not a guest.
        val isGuestUser = screenType in listOf(StringLookup.lookup("10385"),
            "plp",
            "18f_home_screen") && !viewModel.isLoggedIn.value
        val canNavigateToManageAddress = screenType == "my_address_book"
        // The branches are checked in order: the billing flag wins over any screen type, then
        // "pdp", then the listed types that return the address directly, and every other type
        // verifies and then saves.
        addressBookAdapter = AddressListAdapter(
            onSelectAddressClick = { item ->
                if (isForBillingAddressScreen) {
                    previousStateHandle?.set(
                        "selectedBillingAddress",
                        item
                    )
                    dismiss()
                } else if (screenType == "pdp") {
                    viewModel.selectedAddressBookEntry = item
                    // On "pdp" an exact match returns the address stamped "V", and an API failure
                    // on a user-added address returns it stamped "U". Any other outcome leaves the
                    // dialog open.
                    viewModel.verifyAddress(isAddressExactMatch = { isAddressVerified ->
                        if (isAddressVerified) {
                            setRecipientRequest(
                                item.addAddressVerificationStatus(
                                    "V"
                                ).toRecipient()
                            )
                        }
                    }, isApiFailed = { isAddressAddedByUser ->
                        if (isAddressAddedByUser) {
                            setRecipientRequest(
                                item.addAddressVerificationStatus(
                                    "U"
                                ).toRecipient()
                            )
                        }
                    })
                } else if (screenType in listOf(
                        "recipientAddress",
                        "plp",
                        StringLookup.lookup("10354"),
                        "my_address_book"
                    )
                ) {
                    setRecipientRequest(
                        item.toRecipient()
                    )
                } else {
                    // Same verification and status stamping as the "pdp" branch, except the
                    // address is saved through the view model instead of being returned.
                    viewModel.selectedAddressBookEntry = item
                    viewModel.verifyAddress(isAddressExactMatch = { isAddressVerified ->
                        if (isAddressVerified) {
                            viewModel.saveSelectedAddressBook(
                                item.addAddressVerificationStatus(
                                    "V"
                                )
                            ) {
                                dismiss()
                            }
                        }
                    }, isApiFailed = { isAddressAddedByUser ->
                        if (isAddressAddedByUser) {
                            viewModel.saveSelectedAddressBook(
                                item.addAddressVerificationStatus(
                                    "U"
                                )
                            ) {
                                dismiss()
                            }
                        }
                    })
                }
            }, isGuestUserAndShowAddressFromContact = isGuestUser, isLoginUserAndShowAddressFromContact = canNavigateToManageAddress
        )

        binding.recyclerAddressBook.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = true
            adapter = addressBookAdapter
        }
        // Guest and manage-address screens get their addresses from the arguments; every other
        // screen loads from the view model.
        if (isGuestUser || canNavigateToManageAddress) {
            val addresses = arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleUtils.getParcelableList(
                        args,
                        KEY_ADDRESS_BOOK_DATA,
                        Address::class.java
                    ) as ArrayList<Address>?
                } else {
                    args.getParcelableArrayList<Address>(KEY_ADDRESS_BOOK_DATA)
                }
            }
            // When the arguments hold no list, nothing is set and the view model keeps its initial
            // state.
            addresses?.let {
                viewModel.allAddresses.value = it
                viewModel.addresses.value = it
                viewModel.isEmpty.value = false
            }
        } else {
            viewModel.loadAddressBook()
        }

        binding.layoutSearchContacts.imageClear.setOnClickListener {
            // Clears the search text and hides the keyboard.
            if (binding.layoutSearchContacts.editEnterSearchAddress.text?.isNotEmpty() == true) {
                // Setting the text to null fires onTextChanged, which resets the search in the
                // view model.
                binding.layoutSearchContacts.editEnterSearchAddress.text = null
            }
            this.hideKeyboard()
        }
        binding.layoutSearchContacts.editEnterSearchAddress.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change sends normalized text, so the view model filters on cleaned input
                // rather than the raw characters.
                viewModel.onSearchTextChanged(normalizeSearchText(s))
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Registered last, after the adapter and lists exist, so a delivered verify result can be
        // saved or returned right away.
        observeVerifyAddressCallback()
    }

}
