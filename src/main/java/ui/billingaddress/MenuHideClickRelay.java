/*
 * Sends each view click to MenuOwner.onHideClick together with the MenuOwner bound at
 * construction.
 */
package ui.billingaddress;

import android.view.View;

public final class MenuHideClickRelay implements View.OnClickListener {
    public final MenuOwner owner;

    public MenuHideClickRelay(MenuOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MenuOwner.onHideClick(owner, view);
    }
}
