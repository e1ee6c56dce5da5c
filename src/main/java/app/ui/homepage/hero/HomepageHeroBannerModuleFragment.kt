/*
 * Shows a homepage hero banner: the layout is bound to a view model, the main image is revealed
 * once a non-null content item arrives, and each banner title sets the image's accessibility
 * description. The factory stores the title and screen name as arguments. Collection starts in
 * onViewCreated and is tied to the view lifecycle.
 */
package app.ui.homepage.hero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.ui.binding.HeroBannerBinding
import app.support.AccessibilityHelper
import app.base.ui.BindingFragment
import app.strings.StringLookup
import kotlinx.coroutines.launch

class HomepageHeroBannerModuleFragment : BindingFragment<HeroBannerBinding>() {

    private val viewModel by viewModels<HomepageHeroBannerViewModel>()

    companion object {
        const val ARG_CONTENT_TITLE = "content_title"
        // Either value may be null; the screen-name argument key is resolved through StringLookup
        // when the fragment is created.
        operator fun invoke(
            contentTitle: String? = null,
            screenName: String? = null
        ): HomepageHeroBannerModuleFragment {
            return HomepageHeroBannerModuleFragment().apply {
                arguments = bundleOf(
                    ARG_CONTENT_TITLE to contentTitle,
                    StringLookup.resolve("10146") to screenName,
                )
            }
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): HeroBannerBinding {
        return HeroBannerBinding.inflate(inflater, container, false).apply {
            // Gives layout expressions direct access to the fragment's view model.
            this.viewModel = this@HomepageHeroBannerModuleFragment.viewModel
        }
    }

    private fun observeViewLifecycle() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it, so
            // no UI updates reach a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine; collecting both in one would suspend on
                // the first and never reach the second.
                launch {
                    viewModel.content.collect { contentItem ->
                        // For UI purposes, we care about showing the main image
                        // only when we have an updated content item.
                        if (contentItem != null) {
                            // Only ever set to true here, so a later null item does not hide an
                            // image already shown.
                            binding.imageContent.isVisible = true
                        }
                    }
                }

                launch {
                    viewModel.bannerTitle.collect { bannerTitle ->
                        val description = getString(R.string.home_banner_ada_description, bannerTitle)
                        // Runs for every emitted title, replacing the previous description.
                        setAccessibilityDelegates(description)
                    }
                }
            }
        }
    }

    private fun setAccessibilityDelegates(bannerContentDescription: String) = with(binding) {
        AccessibilityHelper.setAccessibilityRoleAndDescription(
            imageContent,
            "Link",
            bannerContentDescription
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner is only usable once the view exists, so observation cannot start
        // earlier.
        observeViewLifecycle()
    }
}
