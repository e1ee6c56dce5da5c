/*
 * Click listener that passes its stored Product and the clicked view to the static
 * ViewActions.handleProductClick.
 */
package app.ui.productoption;

import android.view.View;

import app.cart.model.Product;

public final class ViewClickForwarder implements View.OnClickListener
{
    public final Product product;

    public ViewClickForwarder(final Product product) {
        this.product = product;
    }
    
    @Override
    public final void onClick(final View view) {
        // The product never changes after construction.
        ViewActions.handleProductClick(this.product, view);
    }
}
