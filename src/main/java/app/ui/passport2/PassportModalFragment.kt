/*
 * A promo dialog that hands itself to its inflated binding and sends both exit actions through the
 * view model with the same permanent, subscribed flags before closing or navigating.
 */
package app.ui.passport2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.resources.R
import app.ui.binding.DialogPassportPromoBinding
import app.support.navigation.navigate
import app.base.ui.BaseBindingDialogFragment

class PassportModalFragment : BaseBindingDialogFragment<DialogPassportPromoBinding>() {
    val viewModel: PassportPromoDialogViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPassportPromoBinding {
        return DialogPassportPromoBinding.inflate(inflater, container, false).apply {
            // Sets the binding's fragment variable to this instance so the layout can reach it.
            fragment = this@PassportModalFragment
        }
    }

    fun onClose() {
        // Closing is permanent, just as navigating is.
        viewModel.onClosePassportModal(permanent = true, subscribed = true)
        dismissAllowingStateLoss()
    }

    fun onNavigateToPassportLanding() {
        viewModel.onClosePassportModal(permanent = true, subscribed = true)
        // Unlike onClose, no dismiss call follows the navigation.
        eventBus.navigate(R.id.screen_passport_loyalty_landing)
    }
}
