package app.ui.cancelorder

import android.widget.CompoundButton
import kotlin.jvm.internal.d0_2

/**
 * The position is fixed when the listener is built, so every change is reported for that one row.
 */
class OrderCheckChangeListener(private val adapter: OrderCancelAdapter, private val position: Int, val callback: d0_2) : CompoundButton.OnCheckedChangeListener {
    // Hands the check change of the item at [position] back to the adapter.
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        OrderCancelAdapter.onItemCheckedChanged(adapter, position, callback, compoundButton, isChecked)
    }
}
