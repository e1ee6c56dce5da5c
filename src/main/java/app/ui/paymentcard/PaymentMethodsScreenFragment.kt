/*
 * Shows a list of payment cards from a view model, with a modal loading dialog, error toasts,
 * swipe-to-refresh and navigation to an edit screen. onCreateBinding builds the adapter, sets up
 * the list and registers the refresh listener, and onCreate creates the dialog. Each onStart
 * subscribes to the view model and then starts the billing address and payment type loads. Loading
 * state shows or hides the dialog, error messages become toasts, and each payment type list is
 * passed to the adapter.
 */
package app.ui.paymentcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.R
import app.ui.binding.ScreenPaymentMethodBinding
import app.support.events.navigateToScreen
import app.support.showToast
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaymentMethodsScreenFragment : BindingFragment<ScreenPaymentMethodBinding>(), PaymentCardAdapter.PaymentCardListener, SwipeRefreshLayout.OnRefreshListener {
    private val viewModel by lazy { ViewModelProvider(this).get(PaymentMethodViewModel::class.java) }
    private lateinit var adapter: PaymentCardAdapter
    private lateinit var loadingDialog: AlertDialog
    /**
     * Holds the collection started by observeViewModel so the next call can cancel it before
     * starting another, keeping one collector per start.
     */
    private var observeJob: Job? = null


    private fun showLoadingDialog(show: Boolean) {
        if (show) loadingDialog.show() else loadingDialog.dismiss()
    }

    /**
     * Results come back through the flows and LiveData watched in observeViewModel, not as return
     * values.
     */
    private fun loadData() {
        viewModel.loadBillingAddress()
        viewModel.loadPaymentTypes()
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenPaymentMethodBinding =
        ScreenPaymentMethodBinding.inflate(inflater, container, false).apply {
            setViewModel(this@PaymentMethodsScreenFragment.viewModel)
            adapter = PaymentCardAdapter(requireContext(), this@PaymentMethodsScreenFragment)
            recyclerPaymentCards.adapter = adapter
            recyclerPaymentCards.layoutManager = LinearLayoutManager(requireContext())
            recyclerPaymentCards.isNestedScrollingEnabled = false
            swipeContainer.setOnRefreshListener(this@PaymentMethodsScreenFragment)
        }


    private fun showErrorMessage(errorMessage: String) {
        // An empty message shows no toast.
        if (errorMessage.isNotEmpty()) {
            requireContext().showToast(errorMessage, true)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
    }

    override fun onEditPaymentCard(walletId: String) {
        eventBus.navigateToScreen(R.id.screen_update_payment_method, bundleOf("walletId" to walletId, "isEditMode" to true))
    }

    override fun onRefresh() {
        loadData()
        // The swipe spinner is cleared at once instead of when loading ends, because the loading
        // dialog already shows progress.
        binding.swipeContainer.isRefreshing = false
    }

    override fun onStart() {
        super.onStart()
        // Observation is set up before loading so the states this load produces reach the dialog,
        // toasts and adapter.
        observeViewModel()
        loadData()
    }

    fun observeViewModel() {
        observeJob?.cancel()
        observeJob = this.lifecycleScope.launchWhenStarted {
            launch {
                viewModel.isLoading.collect { showLoadingDialog(it) }
            }
            launch {
                // Earlier observers are removed first, so repeated starts do not add a second
                // observer and show each error twice.
                viewModel.errorMessage.removeObservers(viewLifecycleOwner)
                viewModel.errorMessage.observe(viewLifecycleOwner) { showErrorMessage(it) }
            }
            launch {
                viewModel.paymentTypes.collect { list ->
                    adapter.addItems(list)
                }
            }
        }
    }
}
