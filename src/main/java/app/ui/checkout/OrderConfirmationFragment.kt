/*
 * Shows the order confirmation screen and sends the user back to the cart on a back press or when
 * the view is rebuilt after the page has loaded. The lazily created view model holds the email,
 * cart id and the isPageLoaded flag, so that state lives as long as the fragment's view model
 * store. onViewCreated runs the one-time load and then starts the observers, which open the
 * rate-app dialog and place the card grid once content arrives.
 */
package app.ui.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.base.ui.BindingFragment as BaseFragment
import androidx.databinding.ViewDataBinding
import app.strings.StringLookup
import app.support.DialogHelper
import app.support.openAppStore
import app.support.openEmailApps
import app.ui.binding.OrderConfirmationBinding2
import app.ui.shop.checkout.OrderConfirmationViewModel
import com.example.mobile.app.ui.content.assistance.AssistanceModuleFragment
import app.ui.content.filter.FilterFragment
import kotlinx.coroutines.launch

class OrderConfirmationFragment : BaseFragment<ViewDataBinding>() {
    /**
     * Scoped to this fragment, so its state, including isPageLoaded, outlives view recreation.
     */
    val viewModel: OrderConfirmationViewModel by lazy {
        ViewModelProvider(this).get(OrderConfirmationViewModel::class.java)
    }

    /**
     * Lazy because getString needs an attached context, which exists only once the property is
     * first read.
     */
    override val firebaseScreenName: String by lazy {
        getString(R.string.screen_order_confirmation)
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): OrderConfirmationBinding2 {
        // A binding built after the first load means the view is being recreated, so the user is
        // sent to the cart instead.
        if (viewModel.isPageLoaded) {
            viewModel.navigateToCartScreen()
        }
        val binding = OrderConfirmationBinding2.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.fragment = this
        binding.checkMailAppClickListener = View.OnClickListener {
            requireContext().openEmailApps()
        }
        return binding
    }


    companion object {
        const val ARG_EMAIL = "email"
        @JvmField
        val ARG_CART_ID: String = StringLookup.get("11151")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including restores, so the assistance module is replaced rather
        // than stacked.
        childFragmentManager.beginTransaction().apply {
            replace(
                R.id.container_assistance,
                AssistanceModuleFragment("Order Complete")
            )
            commitAllowingStateLoss()
        }
        // A null bundle means a fresh start; on restore this one-time setup is skipped.
        if (savedInstanceState == null) {
            // re-initiate the passport tier helper
            viewModel.passportTierHelper.init()

            viewModel.setupQualtricsAndDisplayIntercept()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the early return so back goes to the cart even on a recreated view.
        registerBackHandler()
        if (viewModel.isPageLoaded) {
            return
        }
        // Missing arguments become empty strings rather than null.
        viewModel.email.value = arguments?.getString(ARG_EMAIL) ?: ""
        viewModel.cartId.value = arguments?.getString(StringLookup.get("11154")) ?: ""
        viewModel.loadContents()
        viewModel.isPageLoaded = true

        observeViewModelState()
    }

    private fun registerBackHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.navigateToCartScreen()
                }
            })
    }


    private fun showRateAppPopup() {
        // The lambda records the review click before opening the store.
        DialogHelper.rateOurAppPopupDialog(requireContext()) {
            viewModel.updateIsLeaveAReviewClicked()
            requireContext().openAppStore()
        }
    }

    private fun observeViewModelState() {
        viewModel.isShowRateOurAppDialog.observe(viewLifecycleOwner) { show ->
            if (show) showRateAppPopup()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collect only while the view lifecycle is at least STARTED
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.pageContent.collect { content ->
                        content ?: return@collect
                        childFragmentManager.commit(allowStateLoss = true) {
                            replace(
                                R.id.container_cardgrid,
                                FilterFragment.newInstance(
                                    source = "order_confirmation"
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
