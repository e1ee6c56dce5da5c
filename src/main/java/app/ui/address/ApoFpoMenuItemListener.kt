/*
 * Menu click listener that writes its fixed selection into the view model's APO/FPO state when
 * tapped.
 */
package app.ui.address

import android.view.MenuItem

class ApoFpoMenuItemListener(
    private val selected: Any?,
    private val fragment: ModifyOrderRecipientFragment
) : MenuItem.OnMenuItemClickListener {
    /**
     * selected must be null or a String, or the cast throws; returning true consumes the click.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Set the APO/FPO state
        modifyOrderViewModelOf(fragment).apoFpoState.value = selected as String?
        return true
    }
}
