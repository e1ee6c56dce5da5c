/*
 * Lists address-book contacts, filters them by search text and returns a chosen contact to the
 * previous navigation destination. onViewCreated starts observing the view model's contacts and
 * error messages, builds the adapter with a click callback, and then asks the view model to load
 * the address book. When a contact is tapped, it is checked for a calendar-reminder occasion it
 * does not yet have. If it has one, the contact is written into the previous back stack entry's
 * saved state and the enclosing dialog is closed; otherwise a message dialog explains why it can't
 * be chosen.
 */
package ui.contacts

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.R
import app.cart.model.ContactModels.AddressBookResponse
import app.location.mapping.OccasionUtils
import app.ui.binding.ContentSelectContactBinding
import app.support.AddressUtils
import app.support.DialogHelper
import app.support.orDefault
import app.support.showToast
import app.base.ui.BindingFragment
import app.base.ui.hideKeyboard
import kotlinx.coroutines.launch

class SelectContactContentFragment : BindingFragment<ContentSelectContactBinding>() {
    /**
     * The same instance is bound into the layout in onCreateBinding, so the layout and this
     * fragment share one view model.
     */
    val viewModel: SelectContactViewModel by viewModels()
    private lateinit var selectContactAdapter: ContactSelectAdapter

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContentSelectContactBinding {

        return ContentSelectContactBinding.inflate(inflater, container, false)
            .apply { this.viewModel = this@SelectContactContentFragment.viewModel }
    }

    /**
     * An empty message is skipped, so clearing the error value never shows a blank toast.
     */
    private fun showErrorMessage(errorMessage: String) {
        if (errorMessage.isNotEmpty()) {
            requireContext().showToast(errorMessage, true)
        }
    }

    /**
     * When there is no previous back stack entry, no result is stored, but the dialog is still
     * dismissed.
     */
    private fun setResultAndDismiss(contact: AddressBookResponse) {
        findNavController()
            .previousBackStackEntry
            ?.savedStateHandle?.apply {
                set(SELECT_CONTACT, contact)
            }
        dismiss()
    }

    /**
     * Does nothing unless the parent fragment is a DialogFragment.
     */
    private fun dismiss() {
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }


    /**
     * Each contacts emission goes to the adapter, and the list scrolls back to the top whenever it
     * has items. Errors are observed as LiveData tied to the view lifecycle.
     */
    private fun observeContacts() {
        lifecycleScope.launch {
            this@SelectContactContentFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.CREATED
            ) {
                launch {
                    viewModel.contacts.collect {
                        selectContactAdapter.addContacts(it)
                        if (selectContactAdapter.itemCount > 0) binding.recyclerAddressBook.scrollToPosition(0)
                    }
                }
                launch {
                    viewModel.errorMessage.observe(viewLifecycleOwner, ::showErrorMessage)
                }
            }
        }
    }

    // True when the contact still lacks at least one occasion usable for calendar reminders
    private fun isOccasionsAvailableForContact(contactBook: AddressBookResponse.AddressBookContact) =
        AddressUtils.getOccasionCodesToFilterCalendarReminderData().let {
            // Contacts with null occasions count as having none.
            val availableOccasion =
                contactBook.occasions?.map { it.occasion } ?: emptyList()
            // Keeps occasion entries whose code is in the reminder filter list and is not already
            // on the contact. For example, with filter codes {A, B} and a contact holding A, entry
            // B remains and the result is true; if the contact holds both, the map is empty and
            // the result is false.
            val filteredOccasionsMap: Map<String, String> =
                OccasionUtils.getOccasionMap().filterKeys { key ->
                    it.contains(key) && !availableOccasion.contains(key).orDefault()
                }
            filteredOccasionsMap.values.toList()
        }.isNotEmpty()

    override
    fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeContacts()
        selectContactAdapter = ContactSelectAdapter { contact ->
            if (isOccasionsAvailableForContact(contact)) {
                // The result wraps the single chosen contact together with the view model's
                // reminder phone number.
                setResultAndDismiss(
                    AddressBookResponse(
                        phoneNo = viewModel.reminderPhone,
                        contactList = listOf(contact)
                    )
                )
            } else {
                DialogHelper.showMessageDialog(
                    requireContext(),
                    message = getString(R.string.error_no_occasion_available)
                )
            }
        }

        binding.recyclerAddressBook.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = true
            adapter = selectContactAdapter
        }

        // Loading is requested after the adapter is attached, so emitted contacts have a list to
        // fill.
        viewModel.loadAddressBook()

        // Clears the text only when there is some, which triggers a search update with empty text,
        // and hides the keyboard either way.
        binding.layoutSearchContacts.imageClear.setOnClickListener {
            if (binding.layoutSearchContacts.editEnterSearchAddress.text?.isNotEmpty() == true) {
                binding.layoutSearchContacts.editEnterSearchAddress.setText(null)
            }
            this.hideKeyboard()
        }
        binding.layoutSearchContacts.editEnterSearchAddress.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change is forwarded at once, with null text passed through orDefault.
                viewModel.onSearchTextChanged(text.orDefault())
            }

        })
    }

    companion object {
        /**
         * Saved-state key under which the caller reads the selected contact.
         */
        const val SELECT_CONTACT: String = "SelectContact"
    }
}
