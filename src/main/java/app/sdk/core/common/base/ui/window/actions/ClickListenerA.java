/*
 * Click listener that keeps a WindowActions instance. On each click it passes that instance and
 * the clicked view to ClickActions.dispatchSecondaryClick; the sibling listeners route to the
 * tertiary and primary dispatchers.
 */
package app.sdk.core.common.base.ui.window.actions;

import android.view.View;

public final class ClickListenerA implements View.OnClickListener {
    public final WindowActions actions;

    public ClickListenerA(WindowActions actions) {
        this.actions = actions;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WindowActions.ClickActions.dispatchSecondaryClick(this.actions, view);
    }
}
