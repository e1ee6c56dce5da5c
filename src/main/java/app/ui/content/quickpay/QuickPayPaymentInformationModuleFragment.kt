/*
 * Shows the payment-method choice inside a parent fragment and shares that parent's
 * PaymentViewModel, so selection and loading state live in one place. The binding gets the view
 * model at inflation. onViewCreated then wires the PayPal click handler, marks the current
 * selection on the view and starts observing. Errors come as LiveData and show as toasts, while
 * loading state comes as a flow that toggles one dialog created in onCreate.
 */
package app.ui.content.quickpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.cart.model.PaymentMethod
import app.ui.binding.ModuleQuickPaymentInformationBinding
import app.support.WindowFlags
import app.support.setSoftInputMode
import app.support.showToast
import app.base.ui.BindingFragment
import app.ui.deliverydetails.PaymentViewModel
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class QuickPayPaymentInformationModuleFragment : BindingFragment<ModuleQuickPaymentInformationBinding>() {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ModuleQuickPaymentInformationBinding {
        return ModuleQuickPaymentInformationBinding
            .inflate(inflater, container, false)
            .apply {
                viewModel = this@QuickPayPaymentInformationModuleFragment.viewModel
            }
    }

    // Shared with the parent fragment, resolved through its Koin scope.
    private val viewModel: PaymentViewModel by lazy {
        // Lazy, so the lookup first runs in onCreateBinding, after attachment;
        // requireParentFragment throws when there is no parent fragment.
        requireParentFragment().getViewModel(parameters = { parametersOf(false) })
    }

    private lateinit var loadingDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance rather than per view, so the same dialog survives view
        // recreation; lateinit relies on onCreate running before any show or dismiss.
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSoftInputMode(WindowFlags.SoftInputMode.ADJUST_RESIZE)
        setupPaymentMethod()
        selectPaymentMethodView()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            showErrorMessage(errorMessage)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // dialog is not toggled while off-screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.isLoading.collect { isShow ->
                        showLoadingDialog(isShow)
                    }
                }
            }
        }
    }

    private fun showLoadingDialog(isShow: Boolean?) {
        // A null value leaves the dialog as it is.
        isShow ?: return
        when {
            isShow -> loadingDialog.show()
            else -> loadingDialog.dismiss()
        }
    }

    private fun setupPaymentMethod() {
        binding.viewPaypal.setOnPaymentMethodClickListener {
            // The !! throws if the availability LiveData has no value yet.
            if (viewModel.isShowPaypalPaymentOption.value!!) {
                viewModel.paymentMethodSelected.value = PaymentMethod.PAYPAL
                viewModel.getClientToken()
            } else {
                showErrorMessage(
                    getString(
                        R.string.alert_payment_type_unavailable,
                        PaymentMethod.PAYPAL.value
                    )
                )
            }
        }
    }

    private fun selectPaymentMethodView() {
        // The !! throws when nothing is selected; only PAYPAL maps to a view, so any other method
        // leaves nothing marked.
        when (viewModel.paymentMethodSelected.value!!) {
            PaymentMethod.PAYPAL -> binding.viewPaypal
            else -> null
        }?.select()
    }

    private fun showErrorMessage(errorMessage: String?) {
        // Null or blank messages are dropped.
        if (!errorMessage.isNullOrBlank()) {
            requireContext().showToast(errorMessage, true)
        }
    }

}
