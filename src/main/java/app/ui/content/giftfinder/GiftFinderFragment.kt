/*
 * Runs a gift-finder form made of a zipcode field, an occasion dropdown and a find-gifts button,
 * with all form state held in GiftFinderModuleViewModel and its zipCodeController. A zipcode can
 * arrive by typing, from the address-book dialog for logged-in users, from the contacts-permission
 * flow for guests, or from the product list page through the back-stack saved state.
 * zipcodeTextWatcher clears error flags on each edit and validates complete zipcodes. It is
 * detached around programmatic zipcode updates and re-attached in a posted runnable, so changes
 * made before that runnable runs do not reach it. onCreate must build the contact helper before
 * any view click can use it.
 */
package app.ui.content.giftfinder

import android.Manifest
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.cart.model.AddToCartRequest
import app.ui.binding.GiftFinderBinding2 as GiftFinderBinding
import app.strings.StringLookup
import app.support.AccessibilityHelper
import app.support.ApplicationStateDataManager
import app.support.DialogHelper
import app.support.EditTextUtils
import app.support.NavigationResults
import app.support.TextWatcherLifecycleObserver
import app.support.TextWatcherRegistrar
import app.main.helpers.events.NavigationHelper
import app.support.orDefault
import app.support.setButtonEnableDisableStateDesign
import app.support.setLocationIcon
import app.support.text.ZipcodeInputWatcher
import app.base.ui.BindingFragment as BaseFragment
import app.base.ui.hideKeyboard
import app.contacts.ui.permission.ContactPermissionHelper
import app.contacts.ui.permission.ContactSuccessData
import app.contacts.ui.permission.requestContacts
import com.example.shop.app.ui.home.screen.HomeScreenFragment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Text-watcher registration is forwarded to textWatcherDelegate, which receives the lifecycle for
 * each registration.
 */
class GiftFinderFragment : BaseFragment<GiftFinderBinding>() , TextWatcherRegistrar{


    private val viewModel: GiftFinderModuleViewModel by viewModels()
    /**
     * Assigned in onCreate; requestContactsPermission relies on it being set before the icon can
     * be tapped.
     */
    private lateinit var contactPermissionHelper: ContactPermissionHelper
    private val textWatcherDelegate = TextWatcherLifecycleObserver()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GiftFinderBinding {
        val binding = GiftFinderBinding.inflate(inflater,container,false)
        binding.viewModel = viewModel
        binding.viewGiftFinderZipcode.setController(viewModel.zipCodeController)
        binding.setOnOccasionTypeClicked(::onOccasionTypeClick)


        // This watcher is registered once for the view lifecycle and is never removed by the
        // detach and re-attach steps that zipcodeTextWatcher goes through.
        registerTextWatcherWithEditText(
            binding.viewGiftFinderZipcode.editEnterZip,
            ZipcodeInputWatcher(binding.viewGiftFinderZipcode.editEnterZip),
            viewLifecycleOwner.lifecycle
        )

        return binding
    }
    private fun setupWindowInsets(view: View) {
        // Re-runs whenever insets change, so each time the keyboard opens the focused zipcode
        // field is scrolled into view.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            handleWindowInsets(view, insets)
        }
    }
    private fun handleWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val isKeyboardVisible =
            insets.isVisible(WindowInsetsCompat.Type.ime())
        if (isKeyboardVisible) {
            scrollToZipcodeIfFocused()
        }
        // Hands the insets to the view's default handling instead of consuming them here.
        return ViewCompat.onApplyWindowInsets(view, insets)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are hooked up first, then listeners, then the result and state collectors, and
        // finally the icon is drawn from current values.
        setupWindowInsets(view)
        setUpGiftFinder()
        observeNavigationResult()
        observeViewState()
        updateLocationIcon()
    }

    private fun updateLocationIcon() {
        setLocationIcon(binding.viewGiftFinderZipcode.imageLocation,
            viewModel.isZipcodeClearIconVisible.value,
            viewModel.isLoggedIn.value,
            resources
            )
    }

    private val zipcodeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Every edit clears all three error flags, so an error stays visible only until the next
        // keystroke.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.showInvalidZipcodeError.value = false
            viewModel.zipCodeController.isInvalid.value = false
            viewModel.zipCodeController.isError.value = false
        }
        override fun afterTextChanged(s: Editable?) {
            viewModel.isZipcodeClearIconVisible.value = !s.isNullOrEmpty()
            // Partial input only clears errors; validation and tracking run once EditTextUtils
            // accepts the whole text as a zipcode.
            if (EditTextUtils.isValidZipcode(s.toString())) {
                validateZipcodeInput()
                viewModel.trackZipcodeClickEvent(s.toString())
            }
        }
    }

    private fun setUpGiftFinder() {
        if (isUnSafeFragment()) return
        setAccessibilityDelegates()

        // The same icon is a clear button while text is present, and otherwise opens the address
        // book or the contacts flow.
        binding.viewGiftFinderZipcode.imageLocation.setOnClickListener {
            if (viewModel.isZipcodeClearIconVisible.value.orDefault()) {
                // Clearing also drops the stored recipient, then revalidates so the button state
                // follows the empty field.
                binding.viewGiftFinderZipcode.editEnterZip.setText(null)
                ApplicationStateDataManager.getInstance().recipient = null
                viewModel.isZipcodeClearIconVisible.value = false
                validateZipcodeInput()
            } else {
                this.hideKeyboard()
                if (viewModel.isLoggedIn.value) {
                    NavigationHelper.navigateTo(
                        eventBus,
                        R.id.dialog_address_book,
                        bundleOf("screenType" to StringLookup.lookupStringFlagged("10094"))
                    )
                } else {
                    // The result comes back through the callback built in onCreate, which calls
                    // handleContactInfo.
                    requestContactsPermission()
                }
            }
        }

        // Attaching in a posted runnable keeps text set before that runnable runs from reaching
        // the watcher.
        binding.viewGiftFinderZipcode.editEnterZip.post {
            if (isUnSafeFragment()) return@post

            binding.viewGiftFinderZipcode.editEnterZip.addTextChangedListener(zipcodeTextWatcher)

            // A valid zipcode already held by the controller would never pass through the watcher,
            // so the clear icon and validation are applied here directly.
            if (EditTextUtils.isValidZipcode(viewModel.zipCodeController.zipCode.value)) {
                viewModel.isZipcodeClearIconVisible.value = true
                validateZipcodeInput()
            }
        }

        binding.btnFindGifts.setOnClickListener {
            // A disabled button still gets clicks: an empty field shows the missing-zipcode error,
            // and any other text marks the zipcode as invalid.
            if (viewModel.isFindGiftsButtonEnable.value) {
                viewModel.onClickFindGifts()
            } else {
                if (binding.viewGiftFinderZipcode.editEnterZip.text.isNullOrEmpty()) {
                    viewModel.showInvalidZipcodeError.value = true
                } else {
                    viewModel.zipCodeController.isInvalid.value = true
                }
            }
        }



    }


    private fun scrollToZipcodeIfFocused() {
        // Only scrolls when this fragment sits inside a HomeScreenFragment; any other parent makes
        // this a no-op.
        if (binding.viewGiftFinderZipcode.editEnterZip.isFocused) {
            (parentFragment as? HomeScreenFragment)?.scrollGiftFinderView(requireView(), getKeyboardHeight())
        }
    }

    private fun observeNavigationResult() {
        NavigationResults.getNavigationResult<AddToCartRequest.Recipient>(
            this@GiftFinderFragment,
            R.id.screen_home,
            StringLookup.lookupStringFlagged("10092"),
        ) { result ->
            if (isUnSafeFragment()) return@getNavigationResult
            // Logged in: the watcher stays off while the view model checks the recipient, then it
            // is re-attached on the next pass. Guest: only the recipient's zipcode is used, and a
            // null result gives a null zipcode.
            if (viewModel.isLoggedIn.value) {
                removeZipcodeWatcher()
                viewModel.checkZipCodeAndLocationType(result)

                scrollEditTextIntoView()
            } else {
                setZipcodeIntoView(ContactSuccessData(result?.zipCode))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Collection restarts each time the view returns to STARTED; resetting the
                    // message to null keeps the same alert from being shown again.
                    viewModel.errorMessage.collect { message ->
                        if (!message.isNullOrEmpty()) {
                            DialogHelper.showAlertDialog(
                                requireContext(),
                                resources.getString(R.string.label_error),
                                message,
                                false
                            )
                            viewModel.errorMessage.value = null
                        }
                    }
                }

                launch {
                    // Null when there is no current back-stack entry, in which case nothing is
                    // collected.
                    val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
                    // Both keys fall back to the same initial value, so the path check below fails
                    // until the product list page sets the marker.
                    val initialValue = StringLookup.lookupStringFlagged("10036")
                    val zipCodeFlow = savedStateHandle?.getStateFlow("saved_product_list_zipcode", initialValue)
                    val pathFlow = savedStateHandle?.getStateFlow("path_from_product_list_page", initialValue)

                    if (zipCodeFlow != null && pathFlow != null) {
                        // Applies a zipcode handed back from the product list page
                        launch {
                            combine(zipCodeFlow, pathFlow) { savedData, savedPath ->
                                Pair(savedData, savedPath)
                            }
                                .collect { (savedData, savedPath) ->
                                    if (savedPath == "path_from_product_list_page") {
                                        // An empty or valid zipcode replaces the field text, while
                                        // a non-empty invalid one is ignored; validation runs in
                                        // every case where the marker matches.
                                        if (savedData.isNullOrEmpty() || EditTextUtils.isValidZipcode(savedData)) {
                                            binding.viewGiftFinderZipcode.editEnterZip.setText(savedData)
                                        }
                                        validateZipcodeInput()
                                    }
                                }
                        }
                    }
                    savedStateHandle?.remove<String>("saved_product_list_zipcode")
                    savedStateHandle?.remove<String>("path_from_product_list_page")
                }
            }
        }

    }

    // Re-attaches the zipcode watcher once the pending text change has been applied
    private fun scrollEditTextIntoView(){
        if (isUnSafeFragment()) return
        binding.viewGiftFinderZipcode.editEnterZip.post {
            if (isUnSafeFragment()) return@post
            binding.viewGiftFinderZipcode.editEnterZip.addTextChangedListener(zipcodeTextWatcher)
        }
    }

    private fun observeViewState() {
        // isZipcodeClearIconVisible is observed against the view lifecycle, so the icon updates
        // stop when the view is destroyed.
        lifecycleScope.launch {
            viewModel.isZipcodeClearIconVisible.observe(viewLifecycleOwner) { isVisible ->
                if (isVisible) {
                    // Close icon while text is present, account icon otherwise, then the location
                    // icon is refreshed from the same flag and login state.
                    binding.viewGiftFinderZipcode.imageLocation.setImageResource(R.drawable.ic_close)
                } else {
                    binding.viewGiftFinderZipcode.imageLocation.setImageResource(R.drawable.ic_account_round)
                }
                updateLocationIcon()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only the button's look follows this flag; the click listener above reads the
                    // flag again to decide what happens.
                    viewModel.isFindGiftsButtonEnable.collect { isEnable ->
                        binding.btnFindGifts.setButtonEnableDisableStateDesign(isEnable, R.color.dark_purple)
                    }
                }
            }
        }
    }


    private fun removeZipcodeWatcher() {
        if (isUnSafeFragment()) return
        binding.viewGiftFinderZipcode.editEnterZip.removeTextChangedListener(zipcodeTextWatcher)
    }
    private fun showOccasionPopupMenu() {
        // A missing or empty option list is reported through errorMessage, which the collector
        // shows as an alert instead of opening an empty menu.
        val occasions: List<String?>? = viewModel.occasionList.value?.map { it.optionName }
        if (occasions.isNullOrEmpty()) {
            viewModel.errorMessage.value = resources.getString(R.string.occasion_list_alert_msg)
            return
        }
        val root = binding.viewGiftFinderOccasionType.root
        val popupMenu = PopupMenu(root.context, root)
        // Returning true marks each click as handled; a null option name yields an item that does
        // nothing when picked.
        occasions.forEach { occasion -> popupMenu.menu.add(occasion)?.setOnMenuItemClickListener {
            if (occasion != null) {
                viewModel.setSelectedOccasionType(occasion)
                viewModel.trackOccasionClickEvent(occasion)
            }
            true
        } }
        popupMenu.show()
    }


    private fun handleContactInfo(contactInfo: ContactSuccessData) {
        // Checked in order: an address-book list wins over a zipcode, and having neither shows the
        // missing-zipcode alert.
        when {
            contactInfo.addressBookList != null -> {
                NavigationHelper.navigateTo(
                    eventBus,
                    R.id.dialog_address_book,
                    bundleOf(
                        "screenType" to "18f_home_screen",
                        "addressBookData" to contactInfo.addressBookList
                    )
                )
            }
            contactInfo.zipcode != null -> {
                setZipcodeIntoView(contactInfo)
            }
            else -> {
                DialogHelper.showAlertDialog(
                    requireContext(),
                    getResources().getString(R.string.missing_zipcode_title),
                    getResources().getString(R.string.missing_zipcode_message)
                )
            }
        }
    }

    private fun requestContactsPermission() {
    contactPermissionHelper.requestReadContactsPermission()
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, before the view exists, so the permission callback is ready before
        // any click.
        contactPermissionHelper = requestContacts(
            this, arrayOf(Manifest.permission.READ_CONTACTS)
        ) { contactInfo -> handleContactInfo(contactInfo) }
    }
    /**
     * Height hidden below the visible frame, for example a root view 2400 tall with a visible
     * bottom of 1600 gives 800. Without a view, the rect stays zero and the height is 0, so the
     * result is 0.
     */
    private fun getKeyboardHeight(): Int {
        val rect = Rect()
        view?.getWindowVisibleDisplayFrame(rect)
        val screenHeight = view?.rootView?.height ?: 0
        return screenHeight - rect.bottom
    }

    private fun setZipcodeIntoView(contactInfo: ContactSuccessData) {
        // The watcher stays off while the controller takes the formatted zipcode, so tracking here
        // is counted as a contact pick and not as typing.
        removeZipcodeWatcher()
        val formattedZipcode = EditTextUtils.formatZipcode(contactInfo.zipcode)
        viewModel.showInvalidZipcodeError.value = false
        viewModel.zipCodeController.setAndValidateZipCodeAvoidingDuplicateApi(view, formattedZipcode)
        viewModel.isZipcodeClearIconVisible.value = true
        viewModel.trackContactClickEvent(formattedZipcode)
        scrollEditTextIntoView()
    }

    companion object {
        /**
         * Lets callers write GiftFinderFragment(screenName); a null screen name is stored under
         * the looked-up key as it is.
         */
        operator fun invoke(screenName: String? = null) = GiftFinderFragment().apply {
            arguments = bundleOf(
                StringLookup.lookupStringFlagged("10104") to screenName
            )
        }
    }

    private fun onOccasionTypeClick(view: View) {
        showOccasionPopupMenu()
    }

    private fun validateZipcodeInput() {
        // Does nothing once the view is gone, because the controller's validation needs a view.
        val localView = view ?: return
        viewModel.showInvalidZipcodeError.value = false
        // Revalidates whatever the controller currently holds, which may differ from the field
        // text until binding syncs it.
        viewModel.zipCodeController.setAndValidateZipCodeAvoidingDuplicateApi(localView, viewModel.zipCodeController.zipCode.value)
    }

    private fun setAccessibilityDelegates() {
        val occasionTypeText = binding.viewGiftFinderOccasionType.textOccasionTypeName
        val occasionTypeDescription = getString(R.string.label_occasion_type)
        // Gives the occasion label a dropdown role and appends the occasion-type description for
        // screen readers.
        AccessibilityHelper.setAccessibilityRoleAppendTextDescription(
            occasionTypeText, "Dropdown list", occasionTypeDescription
        )
    }
    override fun registerTextWatcherWithEditText(editText: EditText, textWatcher: TextWatcher, lifecycle: Lifecycle) {
       textWatcherDelegate.registerTextWatcherWithEditText(editText,textWatcher,lifecycle)
    }


}
