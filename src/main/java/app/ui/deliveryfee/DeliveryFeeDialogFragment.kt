/*
 * Fills a checkout-charges disclaimer view. The binding is inflated, then a title string and a
 * parcelable list of CheckoutCharge entries are read from the fragment arguments, and the view
 * model's createDisclaimers turns that list into the info text.
 */
package app.ui.deliveryfee

import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.content.raw.CheckoutCharge
import app.ui.binding.CheckoutChargesDisclaimerBinding
import app.base.ui.BindingFragment
import app.ui.home.featured.BundleUtils
import app.strings.StringLookup

class DeliveryFeeDialogFragment : BindingFragment<CheckoutChargesDisclaimerBinding>() {

  private val deliveryFeeDialogViewModel: DisclaimerViewModel by viewModels()

  override fun onCreateBinding(
      inflater: LayoutInflater,
      container: ViewGroup?
  ): CheckoutChargesDisclaimerBinding {
    val binding = CheckoutChargesDisclaimerBinding.inflate(inflater, container, false)
    // Needed so that link spans in the generated disclaimer text respond to taps.
    binding.textDeliveryFeeInfo.movementMethod = LinkMovementMethod.getInstance()

    // With no arguments, both text views keep whatever the layout inflated.
    arguments?.let { bundle ->
      val disclaimers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // API 33 and above use the class-typed lookup, and the cast gives both branches the same
        // nullable ArrayList type.
        BundleUtils.getParcelableList(
            bundle,
            CHECKOUT_CHARGES_DISCLAIMER,
            CheckoutCharge::class.java
        ) as ArrayList<CheckoutCharge>?
      } else {
        @Suppress("DEPRECATION")
        bundle.getParcelableArrayList<CheckoutCharge>(CHECKOUT_CHARGES_DISCLAIMER)
      }
      binding.textDeliveryFeeTitle.text = bundle.getString(CHECKOUT_CHARGES_TITLE)
      // A missing list key yields null here, which is passed on unchanged.
      binding.textDeliveryFeeInfo.text = deliveryFeeDialogViewModel.createDisclaimers(disclaimers)
    }
    return binding
  }

  companion object {
    const val CHECKOUT_CHARGES_DISCLAIMER = "checkout_charges_disclaimer"
    const val CHECKOUT_CHARGES_TITLE = "checkout_charges_title"
    const val STATE_DELIVERY_SURCHARGE_ID = "4"
    @JvmField
    val BOTTLE_DEPOSIT_FEE_ID = StringLookup.lookupStringFlagged("10427")
  }
}
