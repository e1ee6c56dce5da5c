/*
 * Shows perks from PerksViewModel in a vertical RecyclerView: the binding receives the view model,
 * each list the items flow emits goes to the adapter, and loading is requested once the view
 * exists.
 */
package passport.perks.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.binding.PassportPerksBinding
import app.base.ui.BindingFragment

class PassportPerksModuleFragment : BindingFragment<PassportPerksBinding>() {

    /**
     * viewModels() scopes the model to this fragment, so it survives configuration changes.
     */
    private val viewModel: PerksViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): PassportPerksBinding {
        // Layout binding expressions read this viewModel variable.
        return PassportPerksBinding.inflate(inflater, container, false)
            .apply { viewModel = this@PassportPerksModuleFragment.viewModel }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = PerksAdapter()
        binding.listPerks.layoutManager = LinearLayoutManager(requireContext())
        binding.listPerks.adapter = adapter
        // Push each emitted list of perks into the adapter
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.items.collect { adapter.updateItems(it) }
        }
        // The collector is launched before the load is requested.
        viewModel.loadData()
    }
}
