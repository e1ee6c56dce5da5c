/*
 * Inflates this screen's data binding and assigns the fragment-scoped ContactViewModel to its
 * viewModel variable.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.contactsuccess

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ModuleFamilyBrandsBinding
import app.base.ui.BindingFragment

class ContactSuccessFragment : BindingFragment<ModuleFamilyBrandsBinding>() {

    /**
     * Created on first use and scoped to this fragment, so it outlives configuration changes.
     */
    private val viewModel: ContactViewModel by lazy {
        ViewModelProvider(this)[ContactViewModel::class.java]
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ModuleFamilyBrandsBinding {
        return ModuleFamilyBrandsBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // The qualified this selects the fragment's property rather than the binding's own
            // viewModel.
            viewModel = this@ContactSuccessFragment.viewModel
        }
    }

}
