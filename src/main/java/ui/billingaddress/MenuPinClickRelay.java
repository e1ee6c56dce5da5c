/*
 * Sends each view click to MenuOwner.onPinClick together with the MenuOwner bound at construction.
 */
package ui.billingaddress;

import android.view.View;

public final class MenuPinClickRelay implements View.OnClickListener {
    public final MenuOwner owner;

    public MenuPinClickRelay(MenuOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MenuOwner.onPinClick(owner, view);
    }
}
