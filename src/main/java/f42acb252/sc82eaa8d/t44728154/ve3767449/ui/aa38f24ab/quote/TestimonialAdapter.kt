/*
 * Feeds a fixed list of ProductContent into a RecyclerView, one row per entry, with each row bound
 * through QuoteViewHolder.onBind.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.TestimonialExchangeItemBinding
import app.cart.model.ProductContent

class TestimonialAdapter(
    private val contents: List<ProductContent>,
    private val lifecycleOwner: LifecycleOwner
) :
    RecyclerView.Adapter<QuoteViewHolder>() {

    override fun onBindViewHolder(holder: QuoteViewHolder, position: Int) {
        holder.onBind(contents[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuoteViewHolder {
        val binding =
            TestimonialExchangeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // Attaches the owner given to the adapter, so LiveData used in the item layout is
                // observed and refreshed only while that owner is active.
                setLifecycleOwner(lifecycleOwner)

            }
        return QuoteViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int = contents.size
}
