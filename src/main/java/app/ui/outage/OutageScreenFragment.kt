/*
 * Shows an outage screen whose content depends on an OutageType taken from the fragment arguments.
 * onCreate stores that type in the view model and asks it to load matching contents, and onStart
 * collects the view model's animation stream into the binding. The binding holds both the view
 * model and this fragment, so the layout can call onNavigateBack and onRefreshPage, which pick a
 * navigation by the stored type.
 */
package app.ui.outage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import app.resources.R
import app.ui.binding.OutageScreenBinding
import app.support.OutageType
import app.main.helpers.events.NavigationHelper
import app.base.ui.BindingFragment

class OutageScreenFragment : BindingFragment<OutageScreenBinding>() {

    companion object {
        const val ARG_OUTAGE_TYPE = "outageType"
    }

    private val viewModel: OutageViewModel by viewModels()

    private var lottieJob: Job? = null

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        OutageScreenBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.fragment = this
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, the type is never set and no contents are loaded.
        arguments?.let {
            val outageType =
                (it.getSerializable(ARG_OUTAGE_TYPE) as? OutageType) ?: OutageType.NETWORK_ERROR
            viewModel.outageType.value = outageType
            viewModel.loadContents(outageType)
        }
    }

    override fun onStart() {
        super.onStart()
        // Cancelling first keeps a restart from leaving two collectors setting the animation.
        lottieJob?.cancel()
        lottieJob = lifecycleScope.launchWhenStarted {
            viewModel.lottieContent.collect {
                binding.lottieContent.setAnimation(it)
            }
        }
    }

    fun onNavigateBack() {
        // Order history errors pop back to the account screen instead of a single back step.
        if (viewModel.outageType.value == OutageType.ORDER_HISTORY_ERROR) {
            NavigationHelper.navigate(
                eventBus,
                R.id.action_pop_to_account_from_outage
            )
        } else {
            NavigationHelper.navigateBack(eventBus)
        }
    }

    fun onRefreshPage() {
        when (viewModel.outageType.value) {
            OutageType.INTERNET_CONNECTION_ERROR -> {
                // Only leave the outage screen once the connection is back
                if (viewModel.networkConnection.checkInternetAvailability()) {
                    onNavigateBack()
                }
            }
            OutageType.ORDER_HISTORY_ERROR -> {
                // A refresh here goes back one step, unlike onNavigateBack, which pops to the
                // account screen for this type.
                NavigationHelper.navigateBack(eventBus)
            }
            else -> {
                onNavigateBack()
            }
        }
    }

}
