/*
 * Renders a quick-links module: a row of buttons rebuilt from the content flow of
 * QuickLinksViewModel, plus a live button and sparkle Lottie animation whose visibility follows
 * LiveContentViewModel.activeCyroMex. onCreateBinding wires the animation loop and click handler,
 * then onViewCreated starts three coroutines tied to the view lifecycle: one renders content, one
 * toggles the live button, one asks for active live content. Button bindings are kept in
 * itemBindings and cleared on each re-render and when the view is destroyed. Tapping the live
 * button sends a web view navigation carrying the current url of activeCyroMex.
 */
package app.shopping.ui.viewmodel

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.strings.ResourceStrings
import app.resources.R
import app.cart.model.ProductContent
import app.ui.binding.ItemQuickLinkButtonBinding
import app.ui.binding.QuickLinksBinding2
import app.support.events.view
import app.base.ui.BindingFragment
import app.ui.location.ContentCardViewModel
import kotlinx.coroutines.launch

internal class QuickLinksModuleFragment : BindingFragment<QuickLinksBinding2>() {

    private val viewModel: QuickLinksViewModel by viewModels()
    /**
     * Scoped to this fragment like viewModel, so the same instance outlives the view; it is
     * created on first access inside initialize.
     */
    private val liveContentViewModel: LiveContentViewModel by lazy {
        ViewModelProvider(this).get(LiveContentViewModel::class.java)
    }

    /**
     * Keeps the inflated quick-link button bindings, and with them their controllers, referenced
     * for as long as the buttons are shown.
     */
    private val itemBindings = mutableListOf<ViewDataBinding>()

    companion object {
        // Lets callers write QuickLinksModuleFragment(screenName); a null name is still stored
        // under the key, so arguments is never null.
        operator fun invoke(
            screenName:String? = null
        ) = QuickLinksModuleFragment().apply {
            arguments = bundleOf("screen_name" to screenName)
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): QuickLinksBinding2 {
        val binding = QuickLinksBinding2.inflate(inflater, container, false)

        // Counts repeat callbacks of the sparkle animation; it is captured by the listener below
        // and lives as long as this binding.
        var count = 0

        // Zähle die Animation-Loops und spiele nach dem letzten Loop das Endsegment einmal ab
        binding.lottieSparkleLive.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {
                count++
                if (count == binding.lottieSparkleLive.repeatCount) {
                    binding.lottieSparkleLive.cancelAnimation()
                    binding.lottieSparkleLive.setMinFrame(50)
                    binding.lottieSparkleLive.setMaxFrame(124)
                    binding.lottieSparkleLive.repeatCount = 0
                    binding.lottieSparkleLive.playAnimation()
                }
            }
        })
        binding.buttonLive.setOnClickListener {
            openLiveWebView(it)
        }

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs only while the view is at least STARTED and is cancelled and
            // relaunched on each restart, so getActiveLiveContent is called again every time the
            // view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Part 1: Collect content from viewModel
                launch {
                    viewModel.content.collect { content ->
                        renderContent(content)
                    }
                }

                // Part 2: Update live button and Lottie based on heroDisplay data
                launch {
                    // A null value hides both the live button and the animation; otherwise
                    // heroDisplay decides their visibility.
                    liveContentViewModel.activeCyroMex.collect { activeShopping ->
                            if (activeShopping != null) {
                                setLiveButtonVisible(activeShopping.heroDisplay)
                            } else {
                                setLiveButtonVisible(false)
                            }
                    }
                }

                // Part 3: Call liveContentViewModel.getActiveLiveContent()
                launch {
                    liveContentViewModel.getActiveLiveContent()
                }
            }
        }
    }

    // Hilfsfunktion: schaltet Live-Button und Lottie sichtbar/unsichtbar
    private fun setLiveButtonVisible(visible: Boolean) {
        binding.buttonLive.isVisible = visible
        binding.lottieSparkleLive.isVisible = visible
    }
    private fun renderContent(content: ProductContent?) {
        val inflater = LayoutInflater.from(requireContext())
        val container = binding.containerQuickLinkButtons
        // Null content or missing sub contents yields an empty list, which just leaves the
        // container cleared.
        val subContentList = content?.subContents ?: emptyList()

        // Old buttons and bindings are dropped first so repeated emissions replace the row instead
        // of appending duplicates.
        container.removeAllViews()
        itemBindings.clear()

        for (child in subContentList) {
            val childBinding =
                ItemQuickLinkButtonBinding.inflate(inflater, container, true)
            val controller = ContentCardViewModel().apply {
                onUpdateContent(child)
            }
            childBinding.controller = controller

            itemBindings += childBinding
        }
    }
    private fun openLiveWebView(view: View) {
        eventBus.view(
            R.id.screen_webview,
            navData = bundleOf(
                ResourceStrings.get("10258") to (liveContentViewModel.activeCyroMex.value?.url),
                "title" to "Live",
                "enableJavascript" to true
            )
        )
    }

    override fun onDestroyView() {
        // Cleared before super so no references to the views being destroyed are held.
        itemBindings.clear()
        super.onDestroyView()
    }
}
