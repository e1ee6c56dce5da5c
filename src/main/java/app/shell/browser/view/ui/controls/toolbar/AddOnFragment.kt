/*
 * Shows the add-on and wrap-up choices in a vertical list and keeps the two action buttons' labels
 * in step with whether any add-on is chosen. A loading flag from the view model shows or hides a
 * loading dialog. A general error message becomes a long toast, and an add-on error becomes a
 * titled message dialog. Opening the view and each quantity change are reported through the view
 * model's trackEvent.
 */
package app.shell.browser.view.ui.controls.toolbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.cart.model.AnalyticsEvent
import app.cart.model.AnalyticsParam
import app.cart.model.AnalyticsValue
import app.ui.binding.ContentAddonBinding
import app.support.DialogHelper
import app.support.showToast
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import kotlinx.coroutines.launch

class AddOnFragment : BindingFragment<ContentAddonBinding>() {

    companion object {
        const val ARG_CART_ITEM_ID = "cartItemId"
        const val ARG_ADDONS = "addons"
    }

    private val viewModel: AddonViewModel by viewModels()
    private lateinit var addOnAdapter: ToolbarHost
    private lateinit var loadingDialog: AlertDialog

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContentAddonBinding {
        // The binding is handed the view model so that the layout's binding expressions can read
        // from it.
        return ContentAddonBinding.inflate(inflater, container, false).apply {
            viewModel = this@AddOnFragment.viewModel
        }
    }

    private fun showLoadingDialog(isLoading: Boolean) {
        if (isLoading) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun observeViewModel() {
        // All three watchers start once the view lifecycle reaches STARTED. The two LiveData
        // observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                viewModel.isLoading.collect {
                    showLoadingDialog(it)
                }
            }

            launch {
                viewModel.errorMessage.observe(viewLifecycleOwner) {
                    showErrorMessage(it)
                }
            }

            launch {
                viewModel.addonWrapErrorMessage.observe(viewLifecycleOwner) {
                    showErrorDialog(it)
                }
            }
        }
    }

    private fun setAdapter() {
        // The adapter receives whatever addOns holds at this moment. Each quantity change logs
        // ADDON_CLICK with the changed value as the ADDON_NAME parameter and then rechecks
        // addonsAndWrapUps. When it is empty, the buttons show the plain checkout and
        // continue-shopping labels. Otherwise they show the add-and-checkout and add-and-continue
        // labels, and they switch back once the collection empties again.
        addOnAdapter = ToolbarHost(
            viewModel.addOns.value,
            onQuantityChange = {
                viewModel.trackEvent(
                    AnalyticsEvent.ADDON_CLICK,
                    AnalyticsParam.ADDON_NAME.value,
                    it
                )
                val isEmpty = viewModel.addonsAndWrapUps.isEmpty()
                val textButtonCheckOut: String

                val textButtonAdd: String
                if (isEmpty) {
                    textButtonCheckOut = resources.getString(R.string.button_proceed_to_checkout)
                    textButtonAdd = resources.getString(R.string.button_continue_shopping)
                } else {
                    textButtonCheckOut = resources.getString(R.string.button_add_and_checkout)
                    textButtonAdd = resources.getString(R.string.button_add_and_continue_shopping)
                }
                binding.buttonProceedToCheckout.text = textButtonCheckOut
                binding.buttonContinueShopping.text = textButtonAdd
            },
        )

        binding.rvAddon.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        binding.rvAddon.adapter = addOnAdapter
    }

    private fun showErrorDialog(errorMessage: String?) {
        errorMessage?.let {
            // A null message shows nothing. An empty one is replaced with the label_this string,
            // so the description always has text to insert.
            val errorAttr = if (it.isNotEmpty()) {
               getString(R.string.add_on_error_description, it)
            } else {
                getString(
                    R.string.add_on_error_description,
                    getString(R.string.label_this)
                )
            }
            DialogHelper.showMessageDialog(
                requireContext(),
                getString(R.string.add_on_error_title),
                errorAttr
            )
        }
    }

    private fun showErrorMessage(errorMessage: String?) {
        // Null, empty or whitespace-only messages produce no toast.
        if (!errorMessage.isNullOrBlank()) {
            requireContext().showToast(errorMessage, isLong = true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is built here rather than with the view, so it already exists when the
        // isLoading collector first calls show or dismiss.
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setAdapter()
        // This runs on every view creation, so coming back to a recreated view logs
        // VIEW_ITEM_ADDON again.
        viewModel.trackEvent(
            AnalyticsEvent.VIEW_ITEM_ADDON,
            AnalyticsParam.TYPE.value,
            AnalyticsValue.ADDON_WRAPUP.value
        )
    }
}
