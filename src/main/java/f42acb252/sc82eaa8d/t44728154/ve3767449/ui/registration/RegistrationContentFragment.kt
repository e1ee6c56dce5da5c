/*
 * Hosts the registration form by inflating a data-bound layout wired to a Koin-provided view
 * model, attaching a phone-number text watcher tied to the view lifecycle, and mirroring the view
 * model's loading flag into a dialog through LoadingVisibilityCollector. The dialog is built in
 * onCreate, before onStart launches the collector that shows and dismisses it, so that order must
 * hold.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ContentRegistrationBinding
import app.support.PhoneNumberTextWatcher
import app.support.TextWatcherLifecycleObserver
import app.support.TextWatcherRegistrar
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationContentFragment :
    BindingFragment<ContentRegistrationBinding>(),
    TextWatcherRegistrar by TextWatcherLifecycleObserver() {

    private val viewModel: RegistrationDialogViewModel by viewModel()
    /**
     * Internal so that LoadingVisibilityCollector can show and dismiss it; it is assigned in
     * onCreate.
     */
    internal lateinit var loadingDialog: AlertDialog
    private var loadingJob: Job? = null

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ContentRegistrationBinding {
        val binding = ContentRegistrationBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        registerTextWatcherWithEditText(
            editText = binding.textInputPhoneNumber,
            textWatcher = PhoneNumberTextWatcher(),
            lifecycle = viewLifecycleOwner.lifecycle
        )
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(context = requireContext())
    }

    override fun onStart() {
        super.onStart()

        // Each onStart launches a fresh collector, so the previous job is cancelled first to keep
        // a single collector driving the dialog.
        loadingJob?.cancel()
        loadingJob = lifecycleScope.launchWhenStarted {
            viewModel.isLoading.collect(LoadingVisibilityCollector(fragment = this@RegistrationContentFragment))
        }
    }
}
