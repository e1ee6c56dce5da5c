/*
 * Shows a scrolling wine screen bound to WineMapDialogViewModel, initialising it once from the
 * brand argument; after the view exists, each scroll change of the scroll view recomputes the app
 * bar elevation.
 */
package app.wine.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.ui.BindingFragment
import app.ui.binding.ContentWineMapBinding

class WineDetailFragment : BindingFragment<ContentWineMapBinding>() {

    private val viewModel by viewModels<WineMapDialogViewModel>()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ContentWineMapBinding {
        return ContentWineMapBinding.inflate(inflater, container, false).apply {
            viewModel = this@WineDetailFragment.viewModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments initialize is never called, and a missing brand key passes null to it.
        arguments?.let {
            viewModel.initialize(it.getString(ARG_BRAND))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scroll.viewTreeObserver.addOnScrollChangedListener(this::onScrollChanged)
    }

    fun onScrollChanged() {
        updateAppBarElevation()
    }

    // The app bar is flat only while the scroll content is at its very bottom.
    private fun updateAppBarElevation() {
        // Takes the last child of the scroll view, whose bottom marks where the content ends.
        val child = binding.scroll.getChildAt(binding.scroll.childCount - 1)
        // Example: child bottom 1500, height 1000, scrollY 500 gives 0, so elevation 0; scrollY
        // 300 gives 200, so 5.
        val diff = child.bottom - (binding.scroll.height + binding.scroll.scrollY)
        binding.appBarLayoutWineMap.elevation = if (diff == 0) 0f else 5f
    }

    companion object {
        /**
         * Key under which callers put the brand string read in onCreate.
         */
        const val ARG_BRAND = "brand"
    }
}
