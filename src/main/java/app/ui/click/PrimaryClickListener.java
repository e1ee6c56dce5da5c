/*
 * Click listener that captures an ItemScreen and a Product at creation and, on each click, passes
 * both with the clicked View to the static ItemScreen.handleClick.
 */
package app.ui.click;

import android.view.View;

import app.main.ui.screens.ItemScreen;
import app.main.data.model.Product;

public final class PrimaryClickListener implements View.OnClickListener {
    public final Product item;
    public final ItemScreen owner;

    public PrimaryClickListener(ItemScreen owner, Product item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ItemScreen.handleClick(owner, item, view);
    }
}
