/*
 * Shows the ideas screen by loading content sections through a view model and swapping them into a
 * child container as blocks. Loading starts in onCreate only when internet is available, and
 * onStart retries while the view model's isError value is true. Updates are collected while the
 * fragment is started, and connection errors are observed with the view's lifecycle.
 */
package app.ui.ideas2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.resources.R
import app.base.ui.BindingFragment
import app.base.ui.replaceBlocks
import app.cart.model.ContentSection
import app.strings.StringLookup
import app.support.observeConnectionErrors
import app.ui.binding.IdeasScreenBinding
import kotlinx.coroutines.launch

class IdeasScreenFragment : BindingFragment<IdeasScreenBinding>() {

    /**
     * Lazy, so the provider is used only once the fragment is attached; scoping it to this
     * fragment keeps one view model across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(IdeasScreenViewModel::class.java)
    }

    override val firebaseScreenName: String by lazy {
        resources.getString(R.string.screen_ideas)
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): IdeasScreenBinding {
        val binding = IdeasScreenBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding
    }

    private fun updateIdeasContents(blocks: List<ContentSection>) {
        childFragmentManager.replaceBlocks(
            R.id.container_ideas_blocks,
            blocks,
            StringLookup.lookup("11289"),
            "ideas"
        )
    }

    private fun collectIdeasContents() {
        // Collection pauses below STARTED, so blocks are not replaced while stopped; starting it
        // from onCreate means one collector per fragment instance.
        lifecycleScope.launchWhenStarted {
            launch {
                viewModel.ideasContents.collect(::updateIdeasContents)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.networkConnection.checkInternetAvailability()) {
            viewModel.onLoadContents()
        }
        collectIdeasContents()
    }

    override fun onStart() {
        super.onStart()
        // Reloads after a failed load each time the fragment starts again.
        if (viewModel.isError.value) {
            viewModel.onLoadContents()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeConnectionErrors(
            viewModel.networkConnection,
            viewLifecycleOwner,
            viewModel.isError,
            eventBus
        )
    }

    companion object {
        private const val TAG_IDEAS_BLOCK = "ideasBlock"
    }

}
