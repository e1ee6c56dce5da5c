package app.ui.search.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import app.support.BindingViewHolder
import app.ui.binding.SearchEmptyContentBinding

/**
 * A simple adapter that renders a header view allowing for filter configurations.
 * <p>
 * This adapter is responsible for configuring the header and placeholder cell
 * for displaying no results found states. The rendering of the header view is
 * managed by the [SearchResultsAdapter] but behavior and layout are managed by
 * the search results header component.
 */
class SearchResultsAdapter(
    private val filterClickListener: View.OnClickListener,
    private val resetClickListener: View.OnClickListener,
    private val onGoToShop: Runnable
) : RecyclerView.Adapter<BindingViewHolder>() {

    private var searchTerm: String = ""
    /**
     * Negative means no count yet, which hides the only cell (see isLoading).
     */
    private var resultCount: Int = -1
    private val filterCount = ObservableInt(-1)
    private val isAppliedClicked = ObservableBoolean(false)

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int
    ) {
        // Unchecked cast holds because onCreateViewHolder always inflates
        // SearchEmptyContentBinding.
        var binding = holder.binding as SearchEmptyContentBinding

        binding.searchTerm = searchTerm
        binding.resultCount = resultCount

        // apply search results header configurations
        binding.searchResultHeader.setResultCount(resultCount)
        binding.searchResultHeader.setFilterCount(filterCount.get())

        binding.notifyChange()
        binding.searchResultHeader.apply {
            setOnFilterClick(filterClickListener)
            setOnResetClick(resetClickListener)
        }

        // setAppliedClick sends no notification, so a new value only shows on the next bind.
        binding.isAppliedClick = isAppliedClicked.get()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        val searchBinding: SearchEmptyContentBinding =
            SearchEmptyContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        searchBinding.onCtaClicked = View.OnClickListener {
            onGoToShop.run()
        }

        BindingViewHolder(searchBinding)
        return BindingViewHolder(searchBinding)
    }

    override fun getItemCount(): Int {
        // At most one cell: zero while the count is unknown, one once it is known, even when it is
        // 0.
        return if (!isLoading()) { 1 } else { 0 }
    }

    // determines if search results is currently loading
    private fun isLoading(): Boolean {
        return resultCount < 0
    }

    // sets the applied click event
    fun setAppliedClick(
        isApplied: Boolean
    ) {
        isAppliedClicked.set(isApplied)
    }

    // adjusts the count of applied filters
    fun setFilterCount(filterCount: Int) {
        this.filterCount.set(filterCount)
        // Position 0 is the only cell this adapter ever holds.
        notifyItemChanged(0)
    }

    // sets the total result size available in the search query
    fun setResultCount(resultCount: Int) {
        // Item counts are compared before and after so the size change is reported precisely. For
        // example, going from -1 to 12 moves from 0 to 1 item and inserts position 0.
        val originalSize = itemCount
        this.resultCount = resultCount
        val postUpdatedSize = itemCount
        when {
            (postUpdatedSize - originalSize) < 0 -> {
                notifyItemRemoved(0)
            }
            (postUpdatedSize - originalSize) > 0 -> {
                notifyItemInserted(0)
            }
        }
        // This covers a count change while the size stays 1, for example 12 to 3.
        notifyItemChanged(0)
    }

    // sets the search term by the user
    fun setSearchTerm(searchTerm: String) {
        this.searchTerm = searchTerm
        notifyItemChanged(0)
    }
}
