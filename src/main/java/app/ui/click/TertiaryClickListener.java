/*
 * Click listener that captures a DetailScreen and a Customer at creation and, on each click,
 * passes both with the clicked View to the static DetailScreen.handleClick.
 */
package app.ui.click;

import android.view.View;

import app.main.ui.screens.DetailScreen;
import app.main.data.model.Customer;

public final class TertiaryClickListener implements View.OnClickListener {
    public final Customer item;
    public final DetailScreen owner;

    public TertiaryClickListener(DetailScreen owner, Customer item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        DetailScreen.handleClick(owner, item, view);
    }
}
