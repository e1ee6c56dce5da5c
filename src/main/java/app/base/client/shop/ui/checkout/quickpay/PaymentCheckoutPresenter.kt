/*
 * Shows the checkout screen's loading dialog, payment labels, terms text, error dialogs and toasts
 * for a fragment. It also starts Venmo checkout through an injected Venmo contract and Klarna
 * checkout through the fragment's payment view model. When it is built, it observes the fragment's
 * view lifecycle: onCreate builds the loading dialog, and onDestroy dismisses open dialogs and
 * stops observing. Most calls first check isUnSafeFragment and do nothing, or return a fallback,
 * once the fragment is detached or has no view. isQuickPayCheckout only decides whether the terms
 * view hides its global components.
 */
package app.base.client.shop.ui.checkout.quickpay

import android.content.Context
import android.content.DialogInterface
import android.text.Html
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.resources.R
import app.support.isTrue
import app.support.showMessageToast
import app.cart.model.PaymentMethod
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.ui.datepicker.AnnotatedTextView as PaymentTermsView
import app.base.ui.hideKeyboard
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.deliverydetails.PaymentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import payment.state.CheckoutEvent
import payment.venmo.VenmoPaymentContract

class PaymentCheckoutPresenter(
    private val fragment: Fragment,
    private val isQuickPayCheckout: Boolean
) : PaymentCheckoutView, DefaultLifecycleObserver, KoinComponent {

    /**
     * Set only in onCreate, so setLoadingVisible needs that event to have arrived first. onDestroy
     * checks isInitialized before touching it.
     */
    private lateinit var loadingDialog: AlertDialog
    /**
     * Holds the latest dialog from showDialogMessage so that a new message replaces the old one
     * and onDestroy can close it.
     */
    private var errorMessageDialog: AlertDialog? = null
    /**
     * Resolved through Koin when first used.
     */
    private val venmoPayment: VenmoPaymentContract by inject()
    // The payment step's view model, the one its fragment holds.
    private val paymentViewModel: PaymentViewModel by lazy { fragment.getViewModel() }

    init {
        // The fragment's view must exist at construction, because viewLifecycleOwner is only
        // available then. An observer added late is still brought up to the current state, so
        // onCreate runs right away.
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    // True when the fragment can no longer safely show UI
    private fun isUnSafeFragment(targetFragment: Fragment) = try {
        // Any one condition marks the fragment unsafe. For example, a fragment being popped has
        // isRemoving true even while its view still exists.
        targetFragment.isRemoving ||
                !targetFragment.isAdded ||
                targetFragment.isDetached ||
                targetFragment.view == null ||
                targetFragment.context == null ||
                targetFragment.activity == null
    } catch (e: Exception) {
        e.printStackTrace()
        // A check that throws counts as unsafe, so callers skip their UI work.
        true
    }

    private val context: Context
        get() = fragment.requireContext()

    override fun setLoadingVisible(isShow: Boolean?) {
        // Null means no change, and the dialog is left as it is.
        isShow?.let {
            if (!isUnSafeFragment(fragment)) {
                if (it) {
                    // True hides the keyboard and then shows the dialog; false dismisses it.
                    hideKeyboard(fragment)
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        }
    }

    override fun getPaymentMethodText(paymentMethod: PaymentMethod): String {

        // With no usable context no string resource can be read, so the raw card enum value is
        // returned instead.
        if (isUnSafeFragment(fragment)) return PaymentMethod.CREDIT_CARD.value

        return when (paymentMethod) {
            PaymentMethod.CREDIT_CARD -> {
                context.getString(R.string.label_credit_debit_card_payment_option)
            }
            PaymentMethod.PAYPAL -> {
                context.getString(R.string.label_paypal_payment_option)
            }
            // Venmo and Klarna use the enum's own value, not a localized string. Any method not
            // listed falls back to the card label.
            PaymentMethod.VENMO -> {
                PaymentMethod.VENMO.value
            }
            PaymentMethod.KLARNA -> {
                PaymentMethod.KLARNA.value
            }
            else -> {
                context.getString(R.string.label_credit_debit_card_payment_option)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Needs a context, which the fragment has once its view lifecycle reaches created.
        loadingDialog = LoadingDialogFactory.createWithDefaults(context)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // isInitialized keeps onDestroy from reading the lateinit dialog if onCreate never set it.
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        errorMessageDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        // Removing the observer means the finished view lifecycle no longer holds this presenter.
        owner.lifecycle.removeObserver(this)
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun setTermsAndConditionsAccordingToPaymentMethod(
        isPassportIncluded: Boolean,
        textPaymentTermsAndConditions: PaymentTermsView,
        paymentMethod: String
    ) {

        if (isUnSafeFragment(fragment)) return

        textPaymentTermsAndConditions.run {
            // paymentMethod goes through as the view's args; the title and body text come from
            // resources.
            setArgs(paymentMethod)
            setTitle(context.getString(R.string.label_payment_info_title))
            setHideGlobalComponents(isQuickPayCheckout)
            // getText keeps the resource's styled spans, which getString would drop.
            text = context.getText(
                if (isPassportIncluded)
                    R.string.copy_payment_terms_and_conditions_payment_with_passport
                else
                    R.string.copy_payment_terms_and_conditions_payment
            )
        }
    }

    override fun showDialogMessage(errorMessage: String?) {

        if (isUnSafeFragment(fragment)) {
            return
        }

        if (errorMessage.isNullOrBlank())
            return

        // Only one error dialog is kept, so an open one is closed before the new one takes its
        // place.
        if (errorMessageDialog?.isShowing.isTrue())
            errorMessageDialog?.dismiss()

        val context = context
        // The message is parsed as HTML in legacy mode, so its markup shows as formatting. OK
        // simply closes the dialog.
        errorMessageDialog = MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(context.getString(R.string.label_screen_checkout_were_sorry))
            .setMessage(Html.fromHtml(errorMessage, Html.FROM_HTML_MODE_LEGACY))
            .setCancelable(true)
            .setNeutralButton(context.getString(R.string.label_ok), null)
            .show()
    }

    override fun showPaypalBillingAddressDialog() {
        if (isUnSafeFragment(fragment)) {
            return
        }

        // Not cancelable, so only OK closes it. It is not stored in errorMessageDialog.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.label_screen_checkout_oops)
            .setMessage(R.string.label_checkout_paypal_billing_address_alert_msg)
            .setCancelable(false)
            .setPositiveButton(R.string.label_ok, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
            .show()
    }

    override fun showToast(errorMessage: String?) {
        // A null or blank message shows nothing.
        errorMessage?.takeIf {
            !it.isBlank()
        }?.let {
            context.showMessageToast(it)
        }
    }

    override fun startVenmoCheckout() {
        if (isUnSafeFragment(fragment)) return
        // Both calls take the fragment, and the client is set up before the account is tokenized.
        venmoPayment.initVenmoClient(fragment)
        venmoPayment.tokenizeVenmoAccount(fragment)
    }

    // The Klarna view of the payment step authorizes on this event.
    override fun startKlarnaCheckout() {
        paymentViewModel.updatePaymentCheckoutViewState(CheckoutEvent.PaymentMethodAuthorized(PaymentMethod.KLARNA))
    }
}
