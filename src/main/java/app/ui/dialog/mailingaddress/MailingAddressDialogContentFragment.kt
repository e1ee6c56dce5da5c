/*
 * Shows a mailing address form whose fields belong to AddressFormViewModel, while
 * MailingAddressDialogContentViewModel handles loading, saving and deleting. A save click
 * validates the form, and the result comes back on the form callback flow. Only a successful
 * validation passes the address on to the dialog view model's own check. Address data can also
 * come from device contacts, from this back stack entry's saved state, or from an address verify
 * result. Results for the opening screen go back through the previous entry's saved state.
 */
package app.ui.dialog.mailingaddress

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.cart.model.AddToCartRequest
import app.cart.model.ContactModels
import app.address.action.AddressValidation
import app.ui.binding.DialogMailingAddressContentBinding
import app.support.DialogHelper
import app.support.events.navigate
import app.support.showToastMessage
import app.base.ui.BindingFragment as BaseFragment
import app.ui.checkout.mailingaddress.AddressFormViewModel
import app.ui.mailingaddress.MailingAddressDialogContentViewModel
import app.contacts.ui.permission.ContactPermissionHelper
import app.contacts.ui.permission.ContactSuccessData
import app.contacts.ui.permission.requestContacts
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult
import kotlinx.coroutines.launch
import protection.strings.StringDecoder

class MailingAddressDialogContentFragment : BaseFragment<DialogMailingAddressContentBinding>() {

    private val viewModel: MailingAddressDialogContentViewModel by viewModels()
    private val mailingAddressFormModuleViewModel: AddressFormViewModel by viewModels()
    /**
     * Built in onCreate, before any view exists, so setLoadingVisible and onDestroyView can always
     * use it.
     */
    private lateinit var loadingDialog: AlertDialog
    private lateinit var contactPermissionHelper: ContactPermissionHelper

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogMailingAddressContentBinding.inflate(inflater, container, false).apply {
        viewModel = this@MailingAddressDialogContentFragment.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())

        // The helper is created once per fragment in onCreate, so a later click on the import
        // button only has to request the permission.
        contactPermissionHelper = requestContacts(
            this,
            permissions = arrayOf(Manifest.permission.READ_CONTACTS),
            fetchValidDataOnly = false,
            onSuccessContactCallback = { contactSuccessData ->
                handleAddressBookList(contactSuccessData)
            }
        )
    }

    override fun onDestroyView() {
        // Dismissing here means a dialog left showing by isLoading does not outlive the view whose
        // collectors control it.
        loadingDialog.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeSavedStateResults()
        collectUiState()
        // Runs last, after the listeners, observers and collectors are set up, so anything it
        // produces already has a listener.
        viewModel.initViewModel(mailingAddressFormModuleViewModel)
    }

    private fun setupClickListeners() = binding.apply {
        btnSave.setOnClickListener(::validateAndSave)
        btnImportFromMyContact.setOnClickListener(::handleImportFromContact)
        btnDeleteAddress.setOnClickListener(::showDeleteAddressDialog)
    }

    /**
     * Validation does not return a result here; the outcome arrives on mailingAddressFormCallback
     * and is handled by handleFormCallback.
     */
    private fun validateAndSave(view: View) =
        mailingAddressFormModuleViewModel.validateFields(showError = true)


    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, these collectors keep running until the view lifecycle is destroyed,
            // not only while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.isLoading.collect { setLoadingVisible(it) }
                }
                launch {
                    mailingAddressFormModuleViewModel.mailingAddressFormCallback.collect {
                        handleFormCallback(it)
                    }
                }
                launch {
                    viewModel.mailingAddress.collect { address ->
                        populateAddress(address, viewModel.isEditAddress.value)
                    }
                }
                // A saved or deleted address goes back to the screen that opened the dialog.
                launch {
                    viewModel.mailingAddressDialogCallback.collect { action ->
                        action ?: return@collect
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("needToReloadAddressList", action)
                    }
                }
            }
        }
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) loadingDialog.show() else loadingDialog.dismiss()
    }

    private fun requestContactsPermission() =
        contactPermissionHelper.requestReadContactsPermission()

    private fun populateAddress(address: ContactModels.AddressBookResponse.AddressBookContact.Address?, isEdit: Boolean) {
        // Only edit mode fills the form. For an address with isDefaultAddress = true, the default
        // checkbox is hidden, because it is already the default.
        if (isEdit && address != null) {
            mailingAddressFormModuleViewModel.fillDataInMailingAddressForm(address,true)
            viewModel.isDefaultAddress.value = address.isDefaultAddress
            binding.checkboxDefaultAddress.visibility = if(!viewModel.isDefaultAddress.value) View.VISIBLE else View.GONE
        }
    }

    private fun handleFormCallback(mailingAddressFormCallback: AddressValidation?) {
        // This is the second half of a save. ValidationSuccess stores the address and starts the
        // dialog view model's check. AllFieldsAreEmpty clears any earlier request and scrolls to
        // the top. Other results are ignored.
        when (mailingAddressFormCallback) {
            is AddressValidation.ScrollToTopError -> {
                // The form decides whether a field error needs the scroll, so a false flag leaves
                // the view where it is.
                if (mailingAddressFormCallback.scrollToTopOfView) {
                    scrollToPosition()
                }
            }

            AddressValidation.AllFieldsAreEmpty -> {
                viewModel.addOrEditAddressRequest.value = null
                scrollToPosition()
            }

            is AddressValidation.ValidationSuccess -> {
                viewModel.addOrEditAddressRequest.value = mailingAddressFormCallback.address
                viewModel.validateAddressForm()
            }

            else -> {

            }
        }
        // Clears the handled result so the same callback is not processed a second time.
        mailingAddressFormModuleViewModel.mailingAddressFormCallback.value = null
    }

    /**
     * The default position of 0 scrolls the form to its top.
     */
    private fun scrollToPosition(scrollPosition: Int = 0) =
        binding.nsvMailingAddress.smoothScrollTo(0, scrollPosition)

    private fun handleImportFromContact(view: View) {
        requestContactsPermission()
    }

    // Opens the address book screen when the picked contact has no address to import.
    private fun handleAddressBookList(contactData: ContactSuccessData) {
        // Only the first address is imported. With three addresses, the form gets the first one
        // and the rest are ignored.
        val address = contactData.addressBookList?.firstOrNull()
        if (address == null) {
            eventBus.navigate(
                R.id.dialog_address_book,
                bundleOf(
                    "screenType" to "my_address_book",
                    "addressBookData" to contactData.addressBookList
                )
            )
            return
        }
        // Set before the form is filled, so the view model already knows the data came from
        // contacts.
        viewModel.isImportAddressFromContactApp.value = true

        mailingAddressFormModuleViewModel.fillDataInMailingAddressForm(address)
    }


    private fun observeSavedStateResults() {
        // Null or empty messages are skipped, so clearing an error shows no blank toast.
        viewModel.errorMessage.observe(viewLifecycleOwner) { if (!it.isNullOrEmpty()) requireContext().showToastMessage(it) }
        viewModel.verifyAddressHelper.errorMessage.observe(viewLifecycleOwner) { if (!it.isNullOrEmpty()) requireContext().showToastMessage(it) }
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {

            // Handles a Recipient placed under this key in the current entry's saved state. It is
            // mapped to an address and fills the form the same way a contact import does.
            getLiveData<AddToCartRequest.Recipient>(
                "recipientAddress"
            ).observe(viewLifecycleOwner) { recipient ->

                viewModel.isImportAddressFromContactApp.value = true

                val address = viewModel.mapAddressFromRecipient(recipient)
                mailingAddressFormModuleViewModel.fillDataInMailingAddressForm(
                    address
                )
            }

            // Any verify address result stored in this entry's saved state goes straight to the
            // view model.
            getLiveData<AddressVerifyResult>("callbackFromVerifyAddress")
                .observe(viewLifecycleOwner) {
                    viewModel.verifyAddressCallback(it)
                }
        }
    }


    private fun showDeleteAddressDialog(view: View) {

        val title = resources.getString(R.string.dialog_address_delete_title)
        val message = resources.getString(R.string.dialog_address_delete_message)
        val positiveButtonText =
            resources.getString(R.string.dialog_address_delete_positive_button_name)
        val cancelText = resources.getString(R.string.label_cancel)

        // The address is deleted only when the user taps the positive button; cancelling changes
        // nothing.
        DialogHelper.showDialog(
            context = requireContext(),
            title = title,
            message = message,
            positiveButtonText = positiveButtonText,
            negativeButtonText = cancelText,
            onPositiveAction = { viewModel.deleteAddress() }
        )
    }


    companion object {
        /**
         * Exposed as a static field for Java callers. Its value is set once from
         * StringDecoder.decode when the class loads.
         */
        @JvmField
        val ARG_MAILING_ADDRESS = StringDecoder.decode("10474")
        /**
         * Argument key for the edit mode flag that populateAddress reads through isEditAddress.
         */
        const val ARG_IS_EDIT_ADDRESS = "isEditAddress"
    }
}
