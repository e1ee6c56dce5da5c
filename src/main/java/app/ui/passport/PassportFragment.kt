/*
 * Inflates this screen's generated binding and hands it the fragment's view model, so layout
 * binding expressions can read its state and call its methods.
 */
package app.ui.passport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.ModulePassportLoyaltyFaqBinding
import app.base.ui.BindingFragment as BaseFragment

class PassportFragment: BaseFragment<ModulePassportLoyaltyFaqBinding>() {
    private val viewModel: PassportViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ModulePassportLoyaltyFaqBinding {
        // Passing false leaves attaching the view to the container to the fragment itself.
        val binding = ModulePassportLoyaltyFaqBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding
    }
}
