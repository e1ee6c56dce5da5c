/*
 * Sends each view click to MenuOwner.onRenameClick together with the MenuOwner bound at
 * construction.
 */
package ui.billingaddress;

import android.view.View;

public final class MenuRenameClickRelay implements View.OnClickListener {
    public final MenuOwner owner;

    public MenuRenameClickRelay(MenuOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MenuOwner.onRenameClick(owner, view);
    }
}
