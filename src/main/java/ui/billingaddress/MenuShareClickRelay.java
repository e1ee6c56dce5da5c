/*
 * Sends each view click to MenuOwner.onShareClick together with the MenuOwner bound at
 * construction.
 */
package ui.billingaddress;

import android.view.View;

public final class MenuShareClickRelay implements View.OnClickListener {
    public final MenuOwner owner;

    public MenuShareClickRelay(MenuOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MenuOwner.onShareClick(owner, view);
    }
}
