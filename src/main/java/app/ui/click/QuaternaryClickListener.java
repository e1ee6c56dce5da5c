/*
 * Click listener that captures a SettingsScreen and an Invoice at creation and, on each click,
 * passes both with the clicked View to the static SettingsScreen.handleClick.
 */
package app.ui.click;

import android.view.View;

import app.main.ui.screens.SettingsScreen;
import app.main.data.model.Invoice;

public final class QuaternaryClickListener implements View.OnClickListener {
    public final Invoice item;
    public final SettingsScreen owner;

    public QuaternaryClickListener(SettingsScreen owner, Invoice item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SettingsScreen.handleClick(owner, item, view);
    }
}
