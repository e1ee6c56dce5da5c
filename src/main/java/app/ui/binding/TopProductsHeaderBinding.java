/*
 * Binds the item_search_top_products_header layout and has no view fields or variables of its own.
 * The constructor only passes its arguments to ViewDataBinding. The static overloads inflate or
 * bind that layout, using the default binding component unless one is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class TopProductsHeaderBinding extends ViewDataBinding {
    /**
     * localFieldCount passes through unchanged, because this class adds no observable fields for
     * the superclass to track.
     */
    public TopProductsHeaderBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    /**
     * Uses the default component. attachToParent controls whether the root is attached to viewGroup.
     */
    public static TopProductsHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Defaults the binding component, then uses the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopProductsHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast assumes that the binding built for this layout is a TopProductsHeaderBinding.
        return (TopProductsHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_top_products_header, viewGroup, attachToParent, bindingComponent);
    }

    public static TopProductsHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopProductsHeaderBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With no parent and no attaching, the root comes back standalone.
        return (TopProductsHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_top_products_header, null, false, bindingComponent);
    }

    public static TopProductsHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopProductsHeaderBinding bind(View view, Object bindingComponent) {
        // The view must be the root of an item_search_top_products_header layout.
        return (TopProductsHeaderBinding) bind(bindingComponent, view, R.layout.item_search_top_products_header);
    }
}
