package app.support

import androidx.recyclerview.widget.RecyclerView
import t2.a_2

/**
 * The holder's item view is always the binding's root view.
 */
open class BindingViewHolder(open val binding: a_2) :
    RecyclerView.ViewHolder(binding.root)
