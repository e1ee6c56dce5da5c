/*
 * Click listener that keeps a WindowActions instance. On each click it passes that instance and
 * the clicked view to ClickActions.dispatchPrimaryClick; the sibling listeners route to the
 * secondary and tertiary dispatchers.
 */
package app.sdk.core.common.base.ui.window.actions;

import android.view.View;

public final class ClickListenerC implements View.OnClickListener {
    public final WindowActions actions;

    public ClickListenerC(WindowActions actions) {
        this.actions = actions;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WindowActions.ClickActions.dispatchPrimaryClick(this.actions, view);
    }
}
