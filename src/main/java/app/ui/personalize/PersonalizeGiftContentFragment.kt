/*
 * Shows one editable text field per line of a gift personalization and saves the edited lines
 * either to the navigation back stack or through the view model. Arguments read in onViewCreated
 * seed the view model, and each personalizeGiftData emission rebuilds the fields. On save, each
 * field is read back by child index and paired with the line at the same index. Loading, error and
 * saved-state values drive a loading dialog, toasts and dismissal of the parent DialogFragment.
 */
package app.ui.personalize

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.strings.StringLookup
import app.resources.R
import app.cart.model.Line
import app.cart.model.Personalization
import app.ui.binding.ContentPersonalizeGiftBinding
import app.ui.binding.PersonalizeGiftTextBinding
import app.support.orDefault
import app.support.showToast
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import kotlinx.coroutines.launch

class PersonalizeGiftContentFragment : BindingFragment<ContentPersonalizeGiftBinding>() {

    /**
     * Built in onCreate, so it exists before any isLoading emission reaches showLoadingDialog.
     */
    private lateinit var loadingDialog: AlertDialog

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ContentPersonalizeGiftBinding {
        return ContentPersonalizeGiftBinding.inflate(inflater, container, false).also {
            // The binding gets the view model so layout expressions can read its state.
            it.viewModel = viewModel
        }
    }

    companion object {
        const val ARG_PERSONALIZE_GIFT_DATA = "personalizeGiftData"
        const val ARG_EDIT_PERSONALIZE = "editPersonalize"
        @JvmField
        val ARG_CART_ITEM_ID: String = StringLookup.lookupStringFlagged("10484")
        const val KEY_SELECTED_PERSONALIZATION = "selectedPersonalization"
        const val PERSONALIZATION_INDICATOR_VALUE_3:String = "3"
    }

    val viewModel: PersonalizeGiftDialogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.cartItemId = arguments?.getString("cartItemId")
        // With no arguments bundle the value is null, which orDefault replaces.
        viewModel.isEditPersonalization.value = arguments?.getBoolean(ARG_EDIT_PERSONALIZE).orDefault()
        viewModel.personalizeGiftData.value = arguments?.let {
            // The typed getParcelable exists from API 33. Older releases use the untyped call with
            // a safe cast, so a value of another type becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_PERSONALIZE_GIFT_DATA, Personalization::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_PERSONALIZE_GIFT_DATA) as? Personalization
            }
        }
        observeViewModel()
        binding.buttonSave.setOnClickListener {
            val personalization = viewModel.personalizeGiftData.value?.copy()
            val editedLines = mutableListOf<Line>()
            for (i in 0 until binding.llContainer.childCount) {
                // getOrNull skips any field whose index has no matching line, so there are never
                // more edited lines than original ones.
                val line = personalization?.lines?.getOrNull(i)
                line?.let {
                    val childView = binding.llContainer.getChildAt(i)
                    val editText = childView.findViewById<EditText>(R.id.edit_line_text)!!
                    val editedLine = it.copy(text = editText.text.toString())
                    editedLines.add(editedLine)
                }
            }

            // Without a cart item id, the result goes into the current back stack entry's saved
            // state handle and the dialog closes at once. Otherwise the view model saves it, and
            // dismissal waits for isPersonalizationSaved.
            if(viewModel.cartItemId.isNullOrEmpty()) {
                findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
                    savedStateHandle.set(
                        KEY_SELECTED_PERSONALIZATION,
                        personalization?.copy(lines = editedLines)
                    )
                    dismiss()
                }
            }else {
                viewModel.updatePersonalization(personalization?.copy(lines = editedLines))
            }
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // The inner collectors start each time the view lifecycle reaches CREATED and are
            // cancelled when it falls below that state.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.personalizeGiftData.collect { personalization ->
                        addInputTextItem(personalization)
                    }
                }
                launch {
                    // observe returns at once, so delivery follows viewLifecycleOwner rather than
                    // this coroutine.
                    viewModel.errorMessage.observe(viewLifecycleOwner, ::showErrorMessage)
                }
                launch {
                    viewModel.isLoading.collect { isLoading ->
                        showLoadingDialog(isLoading)
                    }
                }
                launch {
                    // Only a true value dismisses; false emissions are ignored.
                    viewModel.isPersonalizationSaved.collect { isSaved ->
                        if (isSaved) {
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    private fun showLoadingDialog(loading: Boolean) {
        if (loading) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun showErrorMessage(errorMessage: String) {
        // An empty message shows no toast.
        if (errorMessage.isNotEmpty()) {
            showToast(requireContext(), errorMessage, true)
        }
    }

    private fun addInputTextItem(personalization: Personalization?) {
        val indicatorValue = StringLookup.lookupStringFlagged("10485")

        // A null personalization, or one with a different indicator, leaves the button enabled. A
        // matching indicator disables it until the text watcher finds a non-blank field.
        viewModel.isCTAButtonEnabled.value = personalization?.indicator != indicatorValue

        // Each emission rebuilds every field, so any unsaved typed text is replaced by the emitted
        // lines.
        binding.llContainer.removeAllViews()

        personalization?.lines?.forEachIndexed { index, line ->
            val itemBinding = PersonalizeGiftTextBinding
                .inflate(LayoutInflater.from(requireContext()), binding.llContainer, false)
                .apply {
                    this.line = line
                    // When maxChars is absent, input is capped at 15 characters.
                    this.editLineText.filters = arrayOf(
                        InputFilter.LengthFilter(
                            line.maxChars.orDefault(15)
                        )
                    )
                    // Only the last field gets the Done action; earlier fields keep their default
                    // IME action.
                    if (index == personalization.lines.lastIndex) {
                        editLineText.imeOptions = EditorInfo.IME_ACTION_DONE
                    }
                }

            //add text change listener to enabled / disabled save button
            if (personalization.indicator == indicatorValue) {
                // All fields share the one lazily created watcher.
                itemBinding.editLineText.addTextChangedListener(textWatcher)
            }

            binding.llContainer.addView(itemBinding.root)
        }
    }

    private val textWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any keystroke in any watched field rechecks every field, not just the edited
                // one.
                isCTAButtonEnabled()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        }
    }

    private fun isCTAButtonEnabled() {
        var enabled = false
        // The loop stops at the first non-blank field. For example, fields "", "  ", "A" give
        // false, false, then true and a break, so the button is enabled; if all fields are blank
        // it stays disabled.
        for (i in 0 until binding.llContainer.childCount) {
            val childView = binding.llContainer.getChildAt(i)
            val editText = childView.findViewById<EditText>(R.id.edit_line_text)!!
            enabled = editText.text.isNotBlank()
            if (enabled) break
        }
        viewModel.isCTAButtonEnabled.value = enabled
    }

    private fun dismiss() {
        // Closes the parent DialogFragment; if the parent is some other kind of fragment, nothing
        // happens. Allowing state loss lets the dismissal run even after the state has been saved.
        val fragment = parentFragment as? DialogFragment
        fragment?.dismissAllowingStateLoss()
    }

}
