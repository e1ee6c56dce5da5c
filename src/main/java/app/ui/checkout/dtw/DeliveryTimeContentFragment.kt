/*
 * Shows the delivery time options passed in as fragment arguments and hands a changed choice back
 * through the navigation back stack. onViewCreated stores the parcelable response in the view
 * model, logs a screen view, then starts collecting it. Each non-empty emission records the
 * preselected option and rebuilds the adapter, whose click callback sets the selected item.
 * onSaveDeliveryTime compares the two items by dtwId, writes a changed selection under
 * KEY_SELECTED_DELIVERY_TIME, then dismisses the parent dialog.
 */
package app.ui.checkout.dtw

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.base.ui.BindingFragment
import app.cart.model.DTWOptionsResponse as DtwOptionsResponse
import app.strings.StringLookup
import app.ui.binding.DeliveryTimeContentBinding
import app.ui.delivery.dtw.DeliveryTimeAdapter
import kotlinx.coroutines.launch

class DeliveryTimeContentFragment : BindingFragment<DeliveryTimeContentBinding>() {
    private val viewModel: DtwViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): DeliveryTimeContentBinding {
        return DeliveryTimeContentBinding.inflate(inflater, container, false)
            .also { it.setFragment(this) }
    }

    private fun observeDeliveryOptions() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops while the view is below STARTED and restarts on each return, so the
            // adapter and previousSelectedItem are rebuilt from the latest response.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.dtwOptionsResponse.collect { response ->
                        response?.options?.takeIf { it.isNotEmpty() }?.also { options ->
                            // Remember the initially selected option, falling back to the first one
                            viewModel.previousSelectedItem.value = options.firstOrNull { it.isSelected } ?: options.first()
                            // A null response or empty options list leaves the current adapter in
                            // place.
                            binding.recyclerView.adapter = DeliveryTimeAdapter(options) { viewModel.selectedItem.value = it }
                        }
                    }
                }
            }
        }
    }

    fun onSaveDeliveryTime() {
        // Only hand a result back when the selection actually changed
        if (viewModel.selectedItem.value != null &&
            viewModel.previousSelectedItem.value?.dtwId != viewModel.selectedItem.value?.dtwId) {
            // Example: if the preselected option has dtwId A, tapping A writes nothing, while
            // tapping B stores B; the dialog is dismissed either way.
            findNavController()
                .currentBackStackEntry
                ?.savedStateHandle
                ?.set(KEY_SELECTED_DELIVERY_TIME, viewModel.selectedItem.value)
        }
        (this.parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From TIRAMISU the type-safe overload is used; older versions cast the untyped result, so
        // a missing or mismatched argument becomes null.
        viewModel.dtwOptionsResponse.value =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(StringLookup.get("10388"), DtwOptionsResponse::class.java)
        } else {
            @Suppress("DEPRECATION") (arguments?.getParcelable<Parcelable>(StringLookup.get("10388")) as? DtwOptionsResponse)
        }
       viewModel.logScreenViewEvent()
        // Runs after the response is assigned, so the first collection already sees it.
        observeDeliveryOptions()
    }

    companion object {
        const val KEY_SELECTED_DELIVERY_TIME = "key_selected_delivery_time"
        const val DELIVERY_TIME_DATA = "delivery_time_data"
    }
}
