/*
 * Click listener bound to a cart entry. It captures a CartItemModel and a SkuPricing when built,
 * and on each click passes both, together with the clicked view, to
 * ViewBinder.onPriceBreakDownClick.
 */
package app.support;

import android.view.View;

import app.shop.mobile.resources.cart.model.CartItemModel;
import app.cart.model.SkuPricing;

public final class ActionClickListener implements View.OnClickListener {
    public final CartItemModel model;
    public final SkuPricing item;

    public ActionClickListener(CartItemModel model, SkuPricing item) {
        this.model = model;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewBinder.onPriceBreakDownClick(this.model, this.item, view);
    }
}
