/*
 * Binds one ProductContent into a RecyclerView row. Each holder owns one ContentCardViewModel,
 * attaches it to the binding once at construction, and feeds it each new item in onBind.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TestimonialExchangeItemBinding
import app.cart.model.ProductContent
import app.ui.location.ContentCardViewModel

class QuoteViewHolder(binding: TestimonialExchangeItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val controller = ContentCardViewModel()

    init {
        binding.controller = controller
    }

    fun onBind(content: ProductContent) {
        // Recycled holders keep their controller, so every bind goes to the same object.
        controller.onUpdateContent(content)
    }

}
