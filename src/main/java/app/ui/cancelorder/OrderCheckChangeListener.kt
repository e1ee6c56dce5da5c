package app.ui.cancelorder

import android.widget.CompoundButton
import kotlin.jvm.internal.Ref

/**
 * The position is fixed when the listener is built, so every change is reported for that one row.
 */
class OrderCheckChangeListener(private val adapter: OrderCancelAdapter, private val position: Int, val callback: Ref.BooleanRef) : CompoundButton.OnCheckedChangeListener {
    // Hands the check change of the item at [position] back to the adapter.
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        adapter.onItemClicked(position, isChecked)
        callback.element = isChecked
    }
}
