/*
 * Sends each view click to MenuOwner.onEditClick together with the MenuOwner bound at
 * construction.
 */
package ui.billingaddress;

import android.view.View;

public final class MenuEditClickRelay implements View.OnClickListener {
    public final MenuOwner owner;

    public MenuEditClickRelay(MenuOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MenuOwner.onEditClick(owner, view);
    }
}
