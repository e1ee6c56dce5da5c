package app.ui.search.results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.support.BindingViewHolder
import app.ui.binding.SearchResultsFooterLoadingBinding

/**
 * A [LoadStateAdapter] that represents the loading state cell for a
 * list of loaded paged data.
 * <p>
 * This adapter is primarily responsible for exposing the loading
 * UI element for a paged request. The displayable state of the cell
 * provides a loading placeholder to indicate to the shopper that the
 * list is actively fetching more items.
 */
class LoadingFooterAdapter : LoadStateAdapter<BindingViewHolder>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        loadState: LoadState
    ) {
        (holder.binding as? SearchResultsFooterLoadingBinding)?.apply {
            // Only Loading shows the placeholder; Error and NotLoading both clear it.
            isLoading = loadState is LoadState.Loading
            notifyChange()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ) = BindingViewHolder(
        SearchResultsFooterLoadingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * One type for every state. It differs from TYPE_FOOTER because each footer inflates a
     * different binding.
     */
    override fun getStateViewType(loadState: LoadState): Int {
        return SearchResultTypes.TYPE_FOOTER_LOADING
    }
}
