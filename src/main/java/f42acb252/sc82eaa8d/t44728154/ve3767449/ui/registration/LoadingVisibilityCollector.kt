package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.registration

import app.base.ui.hideKeyboard
import kotlinx.coroutines.flow.FlowCollector

// Shows the loading dialog while work is in progress and hides it afterwards.
internal class LoadingVisibilityCollector(
    private val fragment: RegistrationContentFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(loading: Boolean) {
        // Every emission of false calls dismiss, whether or not the dialog is showing.
        if (loading) {
            // The keyboard is closed before the dialog appears over the form.
            fragment.hideKeyboard()
            fragment.loadingDialog.show()
        } else {
            fragment.loadingDialog.dismiss()
        }
    }
}
