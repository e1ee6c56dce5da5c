/*
 * Fragment that inflates the content-not-available layout and binds it to a NavigationViewModel.
 * The ownerProducer returns this fragment, so the view model is scoped to the fragment rather than
 * the activity.
 */
package ui.shared.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.ui.BindingFragment
import app.ui.binding.ContentNotAvailableBinding

class ProductFilterFragment : BindingFragment<ContentNotAvailableBinding>() {
    private val viewModel: NavigationViewModel by viewModels(ownerProducer = { this })

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ContentNotAvailableBinding = ContentNotAvailableBinding.inflate(inflater, container, false).also { binding ->
        binding.viewModel = viewModel
    }
}
