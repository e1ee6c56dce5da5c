/*
 * Shows the profile screen through a view binding whose layout receives the view model and two
 * click listeners. A save click hides the keyboard and asks the view model to save. A
 * reset-password click hides the keyboard and navigates to the reset-password dialog destination.
 * onCreate loads the view model's values only when the fragment is new or its view model has no
 * email yet. onViewCreated then collects the save result message: each message opens a
 * non-cancelable dialog whose callback clears the message and dispatches an event on the
 * fragment's event bus.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.ui.binding.ProfileScreenBinding
import app.base.ui.BindingFragment
import app.base.ui.hideKeyboard
import app.support.DialogHelper
import app.support.EventStream
import app.support.events.dispatchEvent
import kotlinx.coroutines.launch

class ProfileScreenFragment : BindingFragment<ProfileScreenBinding>() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and
     * configuration changes while the fragment stays.
     */
    private val viewModel: ProfileScreenViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProfileScreenBinding {
        // Passing false leaves attaching the root view to the fragment host.
        return ProfileScreenBinding.inflate(inflater, container, false).apply {
            viewModel = getViewModelOf(this@ProfileScreenFragment)
            onSaveClicked = View.OnClickListener { onSaveClick(this@ProfileScreenFragment, it) }
            onResetPasswordClicked = View.OnClickListener { onResetPasswordClick(this@ProfileScreenFragment, it) }
        }
    }

    private fun observeStateOnStart() {
        // The collector is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed, and each onViewCreated starts a new one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    getViewModelOf(this@ProfileScreenFragment)
                        .updateUserProfileCallbackMessage
                        .collect {
                            // Null means no pending message. It also arrives right after the
                            // dialog callback below clears the value, and returning here keeps
                            // that from opening another dialog.
                            if (it == null) return@collect

                            DialogHelper.showDialog(
                                context = requireContext(),
                                message = it,
                                cancelable = false
                            ) {
                                // The message is consumed here, so a new view does not show it again and
                                // the same message from a later save still counts as a new one.
                                getViewModelOf(this@ProfileScreenFragment).updateUserProfileCallbackMessage.value = null
                                dispatchEvent(
                                    getEventBusOf(this@ProfileScreenFragment)
                                )
                            }
                        }
                }
            }
        }
    }

    /**
     * onCreate runs once per fragment instance, so recreating the view from the back stack does
     * not reload the values. A recreated fragment keeps a view model that outlived it, with its
     * unsaved edits, and fills a new one (after the process was restored).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Example: on first creation the bundle is null, so values load. After a rotation the
        // bundle exists and the email is already set, so the loaded values and unsaved edits are
        // kept.
        if (savedInstanceState == null || viewModel.email.text.value == null) {
            viewModel.loadInitialValues()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeStateOnStart()
    }

    companion object {
        @JvmStatic
        private fun getViewModelOf(uiFragment: ProfileScreenFragment): ProfileScreenViewModel {
            return uiFragment.viewModel
        }

        @JvmStatic
        private fun getEventBusOf(uiFragment: ProfileScreenFragment): EventStream {
            return uiFragment.eventBus
        }

        @JvmStatic
        private fun navigateToResetPassword(
            uiFragment: ProfileScreenFragment,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            uiFragment.hideKeyboard()

            uiFragment
                .findNavController()
                .navigate(R.id.dialog_reset_password)
        }

        @JvmStatic
        private fun saveProfile(
            uiFragment: ProfileScreenFragment,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            uiFragment.hideKeyboard()
            uiFragment.viewModel.save()
        }

        /**
         * Public entry points used by the binding's listeners. Each forwards to a private helper,
         * and the view argument is not read.
         */
        @JvmStatic
        fun onSaveClick(
            uiFragment: ProfileScreenFragment,
            view: View
        ) {
            saveProfile(uiFragment, view)
        }

        @JvmStatic
        fun onResetPasswordClick(
            uiFragment: ProfileScreenFragment,
            view: View
        ) {
            navigateToResetPassword(uiFragment, view)
        }
    }
}
