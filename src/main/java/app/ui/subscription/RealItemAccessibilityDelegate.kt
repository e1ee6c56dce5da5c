package app.ui.subscription

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

/**
 * Decorator to adjust provide virtual positions of items within a RecyclerView that are
 * "real" items. This skips over other types of helper views.
 *
 * The given RecyclerView MUST be setup with a Adapter that supports real item view types.
 * This delegate alters the fromIndex, toIndex and itemCount values for the
 * purposes of delivering accessibility messages.
 */
class RealItemAccessibilityDelegate(private val recyclerView: RecyclerView) :
    RecyclerViewAccessibilityDelegate(recyclerView) {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        // While adapter updates are pending, view types may not match positions, so the collection
        // info set by super is kept.
        if (recyclerView.hasPendingAdapterUpdates()) {
            return
        }
        val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
        if (layoutManager != null) {

            // Reports a single-column, non-hierarchical list that counts only real items.
            AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                getRealItemCount(), 1, false, 0
            ).also {
                info.setCollectionInfo(it)
            }
        }
    }

    override fun onInitializeAccessibilityEvent(
        host: View,
        event: AccessibilityEvent
    ) {
        super.onInitializeAccessibilityEvent(host, event)

        if (host is RecyclerView) {
            val layoutManager = host.layoutManager
            if (layoutManager != null) {
                if (recyclerView.hasPendingAdapterUpdates() || recyclerView.adapter == null) {
                    return
                }
                setAccessibilityEvent(event)
            }
        }
    }

    /**
     * Process accessibility events when populated with request
     */
    override fun onPopulateAccessibilityEvent(
        host: View,
        event: AccessibilityEvent
    ) {
        super.onPopulateAccessibilityEvent(host, event)

        setAccessibilityEvent(event)
    }

    /**
     * Remaps the event's indices and count before passing it on to super.
     */
    override fun sendAccessibilityEventUnchecked(
        host: View,
        event: AccessibilityEvent
    ) {
        setAccessibilityEvent(event)
        super.sendAccessibilityEventUnchecked(host, event)
    }

    private fun setAccessibilityEvent(event: AccessibilityEvent) {
        // Positions are halved, e.g. adapter positions 4 and 5 both map to 2, and 0 stays 0.
        event.fromIndex = getIndex(event.fromIndex)
        val adapter = recyclerView.adapter
        // If toIndex lands on view type 6, the position before it is used, so the range ends on
        // the preceding item.
        val index =
            if (event.toIndex > 0 && adapter != null && adapter.getItemViewType(event.toIndex) == SubscriptionAdapter.TYPE_VIEW_OLDER) {
                getIndex(event.toIndex - 1)
            } else {
                getIndex(event.toIndex)
            }
        event.toIndex = index
        event.itemCount = getRealItemCount()

    }

    // Converts an adapter position into a position among the real items.
    private fun getIndex(index: Int) = if (index != 0) index / 2 else index

    /**
     * Scans every adapter position on each call, so the cost grows with the adapter's item count;
     * with no adapter the count is 0.
     */
    private fun getRealItemCount(): Int {
        val adapter = recyclerView.adapter
        if (adapter == null) {
            return 0
        } else {
            val itemCount = adapter.itemCount
            var realItemCount = 0
            for (i in 0 until itemCount) {
                if (isRealItemViewType(adapter.getItemViewType(i))) {
                    realItemCount++
                }
            }
            return realItemCount
        }
    }

    /**
     * Only view type 4 counts toward itemCount and the collection size.
     */
    private fun isRealItemViewType(viewType: Int) = viewType == SubscriptionAdapter.TYPE_ITEM
}
