/*
 * Shows FAQ items in a RecyclerView, with one data-bound row per item. addData replaces the held
 * list and rebinds every row. onBindViewHolder takes the item at the given position, sets it on
 * the binding, and fills the question label from a formatted string resource.
 */
package app.subscription.faq

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.cart.model.FaqSection
import app.resources.R
import app.ui.binding.SubscriptionFaqBinding2 as SubscriptionFaqBinding

class FaqAdapter() : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    private val faqList = mutableListOf<FaqSection.FaqItem>()

    inner class FaqViewHolder(val binding: SubscriptionFaqBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        // Sets the row visible on every bind, so a recycled view is always shown.
        holder.binding.root.visibility = View.VISIBLE
        holder.binding.item = faqList[position]
        // Formats the question through question_subscription, with the item's question as the
        // argument.
        holder.binding.tvQuestion.text =
            holder.binding.root.context.getString(R.string.question_subscription,faqList[position].question)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FaqViewHolder {
        val binding =
            DataBindingUtil.inflate<SubscriptionFaqBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_subscription_faq,
                parent,
                false
            )
        return FaqViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: List<FaqSection.FaqItem>) {
        // Clearing first means the data is replaced rather than appended, and an empty list leaves
        // the adapter with no rows.
        faqList.clear()
        faqList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = faqList.size

}
