/*
 * Forwards popup menu item clicks to MenuOwner.onMenuItemSelectA with the bound owner; the boolean
 * it returns tells PopupMenu whether the click was handled.
 */
package ui.billingaddress;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class MenuItemSelectRelayA implements PopupMenu.OnMenuItemClickListener {
    public final MenuOwner owner;

    public MenuItemSelectRelayA(MenuOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return MenuOwner.onMenuItemSelectA(owner, item);
    }
}
