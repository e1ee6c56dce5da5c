package app.ui.search.results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.cart.model.ProductContent
import app.support.AccessibilityHelper
import app.support.BindingViewHolder
import app.support.ProductDescriptions
import app.ui.binding.ItemSearchResultsBinding

/**
 * A specialization of the android recycler paging adapter that renders product items.
 * <p>
 * This paging adapter is responsible for managing product search results for a paged
 * request, each bound to an [ItemSearchResultsBinding].
 */
class ProductListAdapter(
    private val enablePassportEligible: Boolean
) : PagingDataAdapter<ProductContent, BindingViewHolder> (ProductDiffCallback) {

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int
    ) {
        val binding = holder.binding
        // Peek reads the item without signalling Paging that the position was accessed. It returns
        // null for placeholders.
        val content = peek(position)
        val currentBinding = binding as? ItemSearchResultsBinding
        currentBinding?.let {
            it.content = content
            it.flagPassportEligibleRubrics = enablePassportEligible
            setAccessibilityDelegates(
                it,
                ProductDescriptions.getProductDescription(it.root.context, content)
            )
            it.notifyChange()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder = BindingViewHolder(
        ItemSearchResultsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * The cast holds because the only caller passes a binding already narrowed to
     * ItemSearchResultsBinding.
     */
    private fun setAccessibilityDelegates(binding: ViewDataBinding, description: String) {
        AccessibilityHelper.setAccessibilityRoleAndDescription(
            (binding as ItemSearchResultsBinding).moduleCardProduct.layoutProduct,
            "Link",
            description
        )
    }

    object ProductDiffCallback :
        DiffUtil.ItemCallback<ProductContent>() {

        /**
         * Equal ids with unequal contents give a change animation and a rebind, not a remove and
         * insert.
         */
        override fun areContentsTheSame(
            oldItem: ProductContent,
            newItem: ProductContent
        ) = oldItem == newItem

        /**
         * Product identity is the id alone, so a refreshed copy of the same product keeps its
         * position.
         */
        override fun areItemsTheSame(
            oldItem: ProductContent,
            newItem: ProductContent
        ) = oldItem.id == newItem.id
    }

    /**
     * This value matches the literal 2 that ProductSpanSizeLookup sizes to one column.
     */
    override fun getItemViewType(position: Int): Int {
        // static product view type always evaluated to display product list results
        return SearchResultTypes.TYPE_PRODUCT
    }

    /**
     * Unlike peek, getItem tells Paging this position was accessed, which can prompt loading the
     * next page.
     */
    fun getLastItem(): ProductContent? =
        // guards out of bounds exception by returning null when there are no items
        if (itemCount > 0) { getItem(itemCount - 1) } else { null }
}
