/*
 * Displays a markdown charges text in a bottom-sheet body, reading it from the arguments bundle
 * and keeping embedded links clickable.
 */
package app.ui.deliveryfee

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ChargesInformationBinding
import app.support.setMarkdownWithoutHtml
import app.base.ui.BindingFragment

class ChargesInfoDialogFragment : BindingFragment<ChargesInformationBinding>() {

    companion object {
        /**
         * Bundle key under which the host passes the markdown text.
         */
        const val CHARGES_INFORMATION = "charges_information"
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChargesInformationBinding {
        return ChargesInformationBinding.inflate(inflater, container, false).apply {
            // Without this movement method, link spans in the rendered markdown would display but
            // not respond to taps.
            textChargeInfo.movementMethod = LinkMovementMethod.getInstance()
            arguments?.let {
                // A missing key renders as an empty string; with no arguments at all, the layout's
                // own text stays.
                textChargeInfo.setMarkdownWithoutHtml(it.getString(CHARGES_INFORMATION) ?: "")
            }
        }
    }
}
