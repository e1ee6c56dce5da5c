/*
 * Sends each view click to MenuOwner.onDeleteClick together with the MenuOwner bound at
 * construction.
 */
package ui.billingaddress;

import android.view.View;

public final class MenuDeleteClickRelay implements View.OnClickListener {
    public final MenuOwner owner;

    public MenuDeleteClickRelay(MenuOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MenuOwner.onDeleteClick(owner, view);
    }
}
