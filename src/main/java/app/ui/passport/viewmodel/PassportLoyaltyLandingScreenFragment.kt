/*
 * Hosts the passport loyalty landing screen by binding the layout to a PassportLoyaltyViewModel,
 * then starting observers, adding a tier status child fragment and asking the view model to load
 * once the view exists. Loading state shows or hides a dialog, error messages appear as toasts,
 * and a non-null product carousel section puts a carousel module fragment into its container. The
 * dialog is built in onCreate, which runs before onViewCreated starts the observers that use it.
 */
package app.ui.passport.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.resources.R
import app.base.ui.BindingFragment
import app.cart.model.ContentSection
import app.strings.StringLookup
import app.support.showToast
import app.ui.binding.PassportLoyaltyLandingBinding
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carousel.viewmodel.CarouselModuleFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.ui.passport.tier.PassportTierStatusModuleFragment
import kotlinx.coroutines.launch

class PassportLoyaltyLandingScreenFragment : BindingFragment<PassportLoyaltyLandingBinding>() {
    private val viewModel: PassportLoyaltyViewModel by viewModels()
    /**
     * Null when no arguments bundle was passed; otherwise getBoolean yields false if the key is
     * absent.
     */
    private val isNavigateToPassportMembershipScreen: Boolean? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("isNavigateToPassportMembershipScreen")
    }
    /**
     * Assigned in onCreate, so it exists before any observer started in initialize can show or
     * dismiss it.
     */
    private lateinit var loadingDialog: AlertDialog

    companion object {
        @JvmField
        val IS_NAVIGATE_TO_PASSPORT_MEMBERSHIP_SCREEN: String = StringLookup.lookup("11552")
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PassportLoyaltyLandingBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
        }

    private fun initialize() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch { viewModel.isLoading.collect { showLoadingDialog(it) } }
            launch { viewModel.errorMessage.observe(viewLifecycleOwner) { showErrorMessage(it) } }
            launch { viewModel.productCarousel.collect { populateProductCarousel(it) } }
        }
    }

    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun populateProductCarousel(productCarousel: ContentSection.VariantColorBlock?) {
        // A null section leaves any carousel already added in place, while a non-null one replaces
        // it.
        if (productCarousel != null) {
            childFragmentManager.beginTransaction().replace(
                R.id.container_top_products_carousel,
                CarouselModuleFragment(screenName = "passport_loyalty"),
                "carousel"
            ).commit()
        }
    }

    private fun addTierStatusFragment() {
        // Skips adding when the container already holds a fragment, such as one restored after
        // recreation.
        if (childFragmentManager.findFragmentById(R.id.container_tier_status) == null) {
            childFragmentManager.beginTransaction().apply {
                replace(
                    R.id.container_tier_status,
                    PassportTierStatusModuleFragment(isNavigateToPassportMembershipScreen)
                )
                // Commits even after state was saved, accepting that the transaction may be lost.
                commitAllowingStateLoss()
            }
        }
    }

    private fun showErrorMessage(errorMessage: String) {
        // Empty messages are ignored.
        if (errorMessage.isNotEmpty()) requireContext().showToast(errorMessage, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog is not left showing once the view is gone.
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) loadingDialog.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        addTierStatusFragment()
        // Called after the observers are started, so loading state and results reach the UI.
        viewModel.loadPassportLoyalty()
    }
}
