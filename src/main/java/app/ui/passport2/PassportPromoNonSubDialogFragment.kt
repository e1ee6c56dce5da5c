/*
 * Presents the passport promo dialog to users who are not subscribed. The binding receives both
 * the fragment and the view model, so layout code can reach the close and landing handlers. Each
 * handler reports the modal's closing to the view model with subscribed set to false. A lazily
 * created loading dialog follows the view model's isLoading flow.
 */
package app.ui.passport2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.resources.R
import app.ui.binding.PassportPromoDialogBinding
import app.support.events.navigateTo as navigate
import app.base.ui.BaseBindingDialogFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory

class PassportPromoNonSubDialogFragment : BaseBindingDialogFragment<PassportPromoDialogBinding>() {

    private val viewModel: PassportPromoDialogViewModel by viewModels()

    /**
     * Lazy because requireContext throws before the fragment is attached; first use comes from the
     * loading collector after start.
     */
    private val loadingDialog by lazy {
        LoadingDialogFactory.createWithDefaults(context = requireContext())
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): PassportPromoDialogBinding {
        return PassportPromoDialogBinding.inflate(inflater, container, false).apply {
            setFragment(this@PassportPromoNonSubDialogFragment)
            setViewModel(this@PassportPromoNonSubDialogFragment.viewModel)
        }
    }

    private fun setLoadingState(loading: Boolean) {
        if (loading) loadingDialog.show() else loadingDialog.dismiss()
    }

    /**
     * A plain close reports a non-permanent dismissal, and dismissAllowingStateLoss still
     * dismisses after state has been saved.
     */
    fun onClose(permanent: Boolean = false) {
        this.viewModel.onClosePassportModal(permanent = permanent, subscribed = false)
        this.dismissAllowingStateLoss()
    }

    fun onNavigateToPassportLanding() {
        // Going to the landing screen always counts as a permanent close, unlike onClose's
        // default.
        this.viewModel.onClosePassportModal(subscribed = false, permanent = true)
        this.eventBus.navigate(screenId = R.id.screen_passport_loyalty_landing)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show or hide the loading dialog while the view model reports loading
        this.lifecycleScope.launchWhenStarted {
            viewModel.isLoading.collect { setLoadingState(it) }
        }
    }
}
