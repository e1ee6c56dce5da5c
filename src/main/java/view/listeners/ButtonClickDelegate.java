package view.listeners;

import android.view.View;

import inapp.main.ui.webview.controls.ButtonHandler;

/**
 * Forwards click events to {@link ButtonHandler}, together with the view captured at creation
 * and the view that was clicked.
 */
public final class ButtonClickDelegate implements View.OnClickListener {

    // The handler that receives the click events.
    public final ButtonHandler host;
    public final View view;

    public ButtonClickDelegate(ButtonHandler host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Passes the view captured at construction first and the clicked view second; they need
        // not be the same object.
        ButtonHandler.handleButtonClick(this.host, this.view, view);
    }
}
