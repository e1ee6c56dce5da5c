/*
 * Presents a sign-in or sign-up choice, either at launch (screenName "login_sign_up") or before
 * checkout. The view model's screenName picks the guideline fraction, the bottom spacing and which
 * fragment result is posted when the screen is finally destroyed. The buttons and the styled link
 * hand off to the view model. While the view is started, the fragment collects the loading and
 * navigation flows to show a dialog or navigate. When the hide argument is set, it emits
 * NavTarget.Back on resume and NavTarget.Up when the view is destroyed, with a three-state flag
 * pairing the two.
 */
package app.ui.loginsignup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.resources.MainActivity
import app.resources.MainActivityViewModel
import app.resources.R
import app.cart.model.FontWeight
import app.cart.model.LoginOption
import app.ui.binding.ScreenLoginSignupBinding
import app.support.AppFlavor
import app.main.helpers.events.NavTarget
import app.main.helpers.events.NavigationHelper
import app.support.setStyledClickableText
import app.support.toBooleanOrDefault
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.base.ui.hideKeyboard
import kotlinx.coroutines.launch
import app.strings.StringLookup

class LoginSignUpScreenFragment : BindingFragment<ScreenLoginSignupBinding>()
{
	companion object {
		/**
		 * Boolean argument read once by isHideGlobalComponents; when the arguments or the key are
		 * missing, it counts as false.
		 */
		const val ARG_HIDE_GLOBAL_COMPONENTS = "hideGlobalComponents"
		/**
		 * The launch key and the pre-checkout key are exclusive: handleScreenExit posts exactly
		 * one of them, chosen by screenName.
		 */
		const val REQUEST_KEY_SIGN_IN_ON_LAUNCH = "requestKeySignInOnLaunch"
		const val REQUEST_KEY_SIGN_IN_PRE_CHECKOUT = "requestKeySignInPreCheckout"
	}

	/**
	 * Created in onCreate, so it must exist before observeViewModelFlows runs; onDestroyView
	 * checks isInitialized before touching it.
	 */
	private lateinit var loadingDialog: Dialog
	private val viewModel by viewModels<LoginSignUpScreenViewModel>()
	private val activitySharedViewModel by activityViewModels<MainActivityViewModel>()

	/**
	 * null means nothing emitted yet, false means Back was emitted on resume, true means Up was
	 * emitted on view destruction. For example, null leads to Back and then false, a later resume
	 * skips, and after the view is destroyed it is true, so the next resume emits Back again.
	 */
	private var isShowGlobalComponentsEventSend: Boolean? = null
	private val isHideGlobalComponents by lazy {
		arguments?.getBoolean(ARG_HIDE_GLOBAL_COMPONENTS, false) ?: false
	}

	override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenLoginSignupBinding {
		val binding = ScreenLoginSignupBinding.inflate(inflater, container, false)
		binding.viewModel = viewModel

		// Only the link part is clickable and opens web sign-in with the view model's default
		// option; the link is bold when AppFlavor.isFlowersApp() is true and medium otherwise.
		binding.tvSignIn.setStyledClickableText(
			getString(R.string.label_sign_in_normal_text),
			R.style.TextAppearance_App_Copy2_5,
			R.color.black,
			getString(R.string.label_sign_in_link_text),
			R.color.deep_blue,
			if (AppFlavor.isFlowersApp()) FontWeight.BOLD else FontWeight.MEDIUM
		) {
			viewModel.onWebSignIn(requireActivity())
		}
		return binding
	}

	/**
	 * Posts the result to fragment listeners and also marks completion on the activity-scoped view
	 * model, so code that did not register for the result still sees it.
	 */
	private fun setSignInPreCheckoutResult() =
		this.setFragmentResult(
			REQUEST_KEY_SIGN_IN_PRE_CHECKOUT,
			bundleOf("isPreCheckoutLoginScreenDisplayedCompleted" to true)
		).also {
			activitySharedViewModel.updatePreCheckoutLoginScreenDisplayCompleted(true)
		}

	private fun getBottomSpaceHeight(): Int {
		return if (viewModel.screenName == StringLookup.lookupStringFlagged("11447")) {
			resources.getDimensionPixelSize(R.dimen.dimen_40)
		} else {
			resources.getDimensionPixelSize(R.dimen.dimen_16)
		}
	}

	private fun getGuidelinePercentage(): Float {
		return if (viewModel.screenName == "login_sign_up") {
			ResourcesCompat.getFloat(resources, R.dimen.guideline_percent_startup)
		} else {
			ResourcesCompat.getFloat(resources, R.dimen.guideline_percent_pre_checkout)
		}
	}

	// getBackStackEntry throws when the destination is not on the back stack
	private fun NavController.isFragmentInBackStack(@IdRes destinationId: Int) =
		try {
			// The returned entry is ignored; only whether the call throws matters.
			getBackStackEntry(destinationId)
			true
		} catch (e: Exception) {
			false
		}

	private fun handleScreenExit() {
		if (viewModel.screenName == "login_sign_up") {
			setSignInOnLaunchResult()
		} else {
			setSignInPreCheckoutResult()
		}
	}

	private fun observeViewModelFlows() {
		viewLifecycleOwner.lifecycleScope.launch {
			// Collectors are cancelled when the view drops below STARTED and restarted when it
			// returns, so no dialog or navigation work happens while the view is stopped.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch {
					viewModel.isLoading.collect { shouldShow ->
						shouldShow ?: return@collect
						if (shouldShow) {
							hideKeyboard()
							loadingDialog.show()
						} else {
							loadingDialog.dismiss()
						}
					}
				}

				launch {
					viewModel.navigationStateFlow.collect { destination ->
						destination ?: return@collect
						// When the destination is already on the back stack, the fragment steps up
						// once instead of pushing a second copy.
						if (findNavController().isFragmentInBackStack(destination)) {
							findNavController().navigateUp()
						} else {
							NavigationHelper.navigate(eventBus, destination)
						}
						// Clearing the handled destination keeps a restarted collector from acting
						// on it again.
						viewModel.setNavigationFlowValue(null)
					}
				}
			}
		}
	}

	private fun setGuidelinePercent() = with(binding.guideline) {
		// The guide percent is applied by reassigning layoutParams; the cast requires the
		// guideline's params to be ConstraintLayout.LayoutParams.
		this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
			this.guidePercent = getGuidelinePercentage()
		}
	}

	private fun applyBottomSpaceHeight() = with(binding.bottomSpace) {
		// Throws if the space has no layoutParams, so this must run after the view is inflated
		// into its parent.
		this.layoutParams = (this.layoutParams
			?: throw NullPointerException(StringLookup.lookupStringFlagged("11450"))).apply {
			this.height = getBottomSpaceHeight()
		}
	}

	/**
	 * Lazy, so the analytics name is fixed by the "screen_name" argument on first read.
	 */
	override val firebaseScreenName: String by lazy {
		if (arguments?.getString("screen_name") == "login_sign_up") {
			resources.getString(R.string.screen_name_sign_in_on_launch_screen)
		} else {
			getString(R.string.screen_name_sign_in_on_checkout_screen)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
	}

	override fun onDestroy() {
		// Results are only delivered when the screen really goes away, not on rotation
		if (!activity?.isChangingConfigurations.toBooleanOrDefault()) {
			handleScreenExit()
		}
		super.onDestroy()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		if (isHideGlobalComponents) {
			// Sets the flag so the next onResume of a recreated view emits Back again.
			eventBus.emit(NavTarget.Up)
			isShowGlobalComponentsEventSend = true
		}

		// Dismissed here because a dialog still showing would outlive the destroyed view.
		if (this::loadingDialog.isInitialized) {
			with(loadingDialog) {
				if (this.isShowing)
					this.dismiss()
			}
		}
	}

	override fun onResume() {
		super.onResume()
		if (isHideGlobalComponents) {
			// Hide the global components on first resume or after they were shown again
			if (isShowGlobalComponentsEventSend == null
				|| isShowGlobalComponentsEventSend.toBooleanOrDefault()
			) {
				eventBus.emit(NavTarget.Back)
				isShowGlobalComponentsEventSend = false
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		applyBottomSpaceHeight()
		setGuidelinePercent()

		if (viewModel.screenName == "login_sign_up") {
			// Removes the splash now if layout is already done; otherwise it waits for the first
			// layout change and unregisters the listener so removal happens only once.
			if (view.isLaidOut && !view.isLayoutRequested) {
				(requireActivity() as? MainActivity)?.removeSplashScreen()
			} else {
				view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

					override fun onLayoutChange(
						v: View, left: Int, top: Int, right: Int, bottom: Int,
						oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
					) = v.removeOnLayoutChangeListener(this).also {
						(requireActivity() as? MainActivity)?.removeSplashScreen()
					}

				})
			}
		}

		// The activity is captured once here and reused by the create-account click.
		val activity = requireActivity()
		binding.buttonCreateAccount.setOnClickListener {
			viewModel.onWebSignIn(activity, LoginOption.SIGN_UP)
		}

		binding.buttonContinueAsGuest.setOnClickListener {
			viewModel.onContinueGuest()
		}

		observeViewModelFlows()
	}

	private fun setSignInOnLaunchResult() {
		// Repeats the screenName check so the launch result is never posted from the pre-checkout
		// screen.
		if (viewModel.screenName == "login_sign_up") {
			this.setFragmentResult(
				REQUEST_KEY_SIGN_IN_ON_LAUNCH,
				bundleOf(StringLookup.lookupStringFlagged("11448") to true)
			)
		}
	}
}
