/*
 * Inflates the promo module layout for the loyalty landing screen and hands it a LoyaltyViewModel,
 * so the layout's bindings can call that view model's enroll and login navigation.
 */
package app.ui.content.loyalty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ModuleProductPromoBinding
import app.base.ui.BindingFragment

class LoyaltyLandingFragment : BindingFragment<ModuleProductPromoBinding>() {


    //region val viewModel...
    private val viewModel: LoyaltyViewModel by lazy {
        // Built on first access and scoped to this fragment, so the same instance survives
        // configuration changes.
        ViewModelProvider(this)[LoyaltyViewModel::class.java]
    }
    //endregion

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ModuleProductPromoBinding {

        val binding = ModuleProductPromoBinding.inflate(
            inflater,
            container,
            false
        )

        binding.viewModel = viewModel

        return binding

    }

}
