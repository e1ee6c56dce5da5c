/*
 * Shows a list of text options in a RecyclerView and reports the tapped option's string to the
 * callback given at construction. The caller fills the list through addData, which replaces all
 * the contents and redraws every row. onCreateViewHolder inflates a data-bound row, and
 * onBindViewHolder writes the string into that binding and attaches a click listener that captures
 * the same string.
 */
package ui.contactus

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.resources.R
import app.ui.binding.ItemContactUsOptionBinding

class ContactOptionAdapter(private val optionSelected: (String) -> Unit) :
    RecyclerView.Adapter<ContactOptionAdapter.OptionViewHolder>() {

    /**
     * Backing store owned by the adapter; only addData changes it, so getItemCount and binding
     * read the same contents.
     */
    private val list: ArrayList<String> = ArrayList()

    inner class OptionViewHolder(
        val binding: ItemContactUsOptionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.binding.item = list[position]
        // Applies the binding now rather than on the next frame, so the row shows its new text
        // before it is measured or reused.
        holder.binding.executePendingBindings()
        setListeners(holder = holder,item = list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_contact_us_option, parent, false
            )
        )

    }

    private fun setListeners(holder: OptionViewHolder,item:String) {
        // The listener captures the string rather than the position, so a tap reports the text
        // bound to this row.
        holder.binding.root.setOnClickListener { optionSelected(item) }
    }

    /**
     * Replaces rather than appends: addData(["A","B"]) then addData(["C"]) leaves one row, "C"; an
     * empty list clears every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: List<String>) {
        this.list.clear()
        this.list.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
