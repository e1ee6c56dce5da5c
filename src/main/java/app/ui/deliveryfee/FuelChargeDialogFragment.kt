/*
 * Fills the fuel-charge bottom-sheet body from its arguments: a title and disclaimer taken from a
 * CheckoutCharge stored in the bundle, with a view model bound to the layout.
 */
package app.ui.deliveryfee

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.ContentFuelChargeBinding
import app.content.raw.CheckoutCharge
import app.base.ui.BindingFragment
import app.strings.StringLookup

class FuelChargeDialogFragment : BindingFragment<ContentFuelChargeBinding>() {

    private val fuelChargeDialogViewModel: FuelChargeViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContentFuelChargeBinding {
        return ContentFuelChargeBinding.inflate(inflater, container, false).apply {
            viewModel = fuelChargeDialogViewModel
            // The same looked-up key is read below both as a string entry and as a parcelable
            // entry.
            val key = StringLookup.lookupStringFlagged("10456")
            textFuelInfo.text = arguments?.getString(key)
            arguments?.let { bundle ->
                val charge = bundle.getParcelable<Parcelable>(key) as? CheckoutCharge
                // Whenever arguments exist this overwrites the string set above; the entry must
                // then be a CheckoutCharge with a disclaimer, or the non-null assertion throws.
                textFuelInfo.text = charge?.disclaimer!!
                textFuelTitle.text = charge.text
            }
        }
    }
}
