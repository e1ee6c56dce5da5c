/*
 * RecyclerView holder that keeps its view binding and uses its root view.
 */
package app.support

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder(open val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root)
