package app.ui.search.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.support.BindingViewHolder
import app.ui.binding.SearchResultsFooterBinding

/**
 * A [LoadStateAdapter] that represents the footer or pagination cell for a
 * list of loaded paged data.
 * <p>
 * The displayable state of the cell binds to a view holder that can provide
 * options to retry a pagination request or to load the next page. The state
 * of the cell changes based on the status of paged requests.
 *
 * @param loadNextPageData execution wrapper for fetching next page of results.
 * @param retry execution wrapper for retrying requests when errors occur.
 */
class RetryFooterAdapter(
    private val loadNextPageData: Runnable,
    private val retry: Runnable
) : LoadStateAdapter<BindingViewHolder>() {

    /**
     * A holder whose binding is not a SearchResultsFooterBinding is left untouched by the safe
     * cast.
     */
    override fun onBindViewHolder(
        holder: BindingViewHolder,
        loadState: LoadState
    ) {
        (holder.binding as? SearchResultsFooterBinding)?.apply {
            // Both flags are false for LoadState.NotLoading.
            isLoading = loadState is LoadState.Loading
            isError = loadState is LoadState.Error
            // Rebinds pending expressions once both flags are set, so the layout never shows one
            // flag updated without the other.
            notifyChange()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): BindingViewHolder {
        val footerViewHolder = SearchResultsFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { binding ->
            binding.loadNextPage = View.OnClickListener {
                // Clicks defer to the Runnables given at construction, so this adapter holds no
                // paging logic itself.
                loadNextPageData.run()
            }
            binding.retry = View.OnClickListener {
                retry.run()
            }
            BindingViewHolder(binding)
        }

        return footerViewHolder
    }

    /**
     * One type for every state, so a state change rebinds the existing holder instead of replacing
     * it.
     */
    override fun getStateViewType(loadState: LoadState): Int {
        return SearchResultTypes.TYPE_FOOTER
    }
}
