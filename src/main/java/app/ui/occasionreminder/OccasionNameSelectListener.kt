/*
 * Handles a tap in the occasion-name popup: stores the tapped text as the view model's occasion
 * name and closes the popup.
 */
package app.ui.occasionreminder

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow

internal class OccasionNameSelectListener(
    private val items: List<String>,
    private val listPopupWindow: ListPopupWindow,
    private val fragment: OccasionReminderContentFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int, id: Long
    ) {
        // position indexes items directly, so the popup's adapter must show this same list in this
        // order.
        val selectedValue = items[position]
        fragment.viewModel.occasionName.value = selectedValue
        listPopupWindow.dismiss()
    }
}
