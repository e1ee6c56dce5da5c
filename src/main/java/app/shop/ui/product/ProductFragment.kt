/*
 * Inflates the HowItWorks layout binding and hands it this fragment's ProductViewModel, so the
 * layout's bindings read their state from that view model.
 */
package app.shop.ui.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.HowItWorksBinding
import app.base.ui.BindingFragment

class ProductFragment : BindingFragment<HowItWorksBinding>() {
    /**
     * Created lazily by viewModels() on first access and kept across configuration changes of this
     * fragment.
     */
    private val viewModel: ProductViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HowItWorksBinding {
        return HowItWorksBinding.inflate(inflater, container, false).apply {
            setViewModel(viewModel)
        }
    }
}
