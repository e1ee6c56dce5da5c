/*
 * Passes every click to ClickController.handleClick, together with the adapter given at
 * construction.
 */
package view.listeners;

import android.view.View;

import inapp.main.ui.webview.controls.ClickController;

/** Forwards click events to the given {@link ClickController}. */
final public class ClickForwarder implements View.OnClickListener {

    /**
     * Stored as given, with no null check.
     */
    public final ClickController adapter;

    public ClickForwarder(ClickController adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ClickController.handleClick(adapter, view);
    }
}
