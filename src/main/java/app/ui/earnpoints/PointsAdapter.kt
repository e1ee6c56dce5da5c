/*
 * Lists ways to earn points, showing at most four until expand is called and then all of them.
 * Each row's point value, earned label, done badge and earn button depend on both the entry's
 * flags and isMember, which is read only at bind time, so changing isMember alone redraws nothing
 * until the next notify. A tap on the earn button goes to the listener, with the entry's url
 * passed only for monthly bonus actions.
 */
package app.ui.earnpoints

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.ui.binding.ItemPassportWaysToEarnBinding
import app.cart.model.ActionType
import app.cart.model.PassportWaysToEarnEntry

class PointsAdapter(
    private val listener: PointsActionListener
) : RecyclerView.Adapter<PointsAdapter.PointViewHolder>() {

    private val items: MutableList<PassportWaysToEarnEntry> = mutableListOf()

    /**
     * Starts true, and only expand sets it to false; nothing sets it back.
     */
    private var collapsed = true

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<PassportWaysToEarnEntry>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder {
        val binding = ItemPassportWaysToEarnBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PointViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        val item = items[position]
        holder.binding.entry = item
        holder.binding.textPointValue.text =
            holder.itemView.resources.getString(R.string.template_screen_passport_landing_points, item.pointValue)
        // An earned entry shows its point value and the earned label only for members, so a
        // non-member sees the entry's pointsText even when it is earned.
        holder.binding.textPointValue.isVisible = item.isEarned && isMember
        holder.binding.textPoints.text =
            if (item.isEarned && isMember) holder.itemView.resources.getString(R.string.label_earned) else item.pointsText
        holder.binding.groupButtonEarnPoints.isVisible = item.canBeEarned && !item.isEarned && isMember
        holder.binding.imageIcon.setImageURI(item.iconLink)
        holder.binding.badgeDone.isVisible = item.isEarned && isMember
        holder.binding.buttonEarnPoints.setOnClickListener {
            when (item.actionType) {
                ActionType.MONTHLY_BONUS -> {
                    listener.onClickEarnPoints(item.actionType, item.url)
                }
                else -> {
                    // Other actions get the interface's default empty url.
                    listener.onClickEarnPoints(item.actionType)
                }
            }
        }
        // The last row keeps its space but hides the divider
        holder.binding.viewDivider.visibility =
            if (position >= itemCount - 1) View.INVISIBLE else View.VISIBLE
    }

    // While collapsed, at most four entries are shown
    override fun getItemCount(): Int {
        // The divider check uses the shown count, so with six items the fourth visible row
        // hides its divider while collapsed.
        return if (collapsed) {
            items.size.coerceAtMost(4)
        } else {
            items.size
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun expand() {
        // After the redraw, getItemCount returns the full list size.
        collapsed = false
        notifyDataSetChanged()
    }

    inner class PointViewHolder(val binding: ItemPassportWaysToEarnBinding) :
        RecyclerView.ViewHolder(binding.root)

    var isMember: Boolean = false

    interface PointsActionListener {
        /**
         * Listeners can rely on a non-null url, which is empty for every action except monthly
         * bonus.
         */
        fun onClickEarnPoints(earningPointsAction: ActionType, url: String = "")
    }

}
