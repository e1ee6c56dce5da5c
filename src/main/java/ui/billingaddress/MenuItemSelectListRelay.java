/*
 * Forwards popup menu item clicks to MenuItemSelectHandler.select with the bound owner and list,
 * and returns its result as the click-handled flag.
 */
package ui.billingaddress;

import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.List;

public final class MenuItemSelectListRelay implements PopupMenu.OnMenuItemClickListener {
    public final MenuOwner owner;

    /**
     * Stored by reference as given; this class does not copy it.
     */
    public final List items;

    public MenuItemSelectListRelay(MenuOwner owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return MenuItemSelectHandler.select(owner, items, item);
    }
}
