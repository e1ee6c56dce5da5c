/*
 * Shows each cart item as a card, paired with the recipient whose cartItems holds it, and sends
 * each card's edit, delete and dialog buttons to DeliveryDetailsViewModel or to dialogs opened
 * through eventBus. Results come back two ways: a calendar date read from the checkout screen's
 * navigation entry, and a gift message sent as a fragment result through the parent's fragment
 * manager. Both are forwarded to the view model. Collecting the view model's recipients while the
 * view is started rebuilds cartItems and redraws the whole list, and the inner adapter reads that
 * list directly.
 */
package app.ui.deliverydetails

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BindingFragment
import app.cart.model.GetCalendarResponse
import app.cart.model.GiftMessage
import app.resources.R
import app.strings.StringLookup
import app.support.getNavigationResult
import app.support.navigation.showDialog
import app.cart.model.CartModels
import app.ui.binding.DeliveryDetailsModuleBinding
import app.ui.binding.ItemCardCartBinding
import app.ui.resetpassword.host.GiftMessageDialogFragment
import com.shop.mobile.android.ui.screens.checkout.CheckoutScreenFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.cart.AddonAdapter
import ui.cart.RecipientItemFilter

/**
 * The shipping step of the checkout (module_delivery_details): a card for each item of the cart,
 * with its recipient, delivery date and time, personalization and price breakdown.
 */
class DeliveryDetailsFragment : BindingFragment<DeliveryDetailsModuleBinding>() {
    companion object {
        /**
         * The guest e-mail stored here is read back when the recipient address dialog opens.
         */
        fun newInstance(email: String) = DeliveryDetailsFragment().apply { arguments = bundleOf("email" to email) }
    }

    private val viewModel: DeliveryDetailsViewModel by viewModel()
    /**
     * Filled only from the recipients flow, and read by both the adapter and the scroll helper, so
     * it stays empty until the first emission.
     */
    private var cartItems: List<Pair<CartModels.Recipient, CartModels.CartItem2>> = emptyList()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DeliveryDetailsModuleBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            // The inner adapter keeps no list of its own and reads cartItems and viewModel from
            // this fragment, so setting it once here is enough.
            it.recyclerProductCards.adapter = CartItemAdapter()
        }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delivery date selector leaves the chosen date on the checkout's entry, under the key it writes.
        getNavigationResult<GetCalendarResponse.CalendarDate>(R.id.screen_checkout, StringLookup["11266"]) { date ->
            viewModel.updateDeliveryDate(date.localDate?.atStartOfDay(), date)
        }
        // The gift message dialog hands its message to the fragments beside its host, with the item it was opened for.
        requireParentFragment().parentFragmentManager.setFragmentResultListener(GiftMessageDialogFragment.KEY_GIFT_MESSAGE, viewLifecycleOwner) { _, result ->
            @Suppress("DEPRECATION")
            val message = result.getParcelable<GiftMessage>(GiftMessageDialogFragment.KEY_GIFT_MESSAGE) ?: return@setFragmentResultListener
            // A missing cartItemId is passed as an empty string, and a missing isUseForAll as
            // false.
            viewModel.saveGiftMessage(result.getString("cartItemId").orEmpty(), message, result.getBoolean("isUseForAll"))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again when it returns,
            // so the list is rebuilt on each return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.recipients.collect { recipients ->
                    cartItems = RecipientItemFilter(recipients).map { item -> recipients.first { item in it.cartItems } to item }
                    binding.recyclerProductCards.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /** Scrolls the checkout to the first card whose item has no gift message. */
    fun scrollToFirstCartItemWithoutMessage() {
        // Gives -1 when every item has a message. The method then ends wherever the layout manager
        // has no view for the position, which includes a card that is not laid out.
        val position = cartItems.indexOfFirst { (_, item) -> item.getGreetingMessage() == null }
        val card = binding.recyclerProductCards.layoutManager?.findViewByPosition(position) ?: return
        (parentFragment as? CheckoutScreenFragment)?.scrollToCartItem(binding.recyclerProductCards.y + card.y)
    }

    private class CardHolder(val binding: ItemCardCartBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class CartItemAdapter : RecyclerView.Adapter<CardHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CardHolder(ItemCardCartBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = cartItems.size

        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            val (recipient, item) = cartItems[position]
            holder.binding.apply {
                this.item = item
                recipientDetails = recipient
                // Decided by the address alone: a recipient with a null address counts as having
                // no details.
                hasRecipientDetails = recipient.recipientAddress != null
                isCheckout = true
                buttonDelete.setOnClickListener { viewModel.removeCartItem(item.cartItemId) }
                recyclerProductAddons.adapter = AddonAdapter { viewModel.removeCartItem(it.cartItemId) }.apply { addProductAddons(item.addons.orEmpty()) }
                imageDateEdit.setOnClickListener { viewModel.onEditDeliveryDate(item) }
                imagePmallDateEdit.setOnClickListener { viewModel.onEditPMallDeliveryDate(item) }
                imageDeliveryTimeEdit.setOnClickListener { viewModel.onEditDeliveryTime(item) }
                textPersonalizationEdit.setOnClickListener { viewModel.getPersonalizationProductDetails(item) }
                textPriceBreakdown.setOnClickListener { viewModel.navigateToPriceBreakdownDialog(item) }
                // One listener serves both the enter-address button and the edit icon. It passes
                // the recipient, the guest e-mail from arguments (null if absent) and the item id.
                val editRecipient = View.OnClickListener {
                    eventBus.showDialog(R.id.dialog_recipient_address, bundleOf(
                        "recipientAddress" to recipient, "guestEmail" to arguments?.getString("email"), "cartItemId" to item.cartItemId,
                    ))
                }
                buttonEnterAddress.setOnClickListener(editRecipient)
                imageRecipientEdit.setOnClickListener(editRecipient)
                // Read once per bind, and the dialog listener below reuses this value, so the
                // dialog opens with the message as of the last bind.
                val greeting = item.getGreetingMessage()
                textGiftMessage.text = greeting?.greetingMessage
                textGiftMessageSender.text = greeting?.signature
                // showUseForAll is true only with more than one card. isNoGiftMessage is true when
                // a greeting exists but has no signature.
                val editGiftMessage = View.OnClickListener {
                    eventBus.showDialog(R.id.dialog_gift_message, bundleOf(
                        "cartItemId" to item.cartItemId, "brandCode" to item.getProduct().brandCode,
                        "productType" to item.getProduct().productType, "showUseForAll" to (cartItems.size > 1),
                        "giftMessage" to greeting?.greetingMessage, "giftMessageSenderName" to greeting?.signature,
                        "isNoGiftMessage" to (greeting != null && greeting.signature == null),
                    ))
                }
                buttonEnterGiftMessage.setOnClickListener(editGiftMessage)
                imageGiftMessageEdit.setOnClickListener(editGiftMessage)
                // Applies the bindings now, so the card holds its values before the RecyclerView
                // measures it.
                executePendingBindings()
            }
        }
    }
}
