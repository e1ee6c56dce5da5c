/*
 * Collects a birthday and ZIP code for an age check and hands them back to the previous navigation
 * destination. onCreate reads the arguments and initializes the view model, and onViewCreated
 * restores any earlier birthday/ZIP pair and starts collecting the view model's loading, error and
 * CTA flows. The date picker and the ZIP text watcher write into the view model, and a complete
 * ZIP triggers validation through the zip-code controller. When isCtaEnabled emits true, both
 * values are joined into one string, stored in the previous back-stack entry's saved state, and
 * the parent dialog is dismissed.
 */
package ui.ageverification

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import app.resources.R
import app.cart.model.AddToCartRequest
import app.ui.binding.ContentAgeVerificationBinding
import app.support.TextWatcherLifecycleObserver
import app.support.TextWatcherRegistrar
import app.support.fadeTo
import app.support.formatSlashDate
import app.support.isCompleteZip
import app.support.parseDate
import app.support.showToast
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import runtime.strings.EncodedStrings

class AgeVerificationContentFragment : 
    BindingFragment<ContentAgeVerificationBinding>(), 
    TextWatcherRegistrar by TextWatcherLifecycleObserver() {

    /**
     * Created with ViewModelProvider(this), so it is scoped to this fragment rather than to the
     * parent dialog.
     */
    private val viewModel: AgeVerificationDialogViewModel by lazy {
        ViewModelProvider(this).get(AgeVerificationDialogViewModel::class.java)
    }
    
    /**
     * Assigned in onCreate, so it must not be touched before that; it follows isLoading and is
     * dismissed in onDestroyView.
     */
    private lateinit var loadingDialog: AlertDialog
    /**
     * Last picked or restored birthday; it seeds the date picker, which falls back to today when
     * this is null.
     */
    private var localDate: LocalDate? = null
    /**
     * Birthday/ZIP string passed in the arguments; onViewCreated parses it to refill both fields.
     */
    private var selectedDateZip: String? = null
    /**
     * Read from the "is_from_cyo" argument; only a value of true makes returnBirthdayAndZip also
     * set "add_to_cart".
     */
    var isFromCYO: Boolean? = false
    
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ContentAgeVerificationBinding {
        val binding = ContentAgeVerificationBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.fragment = this
        binding.controller = viewModel.zipCodeController
        return binding
    }
    
    /**
     * Formats the birthday with the full month name (1990-03-05 becomes "March 5, 1990"), appends
     * a separator and the ZIP, and stores the result under KEY_SELECTED_BIRTHDAY_ZIP. With no
     * previous back-stack entry, nothing is stored and the parent dialog stays open.
     */
    private fun returnBirthdayAndZip() {
        val formatter = DateTimeFormatter.ofPattern("MMMM d, yyyy")
        val dateStr = viewModel.birthday.value?.format(formatter)
        val zipCode = viewModel.zipCodeController.zipCode.value
        val birthdayZipCode = "$dateStr${EncodedStrings.decode("10291")}$zipCode"
        val navBackStackEntry = findNavController().previousBackStackEntry
        if (navBackStackEntry != null) {
            val savedStateHandle = navBackStackEntry.savedStateHandle
            if (savedStateHandle != null) {
                savedStateHandle.set(KEY_SELECTED_BIRTHDAY_ZIP, birthdayZipCode)
                if (isFromCYO == true) savedStateHandle.set("add_to_cart", true)
                (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }
    }
    
    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }
    
    /**
     * Only true shows a toast; false emissions do nothing, so a shown toast is never withdrawn.
     */
    private fun showGenericError(showError: Boolean) {
        if (showError) requireContext().showToast(R.string.error_dialog_age_verification_generic_error)
    }

    /**
     * Runs after a date is picked: it shows the date, clears the birthday error and, if the ZIP is
     * already complete, runs ZIP validation again.
     */
    private fun updateBirthdayField() {
        val formatter = DateTimeFormatter.ofPattern(EncodedStrings.decode("10293"))
        val dateStr = viewModel.birthday.value?.format(formatter)
        binding.editBirthday.setText(dateStr)
        viewModel.birthdayInvalidMessage.value = null
        if (viewModel.zipCodeController.zipCode.value.isCompleteZip())
            validateZipCode()
    }
    
    /**
     * repeatOnLifecycle on the view lifecycle stops the three collectors when the view drops below
     * STARTED and restarts them when it returns. Each flow gets its own child coroutine, so one
     * collector never waits on another.
     */
    private fun observeViewState() {
        val lifecycleOwner = viewLifecycleOwner

        lifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.isLoading.collect {
                        showLoadingDialog(it)
                    }
                }

                launch {
                    viewModel.isMiscError.collect {
                        showGenericError(it)
                    }
                }

                launch {
                    // The result is returned as soon as the CTA state turns true; there is no
                    // separate confirm step in this class.
                    viewModel.isCtaEnabled.collect {
                        if (it) {
                            returnBirthdayAndZip()
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Returns when there is no view. It clears the invalid-ZIP flag before the controller
     * validates the current ZIP value.
     */
    private fun validateZipCode() {
        val view = view ?: return
        viewModel.showInvalidZipcodeError.value = false
        viewModel.zipCodeController.setAndValidateZipCodeAvoidingDuplicateApi(view, viewModel.zipCodeController.zipCode.value)
    }
    
    /**
     * Any edit clears the three error flags, and validation starts only once the text is a
     * complete ZIP.
     */
    private val zipcodeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.showInvalidZipcodeError.value = false
            viewModel.zipCodeController.isInvalid.value = false
            viewModel.zipCodeController.isError.value = false
        }

        override fun afterTextChanged(s: Editable?) {
            if (s.toString().isCompleteZip()) validateZipCode()
        }
    }
    
    /**
     * Attaches the listener on a later pass of the main thread and checks isUnSafeFragment() again
     * at that point, because the fragment's state can change before the posted block runs.
     */
    private fun addZipTextWatcher() {
        if (isUnSafeFragment()) return
        binding.editZipCode.post {
            if (isUnSafeFragment()) return@post
            binding.editZipCode.addTextChangedListener(zipcodeTextWatcher)
        }
    }
    
    /**
     * Undoes addZipTextWatcher in onDestroyView, so the listener does not stay on a view that is
     * being torn down.
     */
    private fun removeZipTextWatcher() {
        if (isUnSafeFragment()) return
        binding.editZipCode.removeTextChangedListener(zipcodeTextWatcher)
    }
    
    /**
     * viewModel.initialize runs only when there are arguments. A missing parcelable list becomes
     * empty, and any entries that are not AddToCartRequest.Component are dropped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
        arguments?.let {
            val extrasInitialZip = it.getString("initialZip")
            val extrasProductSku = it.getString(ARG_PRODUCT_SKU)
            val extrasBrandCode = it.getString(ARG_BRAND_CODE)
            val extrasCountries = it.getParcelableArrayList<Parcelable>(EncodedStrings.decode("10294"))
                .orEmpty()
            selectedDateZip = it.getString(KEY_SELECTED_BIRTHDAY_ZIP)
            isFromCYO = it.getBoolean("is_from_cyo")
            viewModel.initialize(
                initialZip = extrasInitialZip,
                productSku = extrasProductSku,
                brandCode = extrasBrandCode,
                cyoComponents = extrasCountries.filterIsInstance<AddToCartRequest.Component>()
            )
        }
    }
    
    override fun onDestroyView() {
        // Dismissed before super.onDestroyView so the dialog does not outlive the view.
        loadingDialog.dismiss()
        removeZipTextWatcher()
        super.onDestroyView()
    }
    
    override fun onResume() {
        addZipTextWatcher()
        super.onResume()
    }
    
    /**
     * The initial ZIP is set first; a restored pair then overwrites it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewState()
        binding.editZipCode.setText(viewModel.initialZip)
        
        // The saved string is split on "-": part 0 is the birthday, parsed with "MMMM dd, yyyy",
        // and part 1 is the ZIP. Restoring needs both parts to be non-empty, and the ZIP is
        // written straight into the controller's flow as well as the field.
        val bDaySplit = selectedDateZip?.split("-")
        val zipCode = bDaySplit?.get(1)?.trim()?.toString()
        val birthday = bDaySplit?.get(0)?.trim()?.toString()
        if (!zipCode.isNullOrEmpty() && !birthday.isNullOrEmpty()) {
            (viewModel.zipCodeController.zipCode as MutableStateFlow<String>).value = zipCode
            binding.editZipCode.setText(zipCode)
            localDate = parseDate(birthday, "MMMM dd, yyyy")
            val dateString = localDate.formatSlashDate()
            viewModel.birthday.value = localDate
            binding.editBirthday.setText(dateString)
        }
        // An offset of 0 means fully expanded and shows the large title. An offset of minus
        // totalScrollRange (range 200, offset -200) means fully collapsed and shows the small
        // title. Offsets in between change neither title.
        val appBarListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                binding.textTitleExpand.fadeTo(1.0f, 100L)
                binding.textTitleCollapse.fadeTo(0.0f, 100L)
            }
            if (verticalOffset + appBarLayout.totalScrollRange == 0) {
                binding.textTitleExpand.fadeTo(0.0f, 100L)
                binding.textTitleCollapse.fadeTo(1.0f, 100L)
            }
        }
        binding.appBarLayoutConfirmation.addOnOffsetChangedListener(appBarListener)
    }
    
    /**
     * Nothing in Kotlin calls it; the layout binding receives this fragment in onCreateBinding.
     */
    @Suppress("unused")
    fun showDatePicker() {
        val datePickerListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            viewModel.birthday.value = LocalDate.of(year, month + 1, day)
            localDate = LocalDate.of(year, month + 1, day)
            updateBirthdayField()
        }
        val initialDate = localDate ?: LocalDate.now()
        val year = initialDate.year
        val month = initialDate.monthValue - 1
        val dayOfMonth = initialDate.dayOfMonth
        
        val datePickerDialog = DatePickerDialog(requireContext(), R.style.MySpinnerDatePickerStyle, datePickerListener, year, month, dayOfMonth)
        datePickerDialog.show()
    }
    
    /**
     * Keys for the arguments this fragment reads and for the result it stores in saved state.
     */
    companion object {
        const val KEY_SELECTED_BIRTHDAY_ZIP = "selectedBirthdayZip"
        @JvmField
        val ARG_INITIAL_ZIP: String = EncodedStrings.decode("10290")
        const val ARG_PRODUCT_SKU = "productSku"
        const val ARG_BRAND_CODE = "brandCode"
        const val ARG_COMPONENTS = "components"
    }
}
