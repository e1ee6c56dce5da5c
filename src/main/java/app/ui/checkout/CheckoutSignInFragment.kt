/*
 * Shows a checkout sign-in prompt whose layout binding gets two fragment-scoped view models and a
 * click handler that starts web sign-in through a Koin-provided login view model. That login view
 * model is built from the fragment arguments with a login origin of REAUTH added under a looked-up
 * key. The loading dialog is created in onCreate, and once the view exists the footer links get an
 * accessibility role and the login loading flow shows or dismisses that dialog.
 */
package app.ui.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.ui.BindingFragment
import app.base.ui.hideKeyboard
import app.cart.model.LoginOrigin
import app.strings.StringLookup
import app.support.AccessibilityHelper
import app.ui.binding.CheckoutSignInBinding2 as CheckoutSignInBinding
import ui.privacy.PrivacyModuleViewModel
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.ui.login2.LoginScreenViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Sign-in prompt fragment shown during checkout.
 */
class CheckoutSignInFragment : BindingFragment<CheckoutSignInBinding>() {

    /**
     * Scoped to this fragment and created lazily on first access, which happens in onCreateBinding
     * when it is handed to the layout.
     */
    private val checkoutSignInViewModel: CheckoutSignInViewModel by lazy {
        ViewModelProvider(this)[CheckoutSignInViewModel::class.java]
    }
    private val privacyViewModel: PrivacyModuleViewModel by lazy {
        ViewModelProvider(this)[PrivacyModuleViewModel::class.java]
    }

    // The login origin is passed along with the fragment arguments (or a fresh bundle when none are set).
    private val loginViewModel: LoginScreenViewModel by viewModel {
        parametersOf((arguments ?: Bundle()).apply {
            putSerializable(StringLookup.lookup("11279"), LoginOrigin.REAUTH)
        })
    }

    /**
     * Set in onCreate, which runs before onViewCreated starts the collector that uses it, so the
     * dialog exists before any show or dismiss.
     */
    private lateinit var loadingDialog: androidx.appcompat.app.AlertDialog

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CheckoutSignInBinding {
        val binding = CheckoutSignInBinding.inflate(inflater, container, false)
        binding.checkoutSignInViewModel = checkoutSignInViewModel
        binding.privacyViewModel = privacyViewModel
        // The layout calls this listener when sign-in is tapped, which leads to the login view
        // model's web sign-in.
        binding.onSignInClicked = View.OnClickListener { startWebSignIn() }
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAccessibilityDelegates()
        observeLoadingState()
    }

    // =============
    // Click Handlers
    // =============

    /**
     * Starts web-based sign-in authentication flow.
     */
    private fun startWebSignIn() {
        // Returns without starting sign-in when the fragment is not attached to an activity.
        val activity = activity ?: return
        return loginViewModel.onWebSignIn(activity)
    }

    /**
     * Observes loading state from LoginScreenViewModel to show/hide progress dialog.
     */
    private fun observeLoadingState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // the dialog is not toggled while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    loginViewModel.isLoading.collect { isLoading ->
                        if (isLoading == null) return@collect
                        if (isLoading) {
                            // The keyboard is hidden before the modal dialog appears over the
                            // screen.
                            this@CheckoutSignInFragment.hideKeyboard()
                            loadingDialog.show()
                        } else {
                            loadingDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the accessibility role on the privacy, terms, and do-not-sell TextViews of the footer.
     */
    private fun setAccessibilityDelegates() {
        // A single looked-up role string is applied to all three footer text views.
        val role = StringLookup.lookup("11291")
        with(binding.constraintAccountFooter) {
            // Privacy statement TextView
            AccessibilityHelper.setAccessibilityRole(textPrivacyStatement, role)
            // Terms and conditions TextView
            AccessibilityHelper.setAccessibilityRole(textTermsAndConditions, role)
            // Do not sell TextView
            AccessibilityHelper.setAccessibilityRole(textDoNotSell, role)
        }
    }
}
