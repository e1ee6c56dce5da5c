package app.mobile.client.core.ui.update.inapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ui.BindingFragment
import app.strings.StringLookup
import app.support.openAppStore
import app.ui.binding.InAppUpdateBinding

/**
 * The in-app update screen (screen_inapp_update): shows the version title and description that
 * MainActivity's update check passes in, and its button opens the app's store listing.
 */
class InAppUpdateFragment : BindingFragment<InAppUpdateBinding>() {

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        InAppUpdateBinding.inflate(inflater, container, false).also {
            it.fragment = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = arguments?.getString(StringLookup.lookup("7442")).orEmpty()
        binding.description.text = arguments?.getString("description").orEmpty()
    }

    fun updateAppNow() {
        requireContext().openAppStore()
    }
}
