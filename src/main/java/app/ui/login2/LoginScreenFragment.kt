/*
 * Shows the login screen, wires its buttons to the view model, a support call and an
 * order-tracking dialog, and reacts to the view model's flows. The view model is created with the
 * fragment arguments. A loading dialog built in onCreate is shown or dismissed as the loading flow
 * changes. On login success or a checkout reload, a success result is posted under
 * KEY_PASSPORT_LANDING_LOGIN_SUCCESS before leaving the screen. Flows are collected only while the
 * view lifecycle is at least STARTED.
 */
package app.ui.login2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.ui.binding.ScreenLoginBinding
import app.support.AccessibilityHelper
import app.support.callSupport
import app.support.navigation.navigateTo
import app.support.observeNetworkConnection
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.ui.trackorder.TrackOrderDialogFragment
import app.base.ui.hideKeyboard
import ui.privacy.PrivacyModuleViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.strings.StringLookup

class LoginScreenFragment : BindingFragment<ScreenLoginBinding>() {

    companion object {
        const val ARG_FROM_PASSPORT_LANDING = "fromPassportLanding"
        @JvmField
        val ARG_IS_DELETE_ACCOUNT_FLOW: String = StringLookup.lookupStringFlagged("11293")
        const val ARG_HIDE_GLOBAL_COMPONENTS = "hideGlobalComponents"
        const val KEY_PASSPORT_LANDING_LOGIN_SUCCESS = "keyPassportLandingLoginSuccess"
        const val ARG_PASSPORT_LANDING_LOGIN_SUCCESS = "argPassportLandingLoginSuccess"
    }

    /**
     * The arguments bundle is passed as the creation parameter, or an empty Bundle when no
     * arguments were set, so the view model never receives null.
     */
    private val viewModel: LoginScreenViewModel by viewModel {
        parametersOf(arguments ?: Bundle())
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so every access returns the same
     * instance.
     */
    private val privacyViewModel: PrivacyModuleViewModel by lazy {
        ViewModelProvider(this).get(PrivacyModuleViewModel::class.java)
    }

    /**
     * Assigned in onCreate, which runs before onViewCreated, so it is set before any collector
     * shows or dismisses it.
     */
    private lateinit var loadingDialog: AlertDialog

    /**
     * This is false when there are no arguments or when the looked-up key is absent.
     */
    override val hideGlobalComponents: Boolean by lazy {
        arguments?.getBoolean(StringLookup.lookupStringFlagged("11418"), false) ?: false
    }

    override val firebaseScreenName: String by lazy { resources.getString(R.string.screen_login) }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenLoginBinding {
        // The binding is inflated without attaching it to the container and gets both view models
        // before it is returned.
        return ScreenLoginBinding.inflate(inflater, container, false).apply {
            setViewModel(viewModel)
            setPrivacyViewModel(privacyViewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ctx = this.requireContext()
        loadingDialog = LoadingDialogFactory.createWithDefaults(ctx)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity is captured once so the sign-in click can pass it to the view model's web
        // sign-in.
        val activity = requireActivity()

        binding.buttonSignIn.setOnClickListener { viewModel.onWebSignIn(activity) }
        binding.buttonCallUs.setOnClickListener { callSupport(requireContext()) }
        binding.buttonTrackOrder.setOnClickListener {
            TrackOrderDialogFragment().show(childFragmentManager, "TrackOrderDialogFragment")
        }

        setAccessibilityDelegates()
        observeFlows()
    }

    private fun setAccessibilityDelegates() {
        AccessibilityHelper.setAccessibilityRole(binding.layoutPrivacy.textPrivacyStatement, "Link")
        AccessibilityHelper.setAccessibilityRole(binding.layoutPrivacy.textTermsAndConditions, "Link")
        AccessibilityHelper.setAccessibilityRole(binding.layoutPrivacy.textDoNotSell, "Link")
    }

    // A destination is in the back stack if an entry for it can be looked up
    private fun isFragmentInBackStack(navController: NavController, destinationId: Int): Boolean = try {
        // getBackStackEntry throws when no entry exists for the destination, and the catch turns
        // that into false. Any other exception also yields false.
        navController.getBackStackEntry(destinationId)
        true
    } catch (e: Exception) {
        false
    }

    private fun observeFlows() {
        // Collect the view model's flows while the view is at least STARTED
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collect isLoading
                launch {
                    // A null value means no state yet and is skipped. True hides the keyboard
                    // before showing the dialog, and false dismisses it.
                    viewModel.isLoading.collect { isLoading ->
                        if (isLoading == null) return@collect
                        if (isLoading) {
                            hideKeyboard(this@LoginScreenFragment)
                            loadingDialog.show()
                        } else {
                            loadingDialog.dismiss()
                        }
                    }
                }

                // Collect navigatedToNextScreen
                launch {
                    viewModel.navigatedToNextScreen.collect { loggedIn ->
                        if (loggedIn) {
                            // The result is set before navigateUp, so the listener on the previous
                            // screen can receive it once this screen is popped.
                            setFragmentResult(KEY_PASSPORT_LANDING_LOGIN_SUCCESS, bundleOf(ARG_PASSPORT_LANDING_LOGIN_SUCCESS to true))
                            findNavController().navigateUp()
                        }
                    }
                }

                // Collect reloadCheckout
                launch {
                    viewModel.reloadCheckout.collect { reload ->
                        if (reload) {
                            setFragmentResult(KEY_PASSPORT_LANDING_LOGIN_SUCCESS, bundleOf(ARG_PASSPORT_LANDING_LOGIN_SUCCESS to true))
                            // Both branches first post the same success result. If the outage
                            // screen is still on the back stack, the outage flow is finished
                            // through the event bus. Otherwise the view model finishes the login
                            // flow.
                            if (isFragmentInBackStack(findNavController(), R.id.screen_outage)) {
                                eventBus.navigateTo(R.id.action_finish_outage_flow)
                            } else {
                                viewModel.navigateFinishLoginFlow()
                            }
                        }
                    }
                }
            }
        }

        // This is registered outside the repeatOnLifecycle block, once per view, and is tied to
        // the view lifecycle owner.
        viewModel.networkConnection.observeNetworkConnection(viewLifecycleOwner, eventBus = eventBus)
    }
}
