/*
 * Inflates the order submission binding for the checkout payment step and binds it to a
 * fragment-scoped OrderSummaryViewModel. That view model is initialized each time the fragment is
 * created.
 */
package ui.checkout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.ModifyOrderSubmissionBinding
import app.base.ui.BindingFragment

class CheckoutPaymentFragment : BindingFragment<ModifyOrderSubmissionBinding>() {

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ModifyOrderSubmissionBinding {
        return ModifyOrderSubmissionBinding.inflate(inflater, container, false).apply {
            viewModel = this@CheckoutPaymentFragment.viewModel
        }
    }

    /**
     * viewModels() creates the view model lazily on first access, so declaring it below
     * onCreateBinding does not matter.
     */
    private val viewModel : OrderSummaryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the view is inflated, so initialize has run by the time the binding
        // receives the view model.
        viewModel.run { initialize() }
    }
}
