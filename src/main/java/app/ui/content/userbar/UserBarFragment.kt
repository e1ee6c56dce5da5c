/*
 * Hosts the user-bar layout and gives its binding the fragment's view model.
 */
package app.ui.content.userbar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.UserBarBinding
import app.base.ui.BindingFragment

class UserBarFragment : BindingFragment<UserBarBinding>() {
    /**
     * The viewModels() delegate scopes the instance to this fragment.
     */
    val viewModel: PassportUserBarModuleViewModel by viewModels()
    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): UserBarBinding = UserBarBinding.inflate(inflater, container, false).also { it.viewModel = viewModel }
}
