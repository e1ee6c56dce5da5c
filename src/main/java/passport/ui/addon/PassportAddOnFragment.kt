/*
 * Lets the user add or remove a passport add-on and shows the add-on's header, description and
 * call-to-action button; both the add button and the add-on toggle are reported through a
 * PassportAddOnListener. Creation goes through the companion invoke, which packs options into
 * arguments; onCreate reads them back into PassportAddOnViewModel and PassportGiftCardViewModel.
 * When gift cards are already in the cart, adding the passport or tapping the add button first
 * asks the user to remove them, and the callback runs only after the removal. onStart collects
 * view model flows to restyle the button, show a loading dialog and toast removal errors.
 */
package passport.ui.addon

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.cart.model.AnalyticsEvent
import app.cart.model.AnalyticsParam
import app.cart.model.PassportAddOnState
import app.ui.binding.ModulePassportAddOnBinding
import app.support.AnalyticsTracker
import app.support.AppFlavor
import app.support.showToast
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.ui.detailheader.DetailHeaderViewModel
import app.ui.detailheader.ProductParentFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions.PassportGiftCardViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.strings.StringLookup

class PassportAddOnFragment : BindingFragment<ModulePassportAddOnBinding>() {

    /**
     * Callbacks to the host; the fragment calls them but never changes the passport state itself.
     */
    interface PassportAddOnListener {
        fun onAddToCart()
        fun onCheckedPassport(isChecked: Boolean)
    }

    /**
     * Created in onCreate, so it must not be touched before that; dismissed in onDestroyView.
     */
    private lateinit var loadingDialog: AlertDialog
    /**
     * Holds the collectors started in onStart so a later onStart can cancel them first.
     */
    private var startedJob: Job? = null

    /**
     * Set only by the companion invoke and kept in memory, not in arguments; every call through it
     * is skipped when it is null.
     */
    private var listener: PassportAddOnListener? = null

    private val viewModel: PassportAddOnViewModel by viewModels()
    private val passportGiftCardViewModel: PassportGiftCardViewModel by viewModels()
    /**
     * When the parent is a ProductParentFragment the view model is scoped to the grandparent, so
     * it is shared with fragments under that grandparent; otherwise this fragment gets its own
     * instance.
     */
    private val detailHeaderViewModel: DetailHeaderViewModel by viewModels(
        ownerProducer = {
            if (requireParentFragment() is ProductParentFragment)
                requireParentFragment().requireParentFragment()
            else
                this
        }
    )
    private val analyticsTracker: AnalyticsTracker by inject()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ModulePassportAddOnBinding {
        return ModulePassportAddOnBinding.inflate(inflater, container, false).apply {
            viewModel = this@PassportAddOnFragment.viewModel
            detailHeaderViewModel = this@PassportAddOnFragment.detailHeaderViewModel
            // The layout's onClick variable routes clicks to onAddOnToggled.
            onClick = View.OnClickListener { onAddOnToggled() }
        }
    }

    private fun trackPassportToggle() {
        // Nothing is logged unless both product name and URL are known.
        if (detailHeaderViewModel.productName.value == null || detailHeaderViewModel.productUrl.value == null)
            return

        // The event reflects the state before the toggle: currently unchecked means the user is
        // adding the passport, so the add event is sent.
        analyticsTracker.trackEvent(
            event = if (!viewModel.isChecked.value)
                AnalyticsEvent.PDP_ADDPASSPORT_CLICK
            else
                AnalyticsEvent.PDP_REMOVEPASSPORT_CLICK,
            bundleOf(
                AnalyticsParam.PDP_PRODUCT_NAME.value to detailHeaderViewModel.productName.value,
                AnalyticsParam.CURRENT_PRODUCT_URL.value to detailHeaderViewModel.productUrl.value
            )
        )
    }

    companion object {

        const val ARG_STATE = "state"
        @JvmField
        val ARG_IS_ADD_TO_CART_DISABLED: String = StringLookup.get("10188")
        const val ARG_CTA_BG_COLOR = "ctaBgColor"
        const val ARG_CTA_TEXT_COLOR = "ctaTextColor"
        const val ARG_HEADER_TEXT = "headerText"
        const val ARG_DESC_TEXT = "descriptionText"
        const val ARG_IS_FETCH_CART_DETAIL = "isFetchCartDetail"
        const val ARG_IS_RELOAD_CART_DETAIL = "isReloadCartDetail"

        /**
         * Builds the fragment with its options in arguments; unset options fall back to
         * black-on-white button colours, empty texts, fetching cart detail and not reloading it.
         */
        operator fun invoke(
            state: PassportAddOnState,
            isAddToCartDisabled: Boolean = false,
            ctaBgColor: Int = R.color.black,
            ctaTextColor: Int = R.color.white,
            headerText: String = "",
            description: String = "",
            isFetchCartDetail: Boolean = true,
            isReloadCartDetail: Boolean = false,
            listener: PassportAddOnListener? = null
        ) = PassportAddOnFragment().also { fr ->
            fr.listener = listener
            fr.arguments = bundleOf(
                ARG_STATE to state,
                StringLookup.get("10105") to isAddToCartDisabled,
                ARG_CTA_BG_COLOR to ctaBgColor,
                ARG_CTA_TEXT_COLOR to ctaTextColor,
                ARG_HEADER_TEXT to headerText,
                ARG_DESC_TEXT to description,
                ARG_IS_FETCH_CART_DETAIL to isFetchCartDetail,
                StringLookup.get("10106") to isReloadCartDetail
            )
        }
    }

    /**
     * Show or dismiss Loading Dialog
     */
    private fun showLoadingDialog(show: Boolean) {
        if (show) loadingDialog.show()
        else loadingDialog.dismiss()
    }

    /**
     * Notifies the listener with the toggled passport check state.
     */
    private fun notifyCheckedPassport() {
        // Sends the negation of the current value, so the listener receives the state the user is
        // switching to.
        listener?.onCheckedPassport(!viewModel.isChecked.value)
    }

    /** [onRemoved] runs once the gift cards are out of the cart. */
    private fun showRemoveGiftCardsDialog(onRemoved: () -> Unit) {
        val remove_gift_cards_message =
            getString(R.string.dialog_passport_add_confirmation_remove_gift_cards_from_cart_message)
        val yesTxt = getString(R.string.dialog_label_passport_remove_gift_card_yes)
        val cancelTxt = getString(R.string.dialog_label_passport_remove_gift_card_no)
        com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
            .setMessage(remove_gift_cards_message)
            .setCancelable(false)
            .setPositiveButton(yesTxt, onRemoveGiftCardsClick(onRemoved))
            .setNegativeButton(cancelTxt, onCancelDialogClick)
            .create()
            .show()

    }

    private fun onRemoveGiftCardsClick(onRemoved: () -> Unit) =
        DialogInterface.OnClickListener { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            // onRemoved is passed to the view model, which decides when removal is finished.
            passportGiftCardViewModel.removeGiftCardsFromCart(onRemoved)
        }

    private val onCancelDialogClick =
        DialogInterface.OnClickListener { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }

    /**
     * Tracking runs only in the flowers flavor and only when the parent is a
     * ProductParentFragment.
     */
    private fun onAddOnToggled() {
        if (AppFlavor.isFlowersApp() && requireParentFragment() is ProductParentFragment) {
            trackPassportToggle()
        }
        if (passportGiftCardViewModel.isGiftCardsAddedInCart.value) {
            // Only turning the passport on while gift cards are in the cart needs confirmation;
            // turning it off notifies straight away.
            if (!viewModel.isChecked.value) {
                showRemoveGiftCardsDialog(::notifyCheckedPassport)
            } else {
                notifyCheckedPassport()
            }
        } else {
            notifyCheckedPassport()
        }
    }

    /**
     * Shows the error message when it isn't blank
     */
    private fun showErrorMessage(errorMessage: String?) {
        // Null, empty or whitespace-only messages are dropped without a toast.
        if (errorMessage.isNullOrBlank()) return
        showToast(
            this@PassportAddOnFragment.requireContext(),
            errorMessage,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())

        // With no arguments neither view model is initialized.
        arguments?.let { arg ->
            val state =
                (arg.getSerializable(ARG_STATE) as? PassportAddOnState) ?: PassportAddOnState.NON_PASSPORT_ADD_TO_CART_DEFAULT
            // getBoolean yields false when the key is absent, so a missing flag leaves the add
            // button enabled.
            val isDisabled = arg.getBoolean("isAddToCartDisabled")
            // Header and description fall back to the same looked-up string when absent.
            val headerText = arg.getString(ARG_HEADER_TEXT) ?: StringLookup.get("10191")
            val descText = arg.getString(ARG_DESC_TEXT) ?: StringLookup.get("10191")

            val isFetchCartDetail =
                arg.getBoolean(ARG_IS_FETCH_CART_DETAIL)
            val isReloadCartDetail = arg.getBoolean(ARG_IS_RELOAD_CART_DETAIL)

            passportGiftCardViewModel.initialize(
                isFetchCartDetail = isFetchCartDetail,
                isReloadCartDetail = isReloadCartDetail,
            )
            viewModel.initialize(state, isDisabled, headerText, descText)
        }
    }

    override fun onDestroyView() {
        // Dismisses a dialog still showing so it does not outlive the view it was shown for.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Cancelling the previous job keeps repeated onStart calls from stacking duplicate
        // collectors.
        startedJob?.cancel()
        startedJob = lifecycleScope.launchWhenStarted {

            launch {
                // Each isFromPDP value starts an inner collector over isAddToCartDisabled, so
                // colours are recomputed when either flow emits.
                viewModel.isFromPDP.collect { fromPdp ->
                    binding.buttonAdd.let { button ->
                        launch {
                            viewModel.isAddToCartDisabled.collect { disabled ->

                                val backgroundColor =
                                    if ((fromPdp && !disabled) || detailHeaderViewModel.isCyoProduct.value ?: false)
                                        R.color.black
                                    else if (fromPdp && disabled)
                                        R.color.beige
                                    else R.color.button_primary_tint

                                button.backgroundTintList = ColorStateList.valueOf(
                                    resources.getColor(backgroundColor, activity?.theme)
                                )

                                // Uses the same conditions as the background so text and
                                // background always change together: white, deep_gray or
                                // button_primary_text.
                                val textColor =
                                    if ((fromPdp && !disabled) || detailHeaderViewModel.isCyoProduct.value ?: false)
                                        R.color.white
                                    else if (fromPdp && disabled)
                                        R.color.deep_gray
                                    else R.color.button_primary_text

                                button.setTextColor(
                                    resources.getColor(textColor, activity?.theme)
                                )
                            }
                        }
                    }
                }
            }

            launch {
                // Shows the loading dialog while gift card removal is in progress and hides it
                // afterwards.
                passportGiftCardViewModel.isGiftCardLoading.collect { showLoadingDialog(it) }
            }

            launch {
                passportGiftCardViewModel.giftCardRemoveErrorMessage.collect {
                    showErrorMessage(errorMessage = it)
                    // Reset runs after every emission, blank ones included, once any toast has
                    // been shown.
                    passportGiftCardViewModel.resetGiftCardErrorMessage()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {

            // clear the checkbox's checked-change listener
            checkAddOn.setOnCheckedChangeListener(null)

            // Replaces any click listener the binding put on the add button.
            buttonAdd.setOnClickListener(AddButtonListener(this@PassportAddOnFragment))
            textLearnMore.setOnClickListener(LearnMoreListener(this@PassportAddOnFragment))
        }
    }

    private class AddButtonListener(val fr: PassportAddOnFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // With gift cards in the cart, onAddToCart waits for the user to confirm and for the
            // removal to finish; without them it fires at once.
            if (fr.passportGiftCardViewModel.isGiftCardsAddedInCart.value) {
                fr.showRemoveGiftCardsDialog { fr.listener?.onAddToCart() }
            } else {
                fr.listener?.onAddToCart()
            }
        }
    }

    private class LearnMoreListener(val fr: PassportAddOnFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Goes to the passport loyalty landing screen through the nav controller that hosts
            // this fragment.
            fr.findNavController()
                    .navigate(R.id.screen_passport_loyalty_landing)
        }
    }
}
