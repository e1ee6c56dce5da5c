/*
 * Shows filter groups as an expandable list, where each parent row holds its own nested
 * RecyclerView of checkbox entries. Binding a parent row sets its caret and divider from the
 * group's isExpanded flag, gives its child list a new ChildAdapter, and shows or hides that list.
 * Tapping a parent flips isExpanded and rebinds that row. Tapping a child changes the entry's
 * isSelected in the shared FilterFacets model, updates filterCount and passes the new count to
 * onFilterSelected. The expanded setter and resetAllChildSelections change the model for every
 * group, so rows that bind later read the new state.
 */
package ui.filter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.resources.R
import app.cart.model.FilterFacets
import app.cart.model.FilterFacets.FacetEntry
import app.ui.binding.FilterChildCheckboxBinding
import app.ui.binding.ItemFilterParentBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Parent rows and their child adapters share the FilterFacets objects in mExpandableList, so any
 * change to isExpanded or isSelected shows wherever that group is bound.
 */
class FilterCategoriesAdapter(val mExpandableList: List<FilterFacets>, private val onFilterSelected: (Int) -> Unit,
                              oldFilterCount: Int = 0) : RecyclerView.Adapter<FilterCategoriesAdapter.ParentViewHolder>(), KoinComponent {
    /**
     * Starts at oldFilterCount and moves by one for each counted child tap, for example 2 becomes
     * 3 when an unselected filter is checked.
     */
    var filterCount = MutableStateFlow(oldFilterCount)
    private val resources: Resources by inject()
    /**
     * Set only between attach and detach; the delayed notify in applyExpansionState checks it
     * before touching the adapter.
     */
    private var adapterAttached = false

    /**
     * Assigning true or false sets isExpanded on every group, not just the visible ones, and then
     * schedules a full rebind.
     */
    var expanded = false
        set(value) {
            field = value
            applyExpansionState(mExpandableList, value)
        }
    private var mParentRecyclerView: RecyclerView? = null
    /**
     * Starts at NO_POSITION, which is -1, so expandAt skips the collapse step until a group has
     * been expanded once.
     */
    private var lastExpandedPosition = RecyclerView.NO_POSITION

    /**
     * Because this getter returns false, parent clicks go through toggleAndNotify.
     */
    val isSingleExpanded: Boolean
        get() = false

    override fun onBindViewHolder(holder: ParentViewHolder, position: Int) {
        val filterParent = mExpandableList[position]
        // The caret and divider colour both follow isExpanded, so each toggle must call
        // notifyItemChanged for them to refresh.
        if (mExpandableList[position].isExpanded) {
            holder.binding.tvFilterCategory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_caret_up, 0)
            holder.binding.dividerParent.setBackgroundColor(holder.binding.root.context.getColor(R.color.light_beige))
        } else {
            holder.binding.tvFilterCategory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_caret_down, 0)
            holder.binding.dividerParent.setBackgroundColor(holder.binding.root.context.getColor(R.color.divider_gray))
        }
        // The lambda keeps the position it was bound with; a later notifyItemChanged rebinds the
        // row and replaces the listener.
        holder.binding.root.setOnClickListener {
            if (isSingleExpanded) {
                expandSingle(position)
            } else {
                toggleAndNotify(filterParent, position)
            }
            scrollToLastIfNeeded(position)
        }
        holder.binding.tvFilterCategory.text = filterParent.name
        // Set up the child RecyclerView
        setupChildRecyclerView(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder = createParentViewHolder(parent)

    private fun createParentViewHolder(parent: ViewGroup): ParentViewHolder {
        val binding = DataBindingUtil.inflate<ItemFilterParentBinding>(LayoutInflater.from(parent.context), R.layout.item_filter_parent, parent, false)
        // The child layout manager is attached once, when the holder is created, because each bind
        // only swaps the child adapter.
        attachLayoutManager(getRecyclerView(binding.root))
        return ParentViewHolder(binding)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        adapterAttached = true
        mParentRecyclerView = recyclerView
        // The parent list always gets a vertical LinearLayoutManager here, replacing any manager
        // it already had.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        adapterAttached = false
        // Once the reference is null, scrollToLastIfNeeded and resetAllChildSelections do nothing
        // to the views.
        mParentRecyclerView = null
    }

    private fun toggleExpanded(expandableGroup: FilterFacets) {
        expandableGroup.isExpanded = !expandableGroup.isExpanded
    }

    private fun updateChildVisibility(filterCategory: FilterFacets, containerView: View) {
        // Find the RecyclerView in the child layout
        val childRecyclerView = getRecyclerView(containerView)
        // GONE rather than INVISIBLE, so a collapsed group takes no space in the parent list.
        childRecyclerView?.visibility = if (filterCategory.isExpanded) View.VISIBLE else View.GONE
    }

    /**
     * Only the direct children of the row root are searched; the first RecyclerView wins, and null
     * comes back if there is none.
     */
    private fun getRecyclerView(containerView: View): RecyclerView? {
        if (containerView is ViewGroup && containerView.childCount > 0) {
            for (i in 0 until containerView.childCount) {
                val child = containerView.getChildAt(i)
                if (child is RecyclerView) {
                    return child
                }
            }
        }
        return null
    }

    private fun setupChildRecyclerView(parentViewHolder: ParentViewHolder, position: Int) {
        val filterCategory = mExpandableList[position]
        // A new ChildAdapter is built on every bind, so child selection state must live in the
        // FacetEntry objects, not in the adapter.
        val childAdapter = ChildAdapter(filterCategory, position, { parent, viewType ->
            DataBindingUtil.inflate<FilterChildCheckboxBinding>(LayoutInflater.from(parent.context), R.layout.item_filter_child_checkbox, parent, false)
        })
        getRecyclerView(parentViewHolder.itemView)?.adapter = childAdapter
        updateChildVisibility(filterCategory, parentViewHolder.itemView)
    }

    inner class ParentViewHolder(val binding: ItemFilterParentBinding) : RecyclerView.ViewHolder(binding.root)

    private fun toggleAndNotify(expandableGroup: FilterFacets, position: Int) {
        toggleExpanded(expandableGroup)
        /**
         * The rebind redraws the caret and divider and sets the child list's visibility from the
         * new flag.
         */
        notifyItemChanged(position)
    }

    private fun expandSingle(position: Int) {
        // If the expanded property is true this collapses every group; otherwise it expands only
        // the tapped one.
        if (expanded) collapseAll() else expandAt(position)
    }

    private fun applyExpansionState(list: List<FilterFacets>, expansionState: Boolean) {
        // The model is changed on the main thread, alongside binds and toggles; notify calls run in
        // the nested launch.
        GlobalScope.launch(Dispatchers.Main) {
            list.forEach { it.isExpanded = expansionState }
            // The notify is queued behind the model loop on the main dispatcher and is skipped if
            // the adapter has been detached in the meantime.
            launch(Dispatchers.Main) { if (adapterAttached) notifyItemRangeChanged(0, itemCount) }
        }
    }

    private fun attachLayoutManager(childRecyclerView: RecyclerView?) {
        childRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun scrollToLastIfNeeded(position: Int) {
        // Scroll the parent list when the last category is toggled
        if (position == mExpandableList.lastIndex) {
            // Scrolling to the last category lets the child list it just opened come into view.
            mParentRecyclerView?.smoothScrollToPosition(position)
        }
    }

    private fun expandAt(position: Int) {
        toggleExpanded(mExpandableList[position])
        notifyItemChanged(position)
        // The previous group is collapsed only if it differs from the tapped one and is still
        // expanded, so at most two rows rebind.
        if (lastExpandedPosition > -1 && lastExpandedPosition != position) {
            val lastExpanded = mExpandableList[lastExpandedPosition]
            if (lastExpanded.isExpanded) {
                lastExpanded.isExpanded = false
                notifyItemChanged(lastExpandedPosition)
            }
        }
        lastExpandedPosition = position
    }

    private fun collapseAll() {
        // This goes through the setter, so every group collapses, not only lastExpandedPosition.
        expanded = false
    }

    override fun getItemCount(): Int = mExpandableList.size

    inner class ChildViewHolder(val binding: FilterChildCheckboxBinding) : RecyclerView.ViewHolder(binding.root)

    fun resetAllChildSelections() {
        /**
         * Only rows that are laid out have a live child adapter; resetting those adapters notifies
         * their rows right away.
         */
        for (i in 0 until (mParentRecyclerView?.childCount ?: 0)) {
            val parentView = mParentRecyclerView?.getChildAt(i)
            if (parentView != null) {
                val parentViewHolder = mParentRecyclerView?.getChildViewHolder(parentView)
                val childRecyclerView = parentViewHolder?.itemView?.let { getRecyclerView(it) }
                val childAdapter = childRecyclerView?.adapter
                if (childAdapter is ChildAdapter) {
                    childAdapter.resetSelectedChildData()
                }
            }
        }
        // Groups not laid out are reset in the model; their rows rebind from it later.
        val bestSellers = resources.getString(R.string.label_best_sellers)
        /**
         * Every entry is cleared except the first of each group, which stays selected only when
         * its name matches the best sellers label.
         */
        mExpandableList.forEach { group ->
            group.entries?.forEachIndexed { i, e -> e.isSelected = i == 0 && e.name == bestSellers }
        }
    }

    inner class ChildAdapter(private val expandableGroup: FilterFacets, private val parentViewPosition: Int,
                             private val onChildRowCreated: ((ViewGroup, Int) -> FilterChildCheckboxBinding)) : RecyclerView.Adapter<ChildViewHolder>() {
        /**
         * May be null; getItemCount then returns 0 and binding reads a null entry.
         */
        private val mExpandedList = expandableGroup.entries

        override fun onBindViewHolder(childViewHolder: ChildViewHolder, position: Int) {
            val filterSubcategory = mExpandedList?.get(position)
            childViewHolder.binding.item = filterSubcategory
            childViewHolder.binding.categoryName = expandableGroup.name
            childViewHolder.binding.root.tag = position
            // Only the final entry gets the gray divider colour.
            if (mExpandedList != null && position == mExpandedList.size - 1)
                childViewHolder.binding.dividerChild.setBackgroundColor(childViewHolder.binding.root.context.getColor(R.color.divider_gray))
            setListeners(childViewHolder, filterSubcategory)
        }

        /**
         * Inflation is supplied by the outer adapter, so this class does not depend on the row
         * layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder = ChildViewHolder(onChildRowCreated.invoke(parent, viewType))

        override fun getItemCount(): Int = mExpandedList?.size ?: 0

        fun resetSelectedChildData() {
            // Only rows whose selection actually changes are notified.
            mExpandedList?.forEachIndexed { i, exp ->
                if (exp.isSelected) {
                    exp.isSelected = false
                    notifyItemChanged(i)
                }
            }
            val childExp = mExpandedList?.firstOrNull()
            // A group whose first entry is best sellers keeps that entry selected as its default
            // after the reset.
            if (childExp?.name == resources.getString(R.string.label_best_sellers)) {
                mExpandedList?.getOrNull(0)?.apply { isSelected = true }
                notifyItemChanged(0)
            }
        }

        fun setListeners(childViewHolder: ChildViewHolder, filterSubcategory: FacetEntry?) {
            // Toggles the tapped child row and keeps the filter count in sync
            childViewHolder.binding.root.setOnClickListener { view ->
                filterSubcategory?.apply { isSelected = !isSelected }
                // The sort-by group acts as single choice; every other group acts as independent
                // checkboxes that each count once.
                if (mExpandableList[parentViewPosition].name != childViewHolder.binding.root.context.getString(R.string.label_sort_by)) {
                    // filter listing screen logic
                    if (filterSubcategory!!.isSelected) {
                        filterCount.value = filterCount.value + 1
                    } else {
                        filterCount.value = filterCount.value - 1
                    }
                    onFilterSelected.invoke(filterCount.value)
                } else {
                    // sorting screen logic
                    if (filterSubcategory!!.isSelected) {
                        if (mExpandedList != null) {
                            // Other entries are matched by name, and each one that was selected is
                            // cleared and rebound.
                            val otherEntries = mExpandedList.filter { i -> i.name != filterSubcategory.name }
                            otherEntries.forEach { f ->
                                if (f.isSelected) {
                                    val previousSelectedPosition = mExpandedList.indexOf(f)
                                    // Best sellers is never counted, so it is the only entry whose
                                    // selection leaves filterCount unchanged.
                                    if (f.name != childViewHolder.binding.root.context.getString(R.string.label_best_sellers)) filterCount.value = filterCount.value - 1
                                    f.isSelected = false
                                    if (previousSelectedPosition != -1) {
                                        notifyItemChanged(previousSelectedPosition)
                                    }
                                }
                            }
                        }
                        if (filterSubcategory.name != childViewHolder.binding.root.context.getString(R.string.label_best_sellers)) {
                            filterCount.value = filterCount.value + 1
                        }
                    } else {
                        // Tapping a sort entry that is already selected flips it back, so it stays
                        // selected and filterCount does not change.
                        filterSubcategory.isSelected = !filterSubcategory.isSelected
                    }
                    onFilterSelected.invoke(filterCount.value)
                }
                // The tag holds the position set in onBindViewHolder, which is used to rebind the
                // tapped row.
                notifyItemChanged(view.tag as Int)
            }
        }
    }
}
