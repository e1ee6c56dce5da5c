/*
 * Shows a passport membership entry in the cart and lets the user remove it after confirming in a
 * dialog. The companion factory packs the arguments and keeps the removal listener. onCreate seeds
 * the view model's price and description from those arguments before the view is built, and
 * onStart initializes the view model. The binding shows view model data, and each renew price the
 * view model emits refreshes the learn-more text.
 */
package com.store.client.app.ui.passport.cart

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.strings.StringLookup
import app.resources.R
import app.ui.binding.PassportCartModuleBinding
import app.support.orDefault
import ui.passport.cart.PassportCartViewModel
import app.base.ui.BindingFragment
import kotlinx.coroutines.launch

class PassportCartModuleFragment : BindingFragment<PassportCartModuleBinding>() {
    /**
     * Created lazily and scoped to this fragment, so the binding and the lifecycle methods all
     * share the same instance.
     */
    private val viewModel by lazy { ViewModelProvider(this)[PassportCartViewModel::class.java] }
    /**
     * Read from the arguments once, on first use, under the looked-up key.
     */
    private val isQuickPayCheckout by lazy { arguments?.getBoolean(StringLookup.lookupStringFlagged("10124")).orDefault() }
    /**
     * Set only by the companion factory; while it is null, confirming removal just closes the
     * dialog.
     */
    private var listener: RemovePassportListener? = null

    interface RemovePassportListener {
        fun onRemovePassport()
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): PassportCartModuleBinding {
        val passportCartModuleBinding = PassportCartModuleBinding.inflate(inflater, container, false)
        passportCartModuleBinding.viewModel = viewModel
        passportCartModuleBinding.isQuickPayCheckout = isQuickPayCheckout
        passportCartModuleBinding.buttonDelete.setOnClickListener { showRemoveDialog() }

        // The view lifecycle scope stops collection when the view is destroyed. If renewPrice is
        // null, nothing is collected.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted price updates the learn-more text in its own coroutine.
            viewModel.renewPrice?.collect { price ->
                launch {
                    passportCartModuleBinding.textLearnMoreDescription.let {
                        // A price of 20 is passed as the argument "20.0".
                        it.setArgs(price.toDouble().toString())
                        it.setHideGlobalComponents(isQuickPayCheckout)
                        it.setText(getText(R.string.label_module_passport_learn_more_link))
                    }
                }
            }
        }

        return passportCartModuleBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getDouble returns the given default when the key is missing or holds null, so the
        // 19.99 fallback applies then as well as when there are no arguments at all.
        viewModel.passportMembershipPrice.value = arguments?.getDouble(ARG_PRICE, 19.99) ?: 19.99
        // Formats the resource with the price just stored, for example 19.99. This runs in
        // onCreate, so the description is in place before the view is built.
        viewModel.description.value = resources.getString(R.string.label_module_passport_cart_description, viewModel.passportMembershipPrice.value)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so initialization repeats each time the fragment comes back to the
        // foreground.
        viewModel.initialize()
    }

    private fun showRemoveDialog() {
        // Because the dialog is cancelable, pressing back or tapping outside dismisses it without
        // removing anything.
        com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.label_screen_cart_remove_item))
            .setMessage(getString(R.string.label_screen_cart_remove_item_message))
            .setCancelable(true)
            .setPositiveButton(getString(R.string.label_screen_cart_remove)) { dialog, _ -> removePassport(dialog) }
            .setNegativeButton(getString(R.string.label_screen_cart_cancel)) { dialog, _ -> dismissDialog(dialog) }
            .show()
    }

    private fun removePassport(dialog: DialogInterface) {
        // The dialog closes before the listener is notified.
        dialog.dismiss()
        listener?.onRemovePassport()
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    companion object {
        const val ARG_TITLE = "passportTitle"
        const val ARG_DESCRIPTION = "passportDescription"
        const val ARG_PRICE = "passportPrice"

        /**
         * As an operator invoke, it lets callers create the fragment with constructor-like syntax.
         * A null price leaves the onCreate fallback in effect.
         */
        operator fun invoke(title: String? = null, description: String? = null, price: Double? = null, isQuickPayCheckout: Boolean = false, listener: RemovePassportListener) = PassportCartModuleFragment().apply {
            this.listener = listener
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_DESCRIPTION to description,
                ARG_PRICE to price,
                "isQuickPayCheckout" to isQuickPayCheckout
            )
        }
    }
}
