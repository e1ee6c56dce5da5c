/*
 * Hosts the password-change form inside a bottom-sheet dialog and binds its layout to a
 * ChangePasswordViewModel. On start it launches two coroutines that collect the view model's
 * success relay and its loading flow. A success shows a toast and dismisses the parent dialog. A
 * true loading value hides the keyboard and clears focus from the three password fields.
 */
package app.ui.resetpassword.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import app.resources.R
import app.ui.binding.ResetPasswordContentBinding
import app.support.showToast
import app.base.ui.BindingFragment
import app.base.ui.hideKeyboard

class ResetPasswordContentFragment : BindingFragment<ResetPasswordContentBinding>() {
  private val viewModel: ChangePasswordViewModel by viewModels()
  /**
   * Holds the collectors started in onStart; a non-empty list means they already run, so later
   * starts add none.
   */
  private val startedJobs = mutableListOf<Job>()

  override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ResetPasswordContentBinding {
    return ResetPasswordContentBinding.inflate(inflater, container, false).apply {
      this.viewModel = this@ResetPasswordContentFragment.viewModel
    }
  }

  /**
   * Only a true value acts; false leaves keyboard and focus untouched.
   */
  private fun onLoadingChanged(isLoading: Boolean) {
    if (isLoading) {
      hideKeyboard()
      binding.editPasswordOld.clearFocus()
      binding.editPasswordNew.clearFocus()
      binding.editPasswordConfirm.clearFocus()
    }
  }

  private fun showSuccessAndDismiss() {
    context?.let {
      it.showToast(R.string.label_dialog_reset_password_success)
    }
    // dismiss the hosting dialog
    (parentFragment as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss()
  }

  override fun onStart() {
    super.onStart()
    // Launched once: they pause while stopped, so a success that comes meanwhile still shows on return.
    if (startedJobs.isNotEmpty()) return
    startedJobs += lifecycleScope.launchWhenStarted {
      viewModel.successRelay.collect { showSuccessAndDismiss() }
    }
    startedJobs += lifecycleScope.launchWhenStarted {
      viewModel.isLoading.collect { onLoadingChanged(it) }
    }
  }

}
