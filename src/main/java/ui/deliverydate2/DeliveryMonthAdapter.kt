/*
 * Shows calendar months or weeks as data-bound list rows and keeps one selection among them.
 * Binding marks a row selected when its date matches the current selection for the calendar type.
 * Tapping a row only sets its selected flag. A change callback on that flag then records the date,
 * clears rows with a different label and reports the choice.
 */
package ui.deliverydate2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView

import app.resources.R
import app.ui.binding.DeliveryMonthItemBinding
import app.cart.model.GetCalendarResponse.CalendarDate

import java.time.LocalDate

class DeliveryMonthAdapter(
    private var selectedDate: LocalDate?,
    private val calendarType: String,
    private val list: List<CalendarDate>,
    private val onMonthSelected: (CalendarDate) -> Unit
) : RecyclerView.Adapter<DeliveryMonthAdapter.MonthViewHolder>() {

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        val item = list[position]
        holder.binding.item = item
        // Binding can only turn selection on; a false match leaves any existing selected flag as
        // it is.
        if (item.compareLocalDateAccordingToCalendarType(calendarType, selectedDate)) {
            item.selected.set(true)
        }
        holder.binding.executePendingBindings()
        setListeners(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val view = DataBindingUtil.inflate<DeliveryMonthItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_delivery_month,
            parent,
            false
        )
        return MonthViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setListeners(holder: MonthViewHolder, item: CalendarDate) {
        // The tap does not notify anyone directly; the change callback registered below reacts to
        // the flag.
        holder.binding.root.setOnClickListener {
            item.selected.set(true)
        }
        // Once an item becomes selected, clear the others and report the choice
        holder.selectedCallback?.let { holder.boundItem?.selected?.removeOnPropertyChangedCallback(it) }
        // The callback captures this bound item and ignores changes to false, so deselecting other
        // rows triggers no further reports.
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val selected = item.selected.get()
                if (selected) {
                    selectedDate = item.localDate
                    deselectOthers(item)
                    onMonthSelected.invoke(item)
                }
            }
        }
        item.selected.addOnPropertyChangedCallback(callback)
        holder.boundItem = item
        holder.selectedCallback = callback
    }

    private fun deselectOthers(currentItem: CalendarDate) {
        list
            .filter {
                it.monthOrWeekString != currentItem.monthOrWeekString
            }
            .forEach {
                it.selected.set(false)
            }
    }

    inner class MonthViewHolder(
        val binding: DeliveryMonthItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The holder remembers its item and callback so the next bind can unregister it; otherwise
         * recycled holders would pile up callbacks on earlier items.
         */
        var boundItem: CalendarDate? = null
        var selectedCallback: Observable.OnPropertyChangedCallback? = null
    }
}
