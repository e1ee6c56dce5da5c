/*
 * Hosts a search screen whose single child container switches between top-products content, a
 * suggestions list and results for one term. Typed text reaches onTextChanged, which asks the view
 * model for suggestions and either shows the suggestions list or goes back to home content. A
 * submitted term goes to onEntered, which removes the suggestions and shows results.
 * viewModel.currentLoadedSearchTerm holds the term whose results are loaded, and both paths
 * compare against it so they don't reload the same content. Only the suggestions transaction goes
 * on the back stack, so popSuggestions can remove it with one pop.
 */
package app.shell.browser.view.ui.controls.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.resources.R
import app.ui.binding.SearchScreenBinding
import app.support.isFlowersApp
import app.support.shareTapped
import app.base.ui.BindingFragment
import app.base.ui.hideKeyboard
import com.example.shop.app.ui.shop.search.results.SearchResultsFragment
import java.util.function.Consumer
import app.ui.hostbridge.SearchSuggestionsFragment
import app.ui.searchtop.SearchTopProductsFragment
import app.strings.StringLookup

class SearchFragment : BindingFragment<SearchScreenBinding>() {

    companion object {

        @JvmField
        val ARG_SEARCH_TERM: String = StringLookup.lookupStringFlagged("11735")

        /** HistoryEnteredConsumer's way in to onTextChanged. */
        @JvmStatic
        fun dispatchTextChanged(history: SearchFragment, text: CharSequence?) = history.onTextChanged(text)
    }

    /**
     * Lazy, so resources are read only on first use, once the fragment is attached.
     */
    override val firebaseScreenName: String by lazy {
        resources.getString(R.string.screen_search)
    }

    /**
     * Scoped to this fragment, so the stored term survives configuration changes.
     */
    private val viewModel: SearchScreenViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): SearchScreenBinding {
        val binding = SearchScreenBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        @Suppress("UNCHECKED_CAST")
        binding.onTyped = HistoryEnteredConsumer(this) as Consumer<CharSequence>
        @Suppress("UNCHECKED_CAST")
        binding.onEntered = HistoryEntryConsumer(this) as Consumer<CharSequence>
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments or a missing key give an empty term, which selects top products below.
        val searchTerm = arguments?.getString("searchTerm")?.trim() ?: ""
        if (isFlowersApp()) {
            firebaseAnalyticsTracker.shareTapped(StringLookup.lookupStringFlagged("11737"))
        }
        viewModel.currentLoadedSearchTerm.value = searchTerm
        // After recreation the restored child is kept instead of being replaced by a fresh one.
        if (savedInstanceState == null) {
            val fragment = if (searchTerm.isBlank()) {
                SearchTopProductsFragment()
            } else {
                SearchResultsFragment(searchTerm)
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.container_search_contents, fragment)
                .commitAllowingStateLoss()
        }
    }

    fun onEntered(text: CharSequence?) {
        // A null text uses a looked-up string instead; whitespace-only text trims to empty and
        // returns early.
        val searchTerm = text?.toString()?.trim() ?: StringLookup.lookupStringFlagged("11738")
        if (searchTerm.isEmpty()) {
            return
        }
        // Suggestions are popped first so the check below sees the fragment beneath them: with
        // results for "rose" under suggestions, entering "rose" again keeps those results.
        popSuggestions()
        this.hideKeyboard()
        if (getCurrentFragment() is SearchResultsFragment) {
            if (searchTerm != viewModel.currentLoadedSearchTerm.value) {
                showSearchResults(searchTerm)
            }
        } else {
            showSearchResults(searchTerm)
        }
    }

    private fun onTextChanged(text: CharSequence?) {
        // Every change, including empty text, goes to autoSuggest before the shown child is
        // chosen.
        val searchTerm = text?.toString()?.trim() ?: ""
        viewModel.autoSuggest(searchTerm)
        when {
            searchTerm.isEmpty() -> {
                // Remove the suggested searches and show the home content
                popSuggestions()
                showHomeContent()
            }
            // Text equal to the loaded term, such as typing back to "rose" while its results show,
            // leaves the content as it is.
            searchTerm != viewModel.currentLoadedSearchTerm.value -> showSuggestions()
        }
    }

    /**
     * A single pop removes the entry that showSuggestions pushed, bringing back the fragment it
     * replaced.
     */
    private fun popSuggestions() {
        if (getCurrentFragment() is SearchSuggestionsFragment) {
            childFragmentManager.popBackStackImmediate()
        }
    }

    private fun showSearchResults(searchTerm: String) {
        val transaction = childFragmentManager.beginTransaction()
        // There is no back stack entry, so Back does not return to earlier content in the
        // container.
        transaction.replace(R.id.container_search_contents, SearchResultsFragment(searchTerm))
        transaction.commitAllowingStateLoss()
    }

    private fun showSuggestions() {
        // If the suggestions are already onscreen, then there is nothing to do
        if (getCurrentFragment() is SearchSuggestionsFragment) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.container_search_contents, SearchSuggestionsFragment())
        // This entry lets popSuggestions or Back restore whatever was showing before the
        // suggestions.
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    private fun showHomeContent() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.container_search_contents, SearchTopProductsFragment())
        transaction.commitAllowingStateLoss()
    }

    private fun getCurrentFragment(): Fragment? {
        return childFragmentManager.findFragmentById(R.id.container_search_contents)
    }

    /**
     * This updates only the stored term and does not change the shown child.
     */
    fun setSearchTerm(searchTerm: String) {
        viewModel.currentLoadedSearchTerm.value = searchTerm
    }
}
