/*
 * Menu click listener that stores its fixed selection as the view model's selected location type,
 * like the APO/FPO listener.
 */
package app.ui.address

import android.view.MenuItem

class LocationTypeMenuItemListener(
    private val selected: Any?,
    private val fragment: ModifyOrderRecipientFragment
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Set the location type in the view model
        val selectedLocationType = selected as String?
        modifyOrderViewModelOf(fragment).selectedLocationType.value = selectedLocationType
        // true tells the menu the click was handled.
        return true
    }
}
