/*
 * Popup menu listener that sends the selected item and the stored SelectionFieldView to the static
 * RecipientAddressContentFragment.onMenuItemClicked.
 */
package app.address.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.ui.datepicker.SelectionFieldView;

public final class MenuItemSelectListener implements PopupMenu.OnMenuItemClickListener
{
    public final SelectionFieldView fieldView;

    public MenuItemSelectListener(final SelectionFieldView selectionFieldView) {
        this.fieldView = selectionFieldView;
    }
    
    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        // Its boolean goes back to PopupMenu unchanged, and by that interface true marks the click
        // as handled.
        return RecipientAddressContentFragment.onMenuItemClicked(this.fieldView, menuItem);
    }
}
