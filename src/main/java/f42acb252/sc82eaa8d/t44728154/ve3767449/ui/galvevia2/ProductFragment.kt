/*
 * Shows one product through data binding and sends its next and previous button clicks to a
 * navigation listener. The factory puts the product into the arguments and sets the listener in a
 * field. onCreate reads the product back and fills in a missing listener. onCreateBinding reads
 * the product field, so the binding needs onCreate to have run first.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.galvevia2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.cart.model.GalveviaProduct
import app.ui.binding.ModuleGalveviaProductBinding
import app.base.ui.BindingFragment

class ProductFragment : BindingFragment<ModuleGalveviaProductBinding>() {

    interface GalveviaNavListener {
        fun onNext()
        fun onPrevious()
    }

    /**
     * The view model is scoped to this fragment.
     */
    private val viewModel: GalveviaViewModel by viewModels()

    private var product: GalveviaProduct? = null
    private var galveviaNavListener: GalveviaNavListener? = null

    companion object {
        const val ARG_GALVEVIA_PRODUCT = "galveviaProduct"

        /**
         * Only the product goes into the arguments. The listener is held in a field, so a fragment
         * the system recreates from its arguments takes its listener from the parent fragment or
         * the activity when either implements it.
         */
        operator fun invoke(product: GalveviaProduct, listener: GalveviaNavListener): ProductFragment {
            val fragment = ProductFragment()
            fragment.galveviaNavListener = listener
            fragment.arguments = bundleOf(ARG_GALVEVIA_PRODUCT to product)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, product stays null and the layout is bound to null.
        arguments?.let {
            product = it.getParcelable(ARG_GALVEVIA_PRODUCT)
        }
        // A listener set by the factory is kept. Otherwise the parent fragment is tried before the
        // activity, and if neither implements it the field stays null.
        if (galveviaNavListener == null) {
            galveviaNavListener = parentFragment as? GalveviaNavListener ?: activity as? GalveviaNavListener
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ModuleGalveviaProductBinding {
        val binding = ModuleGalveviaProductBinding.inflate(inflater, container, false).also {
            it.product = product
            it.viewModel = viewModel
        }
        // The safe calls make both buttons do nothing when no listener was found.
        binding.buttonNext.setOnClickListener { galveviaNavListener?.onNext() }
        binding.buttonPrevious.setOnClickListener { galveviaNavListener?.onPrevious() }
        return binding
    }
}
