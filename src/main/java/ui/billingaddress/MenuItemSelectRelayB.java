/*
 * Forwards popup menu item clicks to MenuOwner.onMenuItemSelectB with the bound owner; the boolean
 * it returns tells PopupMenu whether the click was handled.
 */
package ui.billingaddress;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class MenuItemSelectRelayB implements PopupMenu.OnMenuItemClickListener {
    public final MenuOwner owner;

    public MenuItemSelectRelayB(MenuOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return MenuOwner.onMenuItemSelectB(owner, item);
    }
}
