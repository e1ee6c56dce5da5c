package app.ui.account.contact.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion
import app.location.mapping.OccasionUtils
import app.ui.binding.ItemOccasionsAndRemindersBinding

/**
 * The contact form's reminders (item_occasions_and_reminders) over the form's own occasion list:
 * the edit icon opens a reminder, the remind-me box turns it on or off.
 */
class ReminderAdapter(
    private val list: MutableList<ContactOccasion>,
    private val onAddClick: (ContactOccasion) -> Unit,
    private val onVisibilityToggle: (ContactOccasion) -> Unit,
) : RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder>() {

    class ReminderViewHolder(val binding: ItemOccasionsAndRemindersBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReminderViewHolder(ItemOccasionsAndRemindersBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        val occasion = list[position]
        with(holder.binding) {
            item = occasion
            labelOccasion.text = OccasionUtils.getOccasionLabel(occasion.occasion) ?: occasion.occasion
            imageEdit.setOnClickListener { onAddClick(occasion) }
            checkboxRemindMe.setOnClickListener { onVisibilityToggle(occasion.copy(isRemindMeON = checkboxRemindMe.isChecked)) }
            executePendingBindings()
        }
    }

    fun addItem(occasion: ContactOccasion) {
        list.add(occasion)
        notifyItemInserted(list.size - 1)
    }

    fun updateItem(occasion: ContactOccasion) {
        val index = list.indexOfFirst { it.occasionId == occasion.occasionId }
        if (index == -1) return
        list[index] = occasion
        notifyItemChanged(index)
    }

    fun removeItem(occasionCode: String?) {
        val index = list.indexOfFirst { it.occasion == occasionCode }
        if (index == -1) return
        list.removeAt(index)
        notifyItemRemoved(index)
    }
}
