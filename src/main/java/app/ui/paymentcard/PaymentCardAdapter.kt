/*
 * Shows saved wallet entries in a RecyclerView, one data-bound row per entry. The caller fills it
 * through addItems, which replaces the held entries, reorders them and redraws every row. For each
 * position, onBindViewHolder resolves a CardType from the entry's card and pay types, then sets
 * the edit button, brand images and background from it. Taps on edit reach the optional listener
 * with the entry's wallet id.
 */
package app.ui.paymentcard

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.resources.R
import app.ui.binding.PaymentCardItemBinding
import app.cart.model.CardType
import app.cart.model.SavedWalletResponse

import app.strings.StringLookup

class PaymentCardAdapter(
        private val context: Context,
        private val itemListener: PaymentCardListener? = null
) : RecyclerView.Adapter<PaymentCardAdapter.PaymentCardViewHolder>() {

    /**
     * Only addItems changes this list, so item count and bound positions follow its contents.
     */
    private val cards = mutableListOf<SavedWalletResponse.WalletDetails>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCardViewHolder {
        val itemViewHolder = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_payment_card, parent, false)
        // The cast relies on item_payment_card generating PaymentCardItemBinding; any other
        // binding class would throw ClassCastException.
        return PaymentCardViewHolder(itemViewHolder as PaymentCardItemBinding)
    }

    override fun onBindViewHolder(holder: PaymentCardViewHolder, position: Int) {
        val walletDetails = cards[position]
        holder.binding.item = walletDetails
        // A null card or pay type is replaced with the same looked-up string before the type is
        // resolved.
        val cardType = CardType.getCardTypeByWalletBrand(walletDetails.cardType ?: StringLookup.lookupStringFlagged("11490"),
                walletDetails.payType ?: StringLookup.lookupStringFlagged("11490"))

        // Edit is hidden for Apple Pay and PayPal entries, compared ignoring case.
        holder.binding.buttonEditPaymentCard.visibility = if (walletDetails.payType.equals(CardType.APPLE_PAY.value, true)
                || walletDetails.cardType.equals(CardType.PAYPAL.value, true))
            View.GONE else View.VISIBLE

        // The brand view is made INVISIBLE rather than GONE, so it keeps its layout space while
        // the Discover image shows.
        if (cardType == CardType.DISCOVER) {
            holder.binding.imageDiscover.visibility = View.VISIBLE
            holder.binding.imageBrand.visibility = View.INVISIBLE
        } else {
            holder.binding.imageDiscover.visibility = View.INVISIBLE
            holder.binding.imageBrand.visibility = View.VISIBLE
        }
        // With an id of 0 the call is skipped and the view keeps its current drawable.
        if (cardType.brandDrawableId != 0) {
            holder.binding.imageBrand.setImageDrawable(ContextCompat.getDrawable(context, cardType.brandDrawableId))
        }
        // Both branches set the background, so a recycled row never keeps another entry's look.
        if (walletDetails.isDefault) {
            holder.binding.constraintPaymentMethod.setBackgroundColor(ContextCompat.getColor(context, R.color.section_bg_light))
        } else {
            holder.binding.constraintPaymentMethod.setBackground(ContextCompat.getDrawable(context, R.drawable.border_warm_gray))
        }
        holder.binding.buttonEditPaymentCard.setOnClickListener {
            // With no listener, taps do nothing; a null wallet id is sent as an empty string.
            itemListener?.onEditPaymentCard(walletDetails.walletId ?: "")
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(data: List<SavedWalletResponse.WalletDetails>) {
        cards.clear()
        // Cards with the higher subscription indicator come first.
        cards.addAll(data.sortedByDescending { it.subsIndicator })
        // The whole list is redrawn, since old and new entries are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    interface PaymentCardListener {
        fun onEditPaymentCard(walletId: String)
    }


    inner class PaymentCardViewHolder(val binding: PaymentCardItemBinding) : RecyclerView.ViewHolder(binding.root)


}
