/*
 * A RecyclerView adapter that shows a list of ReminderOption items through data binding and lets
 * each row's checkbox toggle its item's isSelected flag. Items are changed in place, and the owner
 * learns of a change only through the onChangeReminderOption callback. notifyAllItem and
 * notifyFirstItem let outside code refresh rows after it changes selection state.
 */
package app.ui.occasionreminder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.cart.model.ReminderOption
import app.ui.binding.ItemOccasionReminderOptionBinding
import app.support.orFalse

class ReminderOptionAdapter(
    private val reminderOptions: List<ReminderOption>,
    private val onChangeReminderOption: () -> Unit
) : RecyclerView.Adapter<ReminderOptionAdapter.ReminderOptionViewHolder>() {

    override fun onBindViewHolder(holder: ReminderOptionViewHolder, position: Int) {
        val item = reminderOptions[position]
        holder.binding.item = item
        holder.binding.cbReminder.setOnClickListener {
            // A null isSelected counts as false, so the first tap on an unset item selects it.
            item.isSelected = item.isSelected.orFalse().not()
            onChangeReminderOption()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReminderOptionViewHolder {
        return DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_occasion_reminder_option,
            parent,
            false
        ).let {
            // The cast assumes the inflated layout's binding class is
            // ItemOccasionReminderOptionBinding.
            ReminderOptionViewHolder(it as ItemOccasionReminderOptionBinding)
        }
    }

    override fun getItemCount() = reminderOptions.size

    inner class ReminderOptionViewHolder(
        val binding: ItemOccasionReminderOptionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun notifyAllItem() {
        notifyDataSetChanged()
    }

    fun notifyFirstItem() {
        notifyItemChanged(0)
    }
}
