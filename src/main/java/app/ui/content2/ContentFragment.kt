/*
 * Shows featured content: the companion invoke packs a title and optional screen name into the
 * arguments bundle, and onCreateBinding inflates the layout and attaches a fragment-scoped
 * FeaturedContentModuleViewModel.
 */
package app.ui.content2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.binding.FeaturedContentBinding
import app.strings.StringLookup
import app.base.ui.BindingFragment

class ContentFragment : BindingFragment<FeaturedContentBinding>() {

    //region val viewModel...
    private val viewModel: FeaturedContentModuleViewModel by viewModels()
    //endregion

    companion object {
        //region operator fun invoke(...): ContentFragment
        const val ARG_CONTENT_TITLE = "title"

        // Either value may be null, and bundleOf then stores a null entry; the screen-name key
        // comes from StringLookup at call time.
        operator fun invoke(contentTitle: String?, screenName: String? = null) = ContentFragment().apply {
            arguments = bundleOf(
                ARG_CONTENT_TITLE to contentTitle,
                StringLookup.lookup("10047") to screenName
            )
        }
        //endregion
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FeaturedContentBinding {

        // Not attached to the container here, because the fragment framework adds the returned
        // root view itself.
        val binding = FeaturedContentBinding.inflate(
            inflater,
            container,
            false
        )

        binding.viewModel = viewModel

        return binding

    }

}
