/*
 * Shows the error screen: the fragment inflates its layout binding and gives it the screen's view
 * model, then on creation reads the error type from its arguments so the view model can set the
 * title and text the binding displays.
 */
package app.ui.contenterror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.ScreenContentFailureBinding
import app.support.ContentErrorType
import app.base.ui.BindingFragment

class ContentErrorFragment : BindingFragment<ScreenContentFailureBinding>() {

    private val viewModel: ContentErrorViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ScreenContentFailureBinding {
        return ScreenContentFailureBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, loadContents is never called and the default content-failure
        // strings stay; a missing or non-matching type falls back to CONTENT_ERROR.
        arguments?.let { args ->
            val type = args.getSerializable(ARG_CONTENT_ERROR_TYPE) as? ContentErrorType
            viewModel.loadContents(type ?: ContentErrorType.CONTENT_ERROR)
        }
    }

    companion object {
        const val ARG_CONTENT_ERROR_TYPE = "contentErrorType"
    }
}
