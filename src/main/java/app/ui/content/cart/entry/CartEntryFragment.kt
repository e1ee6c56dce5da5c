/*
 * Shows one cart entry. The companion's invoke builds the fragment with the entry uid in its
 * arguments, onCreate passes that uid to the view model to fill its labels, and onCreateBinding
 * binds the inflated layout to that same view model.
 */
package app.ui.content.cart.entry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ModuleCardCartBinding
import app.base.ui.BindingFragment

class CartEntryFragment : BindingFragment<ModuleCardCartBinding>() {
    private val viewModel: CartEntryViewModel by lazy {
        ViewModelProvider(this).get(CartEntryViewModel::class.java)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ModuleCardCartBinding {
        return ModuleCardCartBinding.inflate(inflater, container, false).apply {
            setViewModel(viewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no uid under this key, nothing is loaded and every label stays
        // null.
        arguments?.getString(ARG_CART_ENTRY_UID)?.let { uid ->
            viewModel.onLoadCartEntry(uid)
        }
    }

    companion object {
        const val ARG_CART_ENTRY_UID = "cartEntryUid"

        /**
         * Lets callers write CartEntryFragment(uid) while the no-argument constructor stays
         * available for re-creation.
         */
        operator fun invoke(cartEntryUid: String) =
            CartEntryFragment().apply {
                arguments = bundleOf(ARG_CART_ENTRY_UID to cartEntryUid)
            }
    }
}
