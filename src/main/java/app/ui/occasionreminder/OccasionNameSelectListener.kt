package app.ui.occasionreminder

import android.view.View
import android.widget.AdapterView
import k.l0_2

internal class OccasionNameSelectListener(
    private val items: List<String>,
    private val listPopupWindow: l0_2,
    private val fragment: OccasionReminderContentFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int, id: Long
    ) {
        // position indexes items directly, so items must match the adapter's order and size.
        val selectedValue = items[position]
        fragment.viewModel.occasionName.value = selectedValue
        listPopupWindow.dismiss()
    }
}
