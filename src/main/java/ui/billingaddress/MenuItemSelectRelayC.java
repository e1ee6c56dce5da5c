/*
 * Forwards popup menu item clicks to MenuOwner.onMenuItemSelectC with the bound owner; the boolean
 * it returns tells PopupMenu whether the click was handled.
 */
package ui.billingaddress;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class MenuItemSelectRelayC implements PopupMenu.OnMenuItemClickListener {
    public final MenuOwner owner;

    public MenuItemSelectRelayC(MenuOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return MenuOwner.onMenuItemSelectC(owner, item);
    }
}
