/*
 * Shows a sign-in button inside a parent dialog fragment, mirrors the view model's loading state
 * with a modal loading dialog, and closes the parent once the view model reports navigation to the
 * next screen. The view model is created lazily from the fragment arguments, with the redirection
 * always forced to REAUTH. The loading dialog is built in onCreate, before onStart begins
 * collecting, so the collectors can use it. Each onStart cancels the previous collection job and
 * launches a fresh one with two child collectors, one for loading and one for navigation.
 */
package app.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ContentLoginDialogBinding
import app.cart.model.LoginOrigin
import app.base.ui.BindingFragment
import app.base.ui.hideKeyboard
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.ui.login2.LoginScreenViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoginDialogContentFragment : BindingFragment<ContentLoginDialogBinding>() {

    private lateinit var loadingDialog: AlertDialog

    private var collectJob: Job? = null

    private fun dismissSelf() {
        // Only a DialogFragment parent is dismissed; with any other parent, or none, this does
        // nothing.
        val dialogFragment = parentFragment as? DialogFragment
        dialogFragment?.dismissAllowingStateLoss()
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContentLoginDialogBinding = ContentLoginDialogBinding.inflate(inflater, container, false)

    private val viewModel: LoginScreenViewModel by viewModel {
        parametersOf(
            (arguments ?: Bundle()).apply {
                // Writes into the fragment's own arguments bundle when one exists, replacing any
                // earlier login_redirection; with null arguments a new Bundle is used.
                putSerializable("login_redirection", LoginOrigin.REAUTH)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.create(requireContext())
    }

    override fun onStart() {
        super.onStart()
        // Cancelling first stops repeated starts from stacking duplicate collectors on the same
        // flows.
        collectJob?.cancel()
        collectJob = lifecycleScope.launchWhenStarted {
            launch {
                viewModel.isLoading.collect {
                    // Unset loading state is ignored
                    if (it == null) return@collect
                    if (it) {
                        // Hides the keyboard before the modal loader covers the screen.
                        this@LoginDialogContentFragment.hideKeyboard()
                        loadingDialog.show()
                    } else {
                        loadingDialog.dismiss()
                    }
                }
            }
            launch {
                viewModel.navigatedToNextScreen.collect {
                    if (it) {
                        dismissSelf()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentActivity = requireActivity()
        binding.buttonSignIn.setOnClickListener {
            viewModel.onWebSignIn(parentActivity)
        }
    }
}
