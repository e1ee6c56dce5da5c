/*
 * Click listener that keeps a WindowActions instance. On each click it passes that instance and
 * the clicked view to ClickActions.dispatchTertiaryClick; the sibling listeners route to the
 * secondary and primary dispatchers.
 */
package app.sdk.core.common.base.ui.window.actions;

import android.view.View;

public final class ClickListenerB implements View.OnClickListener {
    public final WindowActions actions;

    public ClickListenerB(WindowActions actions) {
        this.actions = actions;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WindowActions.ClickActions.dispatchTertiaryClick(this.actions, view);
    }
}
