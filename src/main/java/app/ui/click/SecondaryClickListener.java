/*
 * Click listener that captures a ListScreen and an Order at creation and, on each click, passes
 * both with the clicked View to the static ListScreen.handleClick.
 */
package app.ui.click;

import android.view.View;

import app.main.ui.screens.ListScreen;
import app.main.data.model.Order;

public final class SecondaryClickListener implements View.OnClickListener {
    public final Order item;
    public final ListScreen owner;

    public SecondaryClickListener(ListScreen owner, Order item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ListScreen.handleClick(owner, item, view);
    }
}
