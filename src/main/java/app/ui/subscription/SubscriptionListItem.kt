/*
 * Models the rows of the subscription list as a sealed set: loading placeholders, an empty state,
 * a link to older orders, and header and detail rows that wrap a SubscriptionProductDetail entry.
 * Detail rows read the product's fields from that entry through getters and also carry their
 * position in the list.
 */
package app.ui.subscription

import app.subscription.listing2.SubscriptionListingEntry
import stringguard.runtime.ResourceStrings

sealed interface SubscriptionListItem {
    data object Loading : SubscriptionListItem

    /**
     * An item indicating that more items are being loaded.
     */
    data object LoadMoreLoading : SubscriptionListItem

    /**
     * The subscriptions listing item.
     */
    data class SubscriptionItem(
        val entry: SubscriptionListingEntry.SubscriptionProductDetail,
        val itemIndex: Int
    ) :
        SubscriptionListItem {
        /**
         * Read once when the item is constructed, unlike the getters below, which read the entry
         * on each access.
         */
        val subscriptionStatus = entry.subscriptionStatus.subscriptionStatusLabel
        val item
            get() = entry
        val imageUrl
            get() = item.imageUrl
        val recipientName
            get() = item.recipientName
        val title
            get() = item.productName

        override fun toString() =
            ResourceStrings.lookupStringFlagged("11491") + "$entry, itemIndex=$itemIndex)"
    }

    /**
     * A link to view older orders.
     */
    data object ViewOlderOrdersLink : SubscriptionListItem

    data object Empty : SubscriptionListItem

    data class SubscriptionHeader(val entry: SubscriptionListingEntry.SubscriptionProductDetail) :
        SubscriptionListItem {
        val orderNumber
            get() = entry.orderNumber
    }
}
