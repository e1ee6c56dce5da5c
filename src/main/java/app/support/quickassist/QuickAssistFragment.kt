/*
 * Shows a customer assistance panel with a track-order button and a chat button. A track-order
 * click is passed to the view model, which picks the destination and records analytics. A chat
 * click opens chat through AppFlavor and records its analytics event through the view model's
 * tracker.
 */
package app.support.quickassist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.cart.model.AnalyticsEvent
import app.ui.binding.QuickCustomerAssistanceBinding
import app.support.AppFlavor
import app.base.ui.BindingFragment

class QuickAssistFragment : BindingFragment<QuickCustomerAssistanceBinding>() {
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): QuickCustomerAssistanceBinding = QuickCustomerAssistanceBinding.inflate(inflater, container, false)

    /**
     * viewModels() scopes the view model to this fragment, creating it lazily on first access and
     * keeping it across configuration changes.
     */
    private val viewModel: QuickAssistViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnTrackOrder.setOnClickListener { onTrackOrderClick(it) }
        binding.btnChatWithUs.setOnClickListener { onChatClick(it) }
    }

    fun onTrackOrderClick(view: View) {
        viewModel.onTrackOrderClicked()
    }

    fun onChatClick(view: View) {
        // The chat click is only tracked when the callback reports success
        AppFlavor.openIntercom(requireActivity()) { success ->
            if(success){
                // The fragment reuses the tracker injected into the view model instead of
                // obtaining its own.
                viewModel.analyticsTracker.trackEvent(AnalyticsEvent.HP_CHAT_CLICK)
            }
        }
    }

    companion object {
        private const val TAG = "QuickCustomerAssistanceModuleFragment"
    }
}
