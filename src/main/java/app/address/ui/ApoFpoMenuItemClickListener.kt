/*
 * Writes the tapped APO/FPO menu entry into the view model's apoFpoState on each click.
 */
package app.address.ui

import android.view.MenuItem

class ApoFpoMenuItemClickListener(
    private val index: Any,
    private val fragment: RecipientAddressContentFragment
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val selectedItem = index as String
        fragment.viewModel.apoFpoState.value = selectedItem
        // Returning true marks the click as handled.
        return true
    }
}
