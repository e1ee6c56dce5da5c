/*
 * Keeps the list's state on the model objects, so a rebind simply reads it back: expansion is
 * Addon.isExpanded and choice is AddonSku.isSelected, both flipped in place. For each add-on row
 * the outer adapter builds a new inner adapter and passes itself in twice, as the callback and as
 * the owner. A sku tap goes through handlePageAction, which redraws that sku row and then reaches
 * onPageAction and the onQuantityChange lambda. A row tap goes through handleAction, which redraws
 * the whole add-on row, so its visibility is set again from isExpanded.
 */
package app.shell.browser.view.ui.controls.toolbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.model.Addon
import app.shell.browser.view.cart.model.PageActionHost
import app.ui.binding.AddonChildBinding
import app.ui.binding.AddonItemBinding

/**
 * AddOnFragment's list: one row an add-on (item_addon_parent) with its skus beneath (item_addon_child).
 * A row's click shows or hides its skus; a sku's click chooses it or takes it back, and
 * onQuantityChange gets the sku's name.
 */
class ToolbarHost(
    private val addons: List<Addon>,
    private val onQuantityChange: (String?) -> Unit,
) : RecyclerView.Adapter<ToolbarHost.ToolbarAction>(), PageActionHost.PageActionCallback {

    /** An add-on's row. */
    class ToolbarAction(val binding: AddonItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** A sku's row. */
    class ToolbarPageState(val binding: AddonChildBinding) : RecyclerView.ViewHolder(binding.root)

    /** The sku rows of one add-on. */
    class ToolbarPageAction(
        private val skus: List<Addon.AddonSku>,
        private val pageHost: PageActionHost.PageActionCallback,
        private val toolbarHost: ToolbarHost,
    ) : RecyclerView.Adapter<ToolbarPageState>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ToolbarPageState(AddonChildBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = skus.size

        override fun onBindViewHolder(holder: ToolbarPageState, position: Int) {
            holder.binding.item = skus[position]
            holder.binding.executePendingBindings()
            // The listener gets the holder, not a position, so the position is read only when the
            // tap happens and still holds after rows move.
            holder.itemView.setOnClickListener(ToolbarActionClickListener(pageHost, this, holder, toolbarHost))
        }

        companion object {
            @JvmStatic
            fun handlePageAction(
                pageHost: PageActionHost.PageActionCallback,
                pageAction: ToolbarPageAction,
                pageState: ToolbarPageState,
                toolbarHost: ToolbarHost,
                view: View,
            ) {
                // The position is read at tap time; it is NO_POSITION while the row is being
                // removed or awaits layout, and such a tap is ignored.
                val position = pageState.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val sku = pageAction.skus[position]
                // The flag is flipped before the redraw and the callback, so both already see the
                // new isSelected value.
                sku.isSelected = !sku.isSelected
                pageAction.notifyItemChanged(position)
                pageHost.onPageAction(sku)
            }
        }
    }

    override fun onPageAction(sku: Addon.AddonSku) = onQuantityChange(sku.name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ToolbarAction(AddonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = addons.size

    override fun onBindViewHolder(holder: ToolbarAction, position: Int) {
        val addon = addons[position]
        holder.binding.item = addon
        holder.binding.executePendingBindings()
        holder.binding.rvFilterSubcategories.layoutManager = LinearLayoutManager(holder.itemView.context)
        // Rows are recycled, so every bind installs a fresh inner adapter for this add-on's skus;
        // keeping the old one would show another add-on's skus.
        holder.binding.rvFilterSubcategories.adapter = ToolbarPageAction(addon.addonSkus, this, this)
        holder.binding.rvFilterSubcategories.visibility = if (addon.isExpanded) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener(ToolbarHostClickListener(this, holder))
    }

    companion object {
        @JvmStatic
        fun handleAction(host: ToolbarHost, action: ToolbarAction, view: View) {
            val position = action.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val addon = host.addons[position]
            addon.isExpanded = !addon.isExpanded
            // notifyItemChanged reruns onBindViewHolder for this row, which shows or hides the sku
            // list from the flipped flag.
            host.notifyItemChanged(position)
        }
    }
}
